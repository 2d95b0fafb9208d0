/*
 * After a Sign connection disconnects, clears the selected session topic in WebSocketManager, not
 * anything tied to that connection.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

internal object SignConnectionDisconnected : Function1<WalletConnectWallet.Params.SessionDisconnect, Unit> {
    override fun invoke(it: WalletConnectWallet.Params.SessionDisconnect) {
        WebSocketManager.setSelectedSessionTopic(null)
    }
}
