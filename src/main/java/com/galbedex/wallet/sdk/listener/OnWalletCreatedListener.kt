/*
 * Receives a newly created wallet together with its address string.
 */
package com.galbedex.wallet.sdk.listener

import com.galbedex.wallet.sdk.model.MyWallet

interface OnWalletCreatedListener {
    fun onWalletCreated(myWallet: MyWallet, walletAddress: String)
}
