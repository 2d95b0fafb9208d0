/*
 * Reports a history item click by its list position alone.
 */
package com.example.walletapp.presentation.ui.interfaces

interface HistoryClickListener {
    fun historyItemClick(position: Int)
}
