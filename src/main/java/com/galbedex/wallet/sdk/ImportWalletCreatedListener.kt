/*
 * Saves a created or imported wallet if it is new, makes it or its stored twin current, then
 * passes the address on the current chain to the wrapped listener. The avatar path comes from a
 * shared Ref.ObjectRef, so it must be filled before this callback runs.
 */
package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWalletCreatedListener
import com.galbedex.wallet.sdk.model.MyWallet
import kotlin.jvm.internal.Ref

internal class ImportWalletCreatedListener(
    private val walletManager: WalletManager,
    private val avatarImagePath: Ref.ObjectRef<String>,
    private val onWalletCreatedListener: OnWalletCreatedListener,
) : OnWalletCreatedListener {
    override fun onWalletCreated(
        myWallet: MyWallet,
        walletAddress: String
    ) {
        val oldWallet = walletManager.IsWalletExist(myWallet)
        if (oldWallet == null) {
            myWallet.imagePath = avatarImagePath.element
            walletManager.applicationPreferences.addNewWallet(myWallet)
            walletManager.setWalletLastIndex(myWallet.walletIndex)
            walletManager.currentWallet = myWallet
        } else {
            walletManager.setWalletLastIndex(oldWallet.walletIndex)
            walletManager.currentWallet = oldWallet
        }
        // If no network matches the current chain, the wrapped listener is never called; a null
        // network list throws.
        for (myNetwork in myWallet.myNetworks!!) {
            if (myNetwork.chainId == walletManager.currentChain.chainId) {
                onWalletCreatedListener.onWalletCreated(myWallet, myNetwork.walletAddress)
                break
            }
        }
    }
}
