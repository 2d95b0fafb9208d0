/*
 * Once the selected session disconnects, clears the selected session topic in WebSocketManager so
 * it isn't disconnected again.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

internal object SelectedSessionDisconnected : Function1<WalletConnectWallet.Params.SessionDisconnect, Unit> {
    override fun invoke(it: WalletConnectWallet.Params.SessionDisconnect) {
        WebSocketManager.setSelectedSessionTopic(null)
    }
}
