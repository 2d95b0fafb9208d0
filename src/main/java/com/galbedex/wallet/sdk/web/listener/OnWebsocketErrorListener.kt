/*
 * Callback for errors that the WalletConnect wallet client reports.
 */
package com.galbedex.wallet.sdk.web.listener

import com.walletconnect.web3.wallet.client.Wallet

interface OnWebsocketErrorListener {
    fun onError(error: Wallet.Model.Error)
}
