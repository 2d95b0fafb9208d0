package com.example.walletapp.presentation.ui.interfaces

/**
 * This is an interface for click events, which use to send item clicked events to Fragments and Activities.
 */
interface OnItemClickListener<T> {
    /**
     * Delivers both the clicked position and its item of type T.
     */
    fun onItemClick(position: Int , data : T)
}
