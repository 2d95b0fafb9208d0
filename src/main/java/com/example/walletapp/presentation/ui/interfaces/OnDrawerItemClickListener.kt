/*
 * Reports a drawer item click with position, menu image, anchor and item data.
 */
package com.example.walletapp.presentation.ui.interfaces

import android.view.View
import android.widget.ImageView

interface OnDrawerItemClickListener<T> {
    fun drawerItemClick(position: Int ,imageMenu: ImageView, anchorView: View, data : T)
}
