/*
 * Callback for the outcome of a wallet pairing attempt, with text for each outcome.
 */
package com.galbedex.wallet.sdk.web

interface OnWalletPairingListener {
    fun onPairSuccess(message: String)
    fun onPairFail(error: String)
}
