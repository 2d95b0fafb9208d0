package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.databinding.ChainItemsBinding
import com.galbedex.wallet.sdk.create.helpers.Network

class ChainAdapter(private var dataList: Array<Network>) :
    RecyclerView.Adapter<ChainAdapter.ChainViewHolder>() {
    /**
     * This holds a chainId, not a row position, with -1 meaning nothing is selected. Because of
     * that, the selection survives filterList swapping in a differently ordered list.
     */
    private var selectedChain: Long = -1

    inner class ChainViewHolder(private val binding: ChainItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var isSelected = false
        fun bind(data: Network, position: Int) {
            val chainIconImageView: ImageView = binding.chainImage
            val chainNameTextView: TextView = binding.mTextviewChainName
            chainIconImageView.setImageResource(data.icon)
            chainNameTextView.setText(data.fullName)

            binding.root.setOnClickListener {
                // Find the previously selected row so it can be refreshed
                var prevPos = -1
                if (selectedChain >= 0) {
                    for (i in dataList.indices) {
                        if (dataList[i].chainId == this@ChainAdapter.selectedChain) {
                            prevPos = i
                            break
                        }
                    }
                }
                selectedChain = data.chainId
                // prevPos stays -1 when the previously selected chain is not in the current list.
                // In that case only the tapped row is refreshed.
                if (prevPos > -1)
                    notifyItemChanged(prevPos)
                notifyItemChanged(position)
            }
            // Holders are recycled, so the tick visibility must be set on every bind, both shown
            // and hidden.
            if (data.chainId == selectedChain)
                binding.imageSelectedTick.visibility = View.VISIBLE
            else
                binding.imageSelectedTick.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChainViewHolder {
        val binding: ChainItemsBinding =
            ChainItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChainViewHolder, position: Int) {
        val data: Network = dataList[position]
        holder.bind(data, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filteredlist: Array<Network>) {
        // selectedChain is kept, so the tick returns when the selected chain reappears in a later
        // list.
        dataList = filteredlist
        notifyDataSetChanged()
    }

    /**
     * Returns null when nothing is selected, and also when the selected chain is absent from the
     * current list.
     */
    fun getSelected(): Network? {
        if (selectedChain < 0)
            return null

        for (network in this.dataList) {
            if (network.chainId == selectedChain) {
                return network
            }
        }

        return null
    }

    /**
     * The selection only changes if the chainId exists in the current list. No rows are notified,
     * so the tick appears on the next bind.
     */
    fun setSelected(network: Network) {
        for (i in this.dataList.indices) {
            if (this.dataList[i].chainId == network.chainId) {
                selectedChain = network.chainId
                break
            }
        }
    }
}
