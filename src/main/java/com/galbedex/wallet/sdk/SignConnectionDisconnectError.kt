/*
 * Ignores the error reported when a Sign connection fails to disconnect.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

internal object SignConnectionDisconnectError : Function1<WalletConnectWallet.Model.Error, Unit> {
    override fun invoke(error: WalletConnectWallet.Model.Error) {
    }
}
