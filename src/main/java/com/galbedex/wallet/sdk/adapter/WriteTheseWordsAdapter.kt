/*
 * Lists the recovery words in their given order, each with its number. setItems replaces the list
 * and redraws every row, since notifyDataSetChanged gives no finer change.
 */
package com.galbedex.wallet.sdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.wallet.sdk.databinding.ListitemWriteTheseWordsBinding

/**
 * Shows the recovery words with their 1-based numbers.
 */
class WriteTheseWordsAdapter : RecyclerView.Adapter<WriteTheseWordsAdapter.ViewHolder>() {

    private var words: List<String> = emptyList()

    class ViewHolder(val binding: ListitemWriteTheseWordsBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<String>) {
        words = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListitemWriteTheseWordsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number is 1-based: the word at position 0 is shown as "1".
        holder.binding.writeTheseWordNumber.text = "${position + 1}"
        holder.binding.writeTheseWordText.text = words[position]
    }
}
