/*
 * Reports a menu click with the item position and its typed data.
 */
package com.example.walletapp.presentation.ui.interfaces

interface OnMenuClickListener<T> {
    fun onMenuClick(position: Int, data : T)
}
