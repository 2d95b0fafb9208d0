package com.galbedex.wallet.sdk.keySharedPreference

import android.content.Context
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper

/**
 * The per-chain RPC keys from the in-house API, each stored encrypted under its own chain's name.
 * The API gives chain ids as Int and the networks hold them as Long; both map to one entry.
 */
object InfuraKeyPreferenceObject {
    private const val PREFERENCES_NAME = "infura_key_preferences"

    private fun keyName(chainId: Long) = "infura_key_$chainId"

    fun saveEncryptedInfuraKey(context: Context, chainId: Int, key: String) {
        val name = keyName(chainId.toLong())
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(name, PasswordKeystoreHelper(name).encrypt(key.toByteArray(Charsets.UTF_8)))
            .apply()
    }

    /**
     * Null when no key is stored for the chain or it cannot be decrypted.
     */
    fun getDecryptedInfuraKey(context: Context, chainId: Long): String? {
        val name = keyName(chainId)
        val encrypted = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(name, null) ?: return null
        return PasswordKeystoreHelper(name).decryptToBytes(encrypted)?.toString(Charsets.UTF_8)
    }
}
