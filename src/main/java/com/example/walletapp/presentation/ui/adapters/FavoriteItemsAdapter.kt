/*
 * Shows favorite sites in a RecyclerView with name, URL and icon per row. A row tap passes the
 * row's model to the item listener. A star tap passes only the position to the history listener,
 * and the host can map it back through getItem. setData swaps the whole list, while removeItem
 * removes one row and rebinds those after it. Rows keep no selection state.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.FavoriteItemsBinding
import com.example.walletapp.presentation.ui.interfaces.HistoryClickListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel

/**
 * Favorite sites. A row tap opens the site; the star tap reports the position so the host can
 * unfavorite it.
 */
class FavoriteItemsAdapter(
    private val activity: FragmentActivity,
    private val historyClickListener: HistoryClickListener,
    private var dataList: ArrayList<BrowserHistoryDataModel>,
    private val itemClickListener: OnItemClickListener<BrowserHistoryDataModel>,
    private val fragment: Fragment
) : RecyclerView.Adapter<FavoriteItemsAdapter.FavoriteViewHolder>() {

    inner class FavoriteViewHolder(private val binding: FavoriteItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Position is read at tap time; NO_POSITION during a pending removal or rebind is
                // skipped, so dataList is never indexed with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position, dataList[position])
                }
            }
            binding.favoriteMarkedStar.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    historyClickListener.historyItemClick(position)
                }
            }
        }

        fun bind(data: BrowserHistoryDataModel) {
            binding.mTextviewFavoriteWebsiteName.text = data.browseWebsiteName
            binding.mTextviewFavoriteWebsiteLink.text = data.browseWebsiteUrl
            // Glide is tied to the fragment's lifecycle. An invalid icon loads the error drawable
            // directly, and error() covers a valid URL that fails to load.
            Glide.with(fragment)
                .load(if (data.isIconImageValid()) data.getIconUrl() else R.drawable.ic_web_error)
                .error(R.drawable.ic_web_error)
                .into(binding.favoriteWebsiteImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return FavoriteViewHolder(
            FavoriteItemsBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<BrowserHistoryDataModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    fun getItem(position: Int): BrowserHistoryDataModel = dataList[position]

    fun removeItem(position: Int) {
        if (position in dataList.indices) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows that moved up: with 4 items, removing index 1 leaves 3 and rebinds
            // indices 1 and 2. Out-of-range positions are ignored without any notification.
            notifyItemRangeChanged(position, dataList.size - position)
        }
    }
}
