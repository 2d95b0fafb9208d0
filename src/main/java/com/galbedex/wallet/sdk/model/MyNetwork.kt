/*
 * A Parcelable record of a wallet's chain id, address and encrypted private key. Network details
 * come from matching the chain id against the Network entries. Decryption is handed to
 * WalletManager's application preferences, together with the caller's key.
 */
package com.galbedex.wallet.sdk.model

import android.content.Context
import android.os.Parcelable

import com.google.gson.Gson
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager

import kotlinx.parcelize.Parcelize

@Parcelize
data class MyNetwork(
    var chainId: Long,
    private val address: String,
    var privateKey: String // encrypted pri_key
): Parcelable {
    /**
     * A linear scan returns the first Network whose chainId equals this one, or null when none
     * match. The rpcUrl getter repeats the same scan.
     */
    val network: Network?
        get() {
            for (item in Network.values()) {
                if(item.chainId == chainId)
                    return item
            }
            return null
        }
    val rpcUrl: String?
        get() {
            for (item in Network.values()) {
                if(item.chainId == chainId)
                    return item.rpcUrl
            }
            return null
        }
    /**
     * The address is stored as given, and HexUtils.withPrefix is applied on every read.
     */
    val walletAddress: String
        get() = HexUtils.withPrefix(address)

    fun getDecryptedPrivateKey(context: Context, key: String): String {
        val prefs = WalletManager(context).applicationPreferences
        return prefs.getDecryptedPrivateKey(privateKey, key)
    }

    /**
     * Gson writes every field to the JSON, including the private address and the privateKey.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
