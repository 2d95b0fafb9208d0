package com.galbedex.wallet.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of ButtonGroupItems of which at most one is selected. A click selects the clicked item
 * and reports it to the listener.
 */
class ButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var listener: ((ButtonGroupItem) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is ButtonGroupItem) {
            child.setOnClickListener {
                select(child)
                listener?.invoke(child)
            }
        }
    }

    /** Selects item (null clears the selection). */
    fun select(item: ButtonGroupItem?) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = getChildAt(i) == item
        }
    }
}
