package com.galbedex.wallet.sdk.viewmodel

import androidx.lifecycle.ViewModel
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.WebRtcMessage
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.prefs.KeyStore
import com.galbedex.wallet.sdk.create.prefs.WalletManager

/**
 * Holds the transaction a dApp asked to confirm.
 */
class ConfirmTransactionViewModel : ViewModel() {

    private var transaction: Transaction? = null

    fun setTransaction(transaction: Transaction) {
        this.transaction = transaction
    }

    /**
     * Signs the transaction with the current wallet's key (decrypted by helper, unlocked through
     * keyStore) and answers the dApp's request with the signed transaction, which is also returned.
     * Null when signing fails.
     */
    fun confirmTransaction(walletManager: WalletManager, helper: BaseEncryptHelper, keyStore: KeyStore): WebRtcMessage? {
        return try {
            val signature = Wallet.getPersonalSignMessage(walletManager.context, helper, transaction!!, false, false)
            WebSocketManager.getInstance().didApproveTrans(signature, null)
            WebRtcMessage(WebRtcMessage.Type.SIGN_TX, signature.signature)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
