/*
 * Shows a list of tokens with their balances and reports each tap with the row's current position
 * and model. The adapter keeps its own list: setData copies into it, and updateSelected swaps the
 * rows marked as selected for the newly selected tokens whose address is not already listed. Each
 * holder loads its balance in a coroutine, turning Wallet's callback into a suspending call. On
 * every rebind, the holder cancels the previous fetch so that an older result cannot overwrite the
 * row.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.databinding.TokenItemsBinding
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.Wallet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenAdapter(
    private val itemClickListener: OnItemClickListener<TokenResultModel>,
    private val context: Context
) : RecyclerView.Adapter<TokenAdapter.TokenViewHolder>() {
    /**
     * The adapter owns this list, so later changes to a list passed to setData do not reach it.
     */
    private val dataList = arrayListOf<TokenResultModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        val binding = TokenItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TokenViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<TokenResultModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelected(selectedTokens: List<TokenResultModel>) {
        // For example, rows [A, S] where S is marked selected, with selectedTokens [A2, D] and A2
        // sharing A's address in any letter case, become [A, D]. A null address matches a row
        // whose address is also null.
        val existingTokens = dataList.filter { it.isSelectedToken == true }
        dataList.removeAll(existingTokens)
        // Only add selected tokens whose address is not already listed
        val newTokens = selectedTokens.filter { token ->
            dataList.none { it.TOKEN.equals(token.TOKEN, ignoreCase = true) }
        }
        dataList.addAll(newTokens)
        notifyDataSetChanged()
    }

    inner class TokenViewHolder(val binding: TokenItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var balanceJob: Job? = null

        /**
         * The listener is set once per holder and looks the row up by its position at tap time, so
         * it stays correct after rebinds.
         */
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position, dataList[position])
                }
            }
        }

        fun bind(data: TokenResultModel) {
            Glide.with(context).load(R.drawable.circlegrayremove).into(binding.bcImage)
            binding.iconSymbol.text = data.SYMBOL
            binding.mTextviewBCName.text = data.NAME

            binding.root.post { // Ensuring UI updates on the main thread
                // withContext checks for cancellation when it returns, so a cancelled fetch never
                // writes its text.
                balanceJob?.cancel()
                // An empty address shows zero, while a null address skips both branches and leaves
                // the old text in place.
                if (data.TOKEN != "") {
                    data.TOKEN?.let { fetchBalance(it) }
                } else {
                    binding.mTextviewCoinsValue.text = "0.0 ${data.SYMBOL}"
                }
            }
        }


        private fun fetchBalance(tokenAddress: String) {
            // The scope is not tied to any lifecycle; only the cancel in bind stops a fetch that
            // is still running.
            balanceJob = CoroutineScope(Dispatchers.Main).launch {
                val balance = withContext(Dispatchers.IO) {
                    // Suspends until Wallet calls back; resume must run exactly once per fetch.
                    suspendCoroutine { continuation ->
                        Wallet().tokenBalance(context, tokenAddress) { result ->
                            continuation.resume(result)
                        }
                    }
                }
                // A null result is shown as "0".
                binding.mTextviewCoinsValue.text = "${balance ?: "0"}"
            }
        }
    }
}
