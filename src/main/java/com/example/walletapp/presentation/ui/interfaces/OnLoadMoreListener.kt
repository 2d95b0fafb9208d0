/*
 * Load-more callback; because it is a fun interface, a lambda can implement it.
 */
package com.example.walletapp.presentation.ui.interfaces

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
