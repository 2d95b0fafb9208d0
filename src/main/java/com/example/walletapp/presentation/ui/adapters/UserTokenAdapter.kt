/*
 * Shows the user's tokens as a checkable RecyclerView list, keeping the full set in dataList and
 * the visible rows in filterList. setData fills both lists, filterList(...) swaps only the visible
 * rows, and addNewToken appends one token to both. A checkbox tap flips the bound model's
 * isSelected flag, copies it onto the equal entry in dataList and redraws that row.
 */
package com.example.walletapp.presentation.ui.adapters

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.TopTokensItemsBinding
import com.example.walletapp.presentation.ui.models.CustomTokenDataModel
import com.example.walletapp.presentation.ui.utils.Utils

class UserTokenAdapter : RecyclerView.Adapter<UserTokenAdapter.ManageTokenViewHolder>() {
    /**
     * Every token the adapter holds, including those hidden by a filter; list exposes this same
     * object.
     */
    private val dataList = arrayListOf<CustomTokenDataModel>()
    /**
     * Displayed rows; positions passed to bind and onBindViewHolder index this list.
     */
    private val filterList = arrayListOf<CustomTokenDataModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<CustomTokenDataModel>) {
        dataList.clear()
        dataList.addAll(data)
        filterList.clear()
        // Every token is visible until a filter is applied.
        filterList.addAll(dataList.toList())
        notifyDataSetChanged()
    }

    val list: ArrayList<CustomTokenDataModel> get() {
        return dataList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterList: List<CustomTokenDataModel>) {
        this.filterList.clear()
        this.filterList.addAll(filterList)
        notifyDataSetChanged()
    }

    /**
     * Matches with the model's equals and stops at the first hit; a token that is not in dataList
     * causes no change.
     */
    fun setSelectedOrUnSelected(selected: CustomTokenDataModel) {
        for (token in dataList) {
            if (token == selected) {
                token.isSelected = selected.isSelected
                break
            }
        }
    }

    /**
     * The token goes into both lists, so it shows even while a filter is active; only the new last
     * row is announced, e.g. with 3 visible rows it is inserted at index 3.
     */
    fun addNewToken(customToken: CustomTokenDataModel) {
        dataList.add(customToken)
        filterList.add(customToken)
        notifyItemInserted(filterList.size - 1)
    }

    inner class ManageTokenViewHolder(private val binding: TopTokensItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CustomTokenDataModel, position: Int) {
            // A Drawable icon is set directly; any other non-null icon is loaded through Glide
            // with a placeholder.
            val img = data.icon
            if (img != null) {
                if (img is Drawable) {
                    binding.coinImage.setImageDrawable(img)
                } else
                    Glide.with(binding.coinImage)
                        .load(img)
                        .placeholder(Utils.GetPlaceHolder(binding.coinImage, -1))
                        .into(binding.coinImage)
            }

            binding.txtTokenName.text = data.getName()
            // Set on every bind because views are recycled and would otherwise keep another row's
            // checkbox image.
            if (data.isSelected) {
                binding.checkBox.setImageResource(R.drawable.selected_checkbox)
            } else binding.checkBox.setImageResource(R.drawable.unseleected_checkbox)

            // Toggles the model, mirrors the flag into dataList and redraws this row.
            binding.checkBox.setOnClickListener {
                data.isSelected = !data.isSelected
                setSelectedOrUnSelected(data)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageTokenViewHolder {
        return ManageTokenViewHolder(
            TopTokensItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ManageTokenViewHolder, position: Int) {
        val data = filterList[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = filterList.size
}
