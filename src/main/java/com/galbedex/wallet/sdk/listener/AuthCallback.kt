/*
 * Receives the outcome of a wallet authentication: an encryption helper with its key store, or a
 * cancel.
 */
package com.galbedex.wallet.sdk.listener

import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.prefs.KeyStore

interface AuthCallback {
    fun onAuthResult(helper: BaseEncryptHelper, keyStore: KeyStore)
    fun onAuthCancel()
}
