/*
 * Shows NFT collections in a RecyclerView, with at most one extra footer row after the last item
 * for fetching the next page. isLoadMoreShown decides whether the footer exists and isLoadingMore
 * decides how it looks. getItemCount and getItemViewType derive the footer from itemList.size, so
 * the footer's position is always itemList.size. setItemList replaces everything, addMore appends
 * a page, and addLoadingMore adds the footer or switches its look.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.ListitemNftMarketplaceBinding
import com.example.walletapp.databinding.LoadMoreLayoutBinding
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnLoadMoreListener
import com.example.walletapp.presentation.ui.models.NFTImageContainer
import com.example.walletapp.presentation.ui.models.NFTMarketPlace
import com.example.walletapp.presentation.ui.utils.Utils

/**
 * NFT collections in a grid, plus one trailing footer while a next page exists. The footer shows
 * a load-more button, or a progress bar while the next page is loading.
 */
class NftMarketPlaceLoadmoreAdapter(
    private val itemList: ArrayList<NFTMarketPlace>,
    private val itemClickListener: OnItemClickListener<NFTMarketPlace>,
    private val onLoadMoreListener: OnLoadMoreListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cursor for the next page. Null or empty means no further page.
     */
    var pageNo: String? = null
        /**
         * Only setItemList and addMore change the cursor, each from the caller's nextPageCursor.
         */
        private set
    private var isLoadMoreShown = false
    private var isLoadingMore = false

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_LOAD_MORE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            MarketPlaceViewHolder(ListitemNftMarketplaceBinding.inflate(inflater, parent, false))
        } else {
            LoadMoreViewHolder(LoadMoreLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketPlaceViewHolder) {
            holder.bind(itemList[position])
        } else if (holder is LoadMoreViewHolder) {
            if (isLoadingMore) {
                holder.showProgress()
            } else {
                holder.showLoadMoreButton()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the item count is the footer; with 6 items and a footer,
        // position 6 is the load-more row.
        return if (position < itemList.size) VIEW_TYPE_ITEM else VIEW_TYPE_LOAD_MORE
    }

    override fun getItemCount(): Int {
        return itemList.size + if (isLoadMoreShown) 1 else 0
    }

    /**
     * Replaces the list and cursor; the footer is shown when there is a next page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(itemList: ArrayList<NFTMarketPlace>, nextPageCursor: String?) {
        // Cleared and refilled in place, because itemList is a val holding the list object the
        // constructor's caller passed in.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        pageNo = nextPageCursor
        isLoadingMore = false
        isLoadMoreShown = !pageNo.isNullOrEmpty()
        notifyDataSetChanged()
    }

    /**
     * Appends a page after the current items; the footer stays only while a next page exists.
     */
    fun addMore(itemList: ArrayList<NFTMarketPlace>, nextPageCursor: String?) {
        isLoadingMore = false
        pageNo = nextPageCursor
        // The footer is removed before the new items are inserted at its old position, so the
        // insert range starts where the footer was. For example, with 8 items plus a footer:
        // remove position 8, insert the page at 8, then add the footer back after the new last
        // item.
        removeLoadMore()
        val lastPos = this.itemList.size
        this.itemList.addAll(itemList)
        // An empty page inserts nothing; if a cursor is still present, only the footer comes back.
        if (itemList.size > 0) {
            notifyItemRangeInserted(lastPos, itemList.size)
        }
        if (!pageNo.isNullOrEmpty()) {
            addLoadingMore(false)
        }
    }

    /**
     * Keeps a single footer at the end. An existing footer is only rebound to switch between
     * progress and button.
     */
    fun addLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
        if (isLoadMoreShown) {
            // Position itemList.size is the footer, because getItemViewType places it right after
            // the last item.
            notifyItemChanged(itemList.size)
        } else {
            isLoadMoreShown = true
            notifyItemInserted(itemList.size)
        }
    }

    private fun removeLoadMore() {
        if (isLoadMoreShown) {
            isLoadMoreShown = false
            // Notified at itemList.size, which is the footer's position only while the new items
            // have not been added yet; addMore calls this before addAll for that reason.
            notifyItemRemoved(itemList.size)
        }
    }

    inner class MarketPlaceViewHolder(private val binding: ListitemNftMarketplaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && position < itemList.size) {
                    itemClickListener.onItemClick(position, itemList[position])
                }
            }
        }

        fun bind(marketPlace: NFTMarketPlace) {
            binding.txtMarketplaceName.text = marketPlace.groupName
            val slots = listOf(binding.img1, binding.img2, binding.img3, binding.img4)
            // Slots beyond previewImages get null, which loadImage turns into the empty-slot
            // drawable; a collection with two previews fills img1 and img2 and leaves img3 and
            // img4 empty.
            slots.forEachIndexed { index, imageView ->
                loadImage(imageView, marketPlace.previewImages.getOrNull(index))
            }
        }

        private fun loadImage(imageView: ImageView, image: NFTImageContainer?) {
            // Falls back in order: the image path, then the image's drawable resource, then the
            // empty-slot drawable for a null container.
            Glide.with(imageView)
                .load(image?.imagePathString ?: image?.getImageRes() ?: R.drawable.ic_non_nft_slot)
                .placeholder(Utils.GetPlaceHolder(imageView, -1))
                .error(R.drawable.ic_no_nft_found)
                .into(imageView)
        }
    }

    inner class LoadMoreViewHolder(private val binding: LoadMoreLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnLoadMore.setOnClickListener {
                onLoadMoreListener.onLoadMore()
            }
        }

        fun showProgress() {
            binding.progressbar.visibility = View.VISIBLE
            binding.btnLoadMore.visibility = View.GONE
        }

        fun showLoadMoreButton() {
            binding.progressbar.visibility = View.GONE
            binding.btnLoadMore.visibility = View.VISIBLE
        }
    }
}
