/*
 * Reports large height changes of a view to a listener, checked on each global layout pass.
 */
package com.galbedex.wallet.sdk.utils

import android.view.View
import kotlin.math.abs

class KeyboardStateObserver(resizableView: View) {

    private var prevContainerHeight = 0

    var listener: ((Boolean) -> Unit)? = null

    init {
        resizableView.viewTreeObserver.addOnGlobalLayoutListener {
            // The first pass only records the height; later changes over 150 px call the listener
            // with true if the view grew, false if it shrank.
            if (prevContainerHeight != 0) {
                if (abs(prevContainerHeight - resizableView.height) > 150) {
                    listener?.invoke(prevContainerHeight < resizableView.height)
                }
            }
            prevContainerHeight = resizableView.height
        }
    }

}
