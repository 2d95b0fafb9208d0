/*
 * Tells a BrowserHistoryAdapter whether its list is scrolling, and clears its selection whenever
 * dragging or settling begins.
 */
package com.example.walletapp.presentation.ui.utils

import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.presentation.ui.adapters.BrowserHistoryAdapter

class SelectionClearingScrollListener(private val adapter: BrowserHistoryAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Idle is RecyclerView's only other scroll state, so coming to rest reports false and
        // leaves the selection unchanged.
        val isScrolling = newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING
        adapter.setScrolling(isScrolling)
        if (isScrolling) {
            adapter.clearSelection()
        }
    }
}
