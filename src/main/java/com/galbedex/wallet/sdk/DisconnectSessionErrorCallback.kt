/*
 * On a disconnect error, clears the wallet address stored in WebSocketManager by setting it to
 * null.
 */
package com.galbedex.wallet.sdk

import com.walletconnect.android.Core

internal object DisconnectSessionErrorCallback : Function1<Core.Model.Error, Unit> {
    override fun invoke(error: Core.Model.Error) {
        WebSocketManager.setMyWalletAddress(null)
    }
}
