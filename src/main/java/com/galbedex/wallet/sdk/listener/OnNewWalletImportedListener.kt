/*
 * A single callback, run once a wallet has been imported.
 */
package com.galbedex.wallet.sdk.listener

interface OnNewWalletImportedListener {
    fun onWalletImported()
}
