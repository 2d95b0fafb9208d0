/*
 * Lists wallets in a navigation drawer and tracks two separate states: the current wallet, held by
 * walletManager and shown as a coloured row background, and the row whose three-dots menu was last
 * opened, held in selectedPosition. Tapping a row makes that wallet current, notifies
 * itemClickListener and redraws everything; tapping the three-dots icon moves the menu highlight
 * and passes the anchor views to menuClickListener. updateList replaces the whole list, update
 * swaps one wallet matched by walletId, and removeWallet deletes one and makes a neighbouring
 * wallet current.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.DrawerWalletListItemBinding
import com.example.walletapp.presentation.ui.interfaces.OnDrawerItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnMenuClickListener
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.model.MyWallet

class WalletsDrawerAdapter(
    val walletManager: WalletManager,
    private val itemClickListener: OnItemClickListener<MyWallet>,
    private val onMenuClickListener: OnMenuClickListener<MyWallet>,
    private val menuClickListener: OnDrawerItemClickListener<MyWallet>
) :
    RecyclerView.Adapter<WalletsDrawerAdapter.WalletsViewHolder>() {
    /**
     * Wallets in display order; updateList replaces the list object, while update and removeWallet
     * edit it in place.
     */
    private var dataList: ArrayList<MyWallet> = arrayListOf()
    /**
     * Index of the row whose menu is highlighted, or -1 for none; it is unrelated to which wallet
     * is current.
     */
    private var selectedPosition = -1

    inner class WalletsViewHolder(private val binding: DrawerWalletListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The menu highlight is dropped first; bindingAdapterPosition is NO_POSITION while the
            // row is not bound, and the tap is then ignored; every row is redrawn because both the
            // old and the new current row change background.
            binding.root.setOnClickListener {
                clearSelection()
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    walletManager.currentWallet = dataList[position]
                    itemClickListener.onItemClick(position, dataList[position])
                    notifyDataSetChanged()
                }
            }

            binding.threeDotsImage.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Both the previously highlighted row and the new one are redrawn so that only
                    // one shows the menu background.
                    val lastSelected = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(lastSelected)
                    notifyItemChanged(selectedPosition)
                    menuClickListener.drawerItemClick(
                        position,
                        binding.threeDotsImage,
                        binding.root,
                        dataList[position]
                    )
                }
            }
        }

        fun bind(data: MyWallet, position: Int) {
            // The current wallet is read from walletManager on each bind, so a change made
            // elsewhere shows up on the next redraw.
            val selectedId = walletManager.currentWalletId
            // If imagePath cannot be loaded, the sample wallet image is shown instead.
            Glide.with(binding.walletImageDrawer)
                .load(data.imagePath)
                .error(R.drawable.img_wallet_sample)
                .into(binding.walletImageDrawer)
            // Reset to transparent first because views are recycled; only the row whose walletId
            // equals the current id is coloured, and a null id colours none.
            binding.background.setBackgroundColor(Color.TRANSPARENT)
            selectedId?.let {
                if (data.walletId == selectedId) {
                    binding.background.setBackgroundColor(
                        ContextCompat.getColor(binding.background.context, R.color.selected_wallet_bg))
                }
            }
            binding.mTextViewWalletName.text = data.name

            // Compares the adapter position with selectedPosition to decide whether this row shows
            // the menu background.
            if (position == selectedPosition) {
                binding.threeDotsImage.setBackgroundResource(R.drawable.vertical_menu_bg)
            } else {
                binding.threeDotsImage.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletsViewHolder {
        return WalletsViewHolder(
            DrawerWalletListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WalletsViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(dataList: List<MyWallet>) {
        // A fresh list is created and filled, so the adapter never holds the caller's list object.
        this.dataList = arrayListOf()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }
    fun update(wallet: MyWallet){
        val walletIdToFind = wallet.walletId
        // Matches on walletId, so a newer copy of a wallet replaces its old entry; an unknown id
        // changes nothing.
        var foundWallet = dataList.withIndex().find { (_, it) ->
            it.walletId == walletIdToFind
        }
        foundWallet?.let {
            dataList[it.index]=wallet
            notifyItemChanged(it.index)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Finds the first wallet with the same walletId; if none is found the method returns without
     * changes.
     */
    fun removeWallet(myWallet: MyWallet) {
        var selectedIndex=-1
        for ((index, item) in dataList.withIndex()) {
            if (myWallet.walletId == item.walletId) {
                selectedIndex = index
                break
            }
        }
        if (selectedIndex == -1) return
        if(selectedIndex>-1) {
            dataList.removeAt(selectedIndex)
            notifyItemRemoved(selectedIndex)
        }
        // If the removed row had the menu highlight, that highlight is cleared.
        if(selectedPosition==selectedIndex){
            clearSelection()
        }
        // selectedIndex equals the new size only when the last row was removed, so the wallet
        // before it becomes current.
        if (dataList.isNotEmpty() && selectedIndex == dataList.size) {
            walletManager.currentWallet = dataList[selectedIndex - 1]
            itemClickListener.onItemClick(selectedIndex - 1, dataList[selectedIndex - 1])
        }
        // A highlight below the removed row moves up one so it stays on the same wallet, e.g.
        // highlight at 3 and removal at 1 gives 2.
        if (selectedPosition == dataList.size || selectedPosition > selectedIndex) {
            selectedPosition -= 1
        }
        // Make the wallet next to the removed one current
        if (dataList.size > 0) {
            // Example with [A, B, C]: removing B at index 1 leaves size 2, so C, which slid into
            // index 1, becomes current; removing C at index 2 makes B current; an emptied list
            // leaves the current wallet unchanged.
            if (dataList.size > selectedIndex) {
                walletManager.currentWallet = dataList[selectedIndex]
                itemClickListener.onItemClick(selectedIndex, dataList[selectedIndex])
            }
            else {
                walletManager.currentWallet = dataList[selectedIndex-1]
                itemClickListener.onItemClick(selectedIndex-1, dataList[selectedIndex-1])
            }
        }
        // A full redraw follows the item-level notices because every later row shifts position and
        // the current-wallet background moves.
        notifyDataSetChanged()
    }


    /**
     * Redraws only the row that lost the highlight and does nothing when no row is highlighted.
     */
    fun clearSelection() {
        if (selectedPosition != -1) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previousSelectedPosition)
        }
    }
    val selectedWallet: MyWallet? get() {
        // The size check guards against a stale index after rows are removed.
        return if (selectedPosition != -1 && selectedPosition < dataList.size) {
            dataList[selectedPosition]
        } else {
            null // Return null if no valid selection is made
        }
    }
}
