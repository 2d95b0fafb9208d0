/*
 * Reports a browser history row click with position, menu image and anchor view.
 */
package com.example.walletapp.presentation.ui.interfaces

import android.view.View
import android.widget.ImageView

interface BrowserHistoryItemClickListener {
    fun historyItemClick(position: Int ,imageMenu: ImageView, anchorView: View)
}
