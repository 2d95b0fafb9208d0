package com.example.walletapp.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.ListitemNftBinding
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.NFTModel
import com.example.walletapp.presentation.ui.utils.Utils

class NFTAdapter(
    private val context: Context,
    private val data: List<NFTModel>,
    private val itemClickListener: OnItemClickListener<NFTModel>
) :
    RecyclerView.Adapter<NFTAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListitemNftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder. It reads adapterPosition at click time, so
            // it matches whatever row the holder currently shows.
            binding.root.setOnClickListener {
                val pos = adapterPosition
                // The position is NO_POSITION while the item is being removed or is not yet laid
                // out. Such clicks are ignored.
                if (pos != RecyclerView.NO_POSITION)
                    itemClickListener.onItemClick(pos, data[pos])
            }
        }

        fun bind(nftModel: NFTModel) {
            binding.txtNftName.text = nftModel.nameOrId
            // Glide.with(view) ties the request to the view, so recycling the holder replaces the
            // pending load. ic_no_nft_found is shown when the load fails.
            Glide.with(binding.imgNft)
                .load(nftModel.image)
                .placeholder(Utils.GetPlaceHolder(binding.imgNft, -1))
                .error(R.drawable.ic_no_nft_found)
                .into(binding.imgNft)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListitemNftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
