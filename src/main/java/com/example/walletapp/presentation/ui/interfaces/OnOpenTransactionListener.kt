package com.example.walletapp.presentation.ui.interfaces

/**
 * This is an interface for click events, which use to send item clicked events to Fragments and Activities.
 */
interface OnOpenTransactionListener {
    /**
     * Receives only the transaction hash; anything to open is built from it.
     */
    fun onOpenBrowserIntent(transactionHash: String)
}
