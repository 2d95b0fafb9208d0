// Stand-in for pokercc.android.expandablerecyclerview.ExpandableRecyclerView (JitPack
// com.github.pokercc:ExpandableRecyclerView, not served here): the RecyclerView that the history
// bottom sheet's layout declares. Expanding and collapsing is done by ExpandableAdapter.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
