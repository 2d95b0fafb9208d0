/*
 * Completion callback for disconnecting an active session; it does nothing with the disconnect
 * parameters it receives.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

internal object ActiveSessionDisconnected : Function1<WalletConnectWallet.Params.SessionDisconnect, Unit> {
    override fun invoke(it: WalletConnectWallet.Params.SessionDisconnect) {
    }
}
