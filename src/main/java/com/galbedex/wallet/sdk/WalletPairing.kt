/*
 * Starts WalletConnect pairing from a URI through Web3Wallet.pair. The listener gets the
 * caller-supplied site name on success, or the error's string form on failure.
 */
package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.web.OnWalletPairingListener
import com.walletconnect.web3.wallet.client.Web3Wallet

fun pairWallet(
    uri: String,
    mOnWalletPairingListener: OnWalletPairingListener,
    pairedWebSiteName: String
) {
    Web3Wallet.pair(
        com.walletconnect.web3.wallet.client.Wallet.Params.Pair(uri),
        onSuccess = {
            mOnWalletPairingListener.onPairSuccess(pairedWebSiteName)
        },
        onError = { error ->
            mOnWalletPairingListener.onPairFail(error.toString())
        }
    )
}
