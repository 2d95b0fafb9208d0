/*
 * Backs the token list on the send screen: each row shows a token's symbol, name and balance, and
 * a tap reports the row's current position and model to the listener. setData rebuilds the rows,
 * setChainBalance later fills in or drops the chain coin row at index 0, and filterList swaps in a
 * caller's list. Rows without a token address show the balance stored on the model, while other
 * rows ask Wallet for it asynchronously. Because holders are recycled, boundToken makes sure a
 * late balance is written only if the holder still shows that token.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.databinding.SendTokensItemsBinding
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.Wallet
import java.math.BigDecimal

/**
 * Row order after setData is the chain coin first, then the selected tokens, then the remaining
 * tokens.
 */
class SentTokenAdapter(
    private var dataList: ArrayList<TokenResultModel>,
    private var itemClickListener: OnItemClickListener<TokenResultModel>,
    private val context: Context
) : RecyclerView.Adapter<SentTokenAdapter.SendTokenViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendTokenViewHolder {
        val binding = SendTokensItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SendTokenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SendTokenViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data, position)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChainBalance(balance: String) {
        // Acts only when row 0 is the coin, since filterList can install a list that does not
        // start with it; the find below then always lands on row 0.
        if (dataList != null && dataList.size > 0 && dataList[0].isCoin == true) {
            dataList.find { it.isCoin == true }?.balance = balance
            // BigDecimal throws NumberFormatException on text that is not a number, such as an
            // empty string, after the balance has already been stored on the model.
            val bal = BigDecimal(balance)
            // The check uses the float value, so "0.00" removes the row and "0.5" keeps it and
            // rebinds it, which hides its spinner.
            if (bal.toFloat() > 0) {
                notifyItemChanged(0)
            } else {
                // A chain coin with no balance is dropped from the list
                dataList.removeAt(0)
                // Every later row moves up one position, and bindingAdapterPosition in the holders
                // follows that shift.
                notifyItemRemoved(0)
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        tokenList: ArrayList<TokenResultModel>,
        selectedTokens: List<TokenResultModel>,
        chainToken: TokenResultModel
    ) {
        // Builds a fresh list so the caller's tokenList is never changed; chainToken is added
        // without checking whether tokenList also holds it.
        val dataListNew = arrayListOf<TokenResultModel>()
        dataListNew.add(chainToken)
        dataListNew.addAll(selectedTokens)
        // For example, tokenList [A, B, C] with selected [B] gives [chain, B, A, C].
        for (token in tokenList) {
            // Uses the model's equals.
            if (!selectedTokens.contains(token)) {
                dataListNew.add(token)
            }
        }
        dataList = dataListNew
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterlist: ArrayList<TokenResultModel>) {
        // Keeps the caller's list itself, not a copy, so a later removeAt in setChainBalance also
        // changes the caller's list.
        dataList = filterlist
        notifyDataSetChanged()
    }

    inner class SendTokenViewHolder(val binding: SendTokensItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Address of the token this holder shows now; a fetch result for any other address is
         * ignored.
         */
        private var boundToken: String? = null


        fun bind(data: TokenResultModel, position: Int) {

            Glide.with(context).load(R.drawable.circlegrayremove).into(binding.coinImage)
            binding.iconSymbol.text = data.SYMBOL
            binding.mTextviewSentTokenName.text = data.NAME
            binding.mTextviewSendTokenValueInDollars.text = ""
            boundToken = data.TOKEN
            // Coin rows have no address and show the stored balance; token rows are blanked first
            // so a recycled row never shows the previous token's figure.
            if (data.TOKEN.isNullOrEmpty()) {
                binding.mTextviewSendTokenValue.text = data.balance
            } else {
                binding.mTextviewSendTokenValue.text = ""
                data.TOKEN?.let { fetchBalance(it) }
            }
            if (data.isCoin == true) {
                // The spinner stays up until setChainBalance stores a balance and rebinds row 0.
                if (data.balance.isNullOrEmpty()) {
                    binding.progressCurrency.visibility = View.VISIBLE
                } else {
                    binding.progressCurrency.visibility = View.GONE
                }
                binding.mTextviewSendedTokenType.visibility = View.VISIBLE
            } else {
                binding.progressCurrency.visibility = View.GONE
                binding.mTextviewSendedTokenType.visibility = View.GONE
            }
            // Reads the live adapter position and not the position argument, so a rebind after a
            // removal hides the separator on the new last row.
            val isLastItem = bindingAdapterPosition == dataList.size - 1
            binding.lineSeparator.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
            binding.root.setOnClickListener {
                // The position is read at tap time because the row may have moved since it was
                // bound.
                val currentPosition = bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener.onItemClick(currentPosition, data)
                // A tap refreshes the balance only when isCoin is exactly false, so a null isCoin
                // does not refetch.
                if (data.isCoin == false) {
                    data.TOKEN?.let { fetchBalance(it) }
                }
            }
        }

        private fun fetchBalance(tokenAddress: String) {
            val wallet = Wallet()
            wallet.tokenBalance(context, tokenAddress) { result ->
                binding.root.post {
                    if (boundToken == tokenAddress) {
                        binding.mTextviewSendTokenValue.text = result
                    }
                }
            }
        }
    }
}
