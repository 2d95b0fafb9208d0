/*
 * When disconnecting the selected session fails, clears the selected session topic in
 * WebSocketManager anyway.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

internal object SelectedSessionDisconnectError : Function1<WalletConnectWallet.Model.Error, Unit> {
    override fun invoke(error: WalletConnectWallet.Model.Error) {
        WebSocketManager.setSelectedSessionTopic(null)
    }
}
