// Stand-in for pokercc.android.expandablerecyclerview.ExpandableAdapter (JitPack
// com.github.pokercc:ExpandableRecyclerView, not served here), written from HistoryDetailAdapter's
// calls. Groups, and the children of expanded groups, are laid out as one flat RecyclerView list;
// tapping a group row expands or collapses it.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** When true, expanding a group collapses the others. */
    var isOnlyOneGroupExpand = false

    private val expandedGroups = mutableSetOf<Int>()
    private var recyclerView: RecyclerView? = null

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    open fun getGroupItemViewType(groupPosition: Int) = 0
    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any?>)
    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any?>)
    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    fun isExpand(groupPosition: Int) = groupPosition in expandedGroups

    /** Redraws one child of an expanded group; a collapsed group shows no children. */
    fun notifyChildChange(groupPosition: Int, childPosition: Int) {
        if (isExpand(groupPosition)) notifyItemChanged(flatPosition(groupPosition) + 1 + childPosition)
    }

    private fun setExpand(groupPosition: Int, expand: Boolean) {
        if (expand && isOnlyOneGroupExpand) expandedGroups.toList().forEach { setExpand(it, false) }
        if (expand) expandedGroups.add(groupPosition) else expandedGroups.remove(groupPosition)
        val groupRow = flatPosition(groupPosition)
        if (expand) {
            notifyItemRangeInserted(groupRow + 1, getChildCount(groupPosition))
        } else {
            notifyItemRangeRemoved(groupRow + 1, getChildCount(groupPosition))
        }
        recyclerView?.findViewHolderForAdapterPosition(groupRow)?.let {
            @Suppress("UNCHECKED_CAST")
            onGroupViewHolderExpandChange(it as VH, groupPosition, recyclerView?.itemAnimator?.moveDuration ?: 0L, expand)
        }
    }

    private fun shownChildren(groupPosition: Int) = if (isExpand(groupPosition)) getChildCount(groupPosition) else 0

    /** The list row of a group: one row for each group before it, plus their shown children. */
    private fun flatPosition(groupPosition: Int) = (0 until groupPosition).sumOf { 1 + shownChildren(it) }

    /** The group of a list row and the child index in it, -1 for the group's own row. */
    private fun locate(position: Int): Pair<Int, Int> {
        var rest = position
        var group = 0
        while (rest > shownChildren(group)) {
            rest -= 1 + shownChildren(group)
            group++
        }
        return group to rest - 1
    }

    override fun getItemCount() = flatPosition(getGroupCount())

    // Even view types are group types (shifted left by one), 1 is the child type.
    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return if (child < 0) getGroupItemViewType(group) shl 1 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType and 1 == 0) onCreateGroupViewHolder(parent, viewType shr 1) else onCreateChildViewHolder(parent, 0)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child < 0) {
            holder.itemView.setOnClickListener { setExpand(group, !isExpand(group)) }
            onBindGroupViewHolder(holder, group, isExpand(group), payloads)
        } else {
            onBindChildViewHolder(holder, group, child, payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
}
