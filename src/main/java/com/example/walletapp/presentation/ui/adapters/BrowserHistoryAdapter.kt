/*
 * Shows browsing history rows in a RecyclerView, each with site name, URL and icon, and routes row
 * taps and menu taps to two separate listeners. Selection and scrolling state live in the adapter
 * and are shared by all its view holders. A menu tap therefore rebinds both the old and the new
 * selected row to move the highlight. setData replaces the list and resets the selection,
 * removeItem drops one row, and setScrolling and clearSelection let the host change the shared
 * state.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.BrowserHistoryItemBinding
import com.example.walletapp.presentation.ui.interfaces.BrowserHistoryItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel

/**
 * Browsing history rows. selectedPosition marks the row whose menu is open (-1 means none); it is
 * highlighted until clearSelection. Menu taps are ignored while the list is scrolling.
 */
class BrowserHistoryAdapter(
    private val context: Context,
    private val historyItemClickListener: BrowserHistoryItemClickListener,
    private var dataList: ArrayList<BrowserHistoryDataModel>,
    private val itemClickListener: OnItemClickListener<BrowserHistoryDataModel>,
    private val fragment: Fragment
) : RecyclerView.Adapter<BrowserHistoryAdapter.HistoryViewHolder>() {
    private var selectedPosition = -1
    private var isScrolling = false

    inner class HistoryViewHolder(private val binding: BrowserHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at tap time rather than captured at bind, so it
                // stays right after removals; it is NO_POSITION while the row is being removed or
                // a full rebind is pending.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position, dataList[position])
                }
            }
            binding.imageMenu.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && !isScrolling) {
                    // The previous and the new row are both rebound so bind moves the highlight;
                    // for example, selecting row 5 after row 2 notifies row 2, then row 5.
                    val lastSelected = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(lastSelected)
                    notifyItemChanged(selectedPosition)
                    historyItemClickListener.historyItemClick(position, binding.imageMenu, binding.root)
                }
            }
        }

        fun bind(data: BrowserHistoryDataModel, position: Int) {
            binding.mTextviewBrowseHistoryWebsiteName.text = data.browseWebsiteName
            binding.mTextviewBrowseHistoryWebsiteLink.text = data.browseWebsiteUrl
            Glide.with(fragment)
                .load(if (data.isIconImageValid()) data.getIconUrl() else R.drawable.ic_web_error)
                .error(R.drawable.ic_web_error)
                .into(binding.browseHistoryWebsiteImage)
            // The highlight is decided from the adapter's selectedPosition at bind time, which is
            // why every selection change must notify the rows involved.
            if (position == selectedPosition) {
                binding.root.setBackgroundResource(R.drawable.selected_history_item_bg)
            } else {
                binding.root.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            BrowserHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<BrowserHistoryDataModel>) {
        this.dataList = dataList
        // A new list invalidates any old index, so the selection is cleared before the full
        // rebind.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun getItem(position: Int): BrowserHistoryDataModel = dataList[position]

    fun removeItem(position: Int) {
        if (position in dataList.indices) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            // Rows after the removed one shift up by one, and rebinding them keeps the positions
            // passed to bind correct. With 10 items, removing index 3 leaves 9 and rebinds indices
            // 3 to 8, a count of 6.
            notifyItemRangeChanged(position, dataList.size - position)
        }
    }

    /**
     * Notifies only when a row was actually selected.
     */
    fun clearSelection() {
        if (selectedPosition != -1) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previousSelectedPosition)
        }
    }

    fun setScrolling(isScrolling: Boolean) {
        this.isScrolling = isScrolling
    }
}
