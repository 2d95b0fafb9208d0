package com.galbedex.wallet.sdk.core.utils

import android.content.Context
import com.galbedex.wallet.sdk.create.prefs.WalletManager

object ApplicationUtils {

    /**
     * The system status bar height in pixels, or 0 when the system does not define it.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Wipes the wallets with their keys and the app password, and turns biometric unlock off.
     */
    fun removeAllData(context: Context, walletManager: WalletManager) {
        walletManager.removeWallet()
        walletManager.setFingerprintEnabled(false)
    }
}
