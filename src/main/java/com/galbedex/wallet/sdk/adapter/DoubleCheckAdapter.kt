/*
 * Builds a recovery-phrase quiz. setItems fixes the words, a shuffled choice list for each word
 * and an empty pick for each row. Each bound row's choice group records the tapped text into
 * picked. After every tap, onAllCorrect is re-run over all rows, so it reports true only when each
 * row's pick equals that row's own word.
 */
package com.galbedex.wallet.sdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.databinding.ListitemDoubleCheckBinding

/**
 * One row per recovery word: its number and three choices, the right word and two other words of
 * the phrase in random order. onAllCorrect gets true once every row has its right word chosen.
 */
class DoubleCheckAdapter(
    private val onAllCorrect: (Boolean) -> Unit
) : RecyclerView.Adapter<DoubleCheckAdapter.ViewHolder>() {

    private var words: List<String> = emptyList()
    private var choices: List<List<String>> = emptyList()
    private var picked: Array<String?> = emptyArray()

    class ViewHolder(val binding: ListitemDoubleCheckBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<String>) {
        words = items
        // The row's own word is filtered out of the distractors and duplicates are dropped. For
        // example, with "ant", "bee" and "cat", the row for "bee" offers "ant", "cat" and "bee" in
        // random order. With fewer than three distinct words a row gets fewer choices.
        choices = items.map { word -> (items.filter { it != word }.distinct().shuffled().take(2) + word).shuffled() }
        picked = arrayOfNulls(items.size)
        notifyDataSetChanged()
        // A new word list starts with no picks, so it is reported as not done.
        onAllCorrect(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListitemDoubleCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.doubleCheckTitle.text = binding.root.context.getString(R.string.lets_double_check_item_title, position + 1)
        val items = listOf(binding.doubleCheckLeft, binding.doubleCheckCenter, binding.doubleCheckRight)
        // Choice slots past a short list are shown blank.
        items.forEachIndexed { i, item -> item.text = choices[position].getOrElse(i) { "" } }
        // Restores the earlier pick when a recycled view is bound again.
        binding.doubleCheckGroup.select(items.firstOrNull { it.text.toString() == picked[position] })
        binding.doubleCheckGroup.listener = { item ->
            picked[holder.bindingAdapterPosition] = item.text.toString()
            onAllCorrect(words.indices.all { picked[it] == words[it] })
        }
    }
}
