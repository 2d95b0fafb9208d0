/*
 * Reports whether wallet verification passed, and hands over the encryption helper on success.
 */
package com.galbedex.wallet.sdk.listener

import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper

interface OnWalletAuthSuccessListener {
    fun onVerifySuccess(keystoreHelper: BaseEncryptHelper)
    fun onVerifyFailed()
}
