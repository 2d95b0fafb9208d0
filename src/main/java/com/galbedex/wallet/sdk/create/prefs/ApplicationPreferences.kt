package com.galbedex.wallet.sdk.create.prefs

import android.content.Context
import android.content.SharedPreferences
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val CURRENT_WALLET_ID = PREFIX + "current_wallet_id"
private const val CURRENT_CHAIN_ID = PREFIX + "current_chain_id"
private const val LAST_INDEX = PREFIX + "last_index"
private const val APP_PASSWORD = PREFIX + "app_password"
private const val AUTH_ATTEMPTS = PREFIX + "auth_attempts"
private const val AUTH_ATTEMPTS_TIME = PREFIX + "auth_attempts_time"

/**
 * The wallet list (JSON under WALLET_DATA_CACHE), the current wallet and chain, the app password
 * and the unlock attempt counters. Secrets get a second encryption layer here: each is encrypted
 * again with its own key (for private keys MyWallet.getPasswordKey, for mnemonics
 * MyWallet.getMnemonicsKey).
 */
class ApplicationPreferences(
    context: Context,
    private val preferences: SharedPreferences
) {
    private val gson = Gson()

    fun setWalletLastIndex(walletIndex: Int) {
        preferences.edit().putInt(LAST_INDEX, walletIndex).apply()
    }

    // ---- wallets ----

    fun getMyWallets(): ArrayList<MyWallet> {
        val json = preferences.getString(WALLET_DATA_CACHE, null) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<MyWallet>>() {}.type)
    }

    private fun saveWallets(wallets: List<MyWallet>) {
        preferences.edit().putString(WALLET_DATA_CACHE, gson.toJson(wallets)).apply()
    }

    fun addNewWallet(myWallet: MyWallet) {
        saveWallets(getMyWallets().apply { add(myWallet) })
    }

    /**
     * Replaces the stored wallet with the same id, or adds the wallet when none has it.
     */
    fun updateWallet(myWallet: MyWallet) {
        val wallets = getMyWallets()
        val index = wallets.indexOfFirst { it.walletId == myWallet.walletId }
        if (index >= 0) wallets[index] = myWallet else wallets.add(myWallet)
        saveWallets(wallets)
    }

    fun updateWalletName(myWallet: MyWallet) {
        val wallets = getMyWallets()
        wallets.filter { it.walletId == myWallet.walletId }.forEach { it.name = myWallet.name }
        saveWallets(wallets)
    }

    /**
     * Removes one wallet. When it was the current one, the first remaining wallet becomes current.
     */
    fun removeWallet(myWallet: MyWallet) {
        val wallets = getMyWallets()
        wallets.removeAll { it.walletId == myWallet.walletId }
        saveWallets(wallets)
        if (getCurrentWalletId() == myWallet.walletId) {
            wallets.firstOrNull()?.let { setCurrentWalletId(it.walletId) }
                ?: preferences.edit().remove(CURRENT_WALLET_ID).apply()
        }
    }

    /**
     * Wipes everything in these preferences: all wallets and their keys, the current wallet and
     * chain, the app password and the attempt counters.
     */
    fun removeWallet() {
        preferences.edit().clear().apply()
    }

    fun getCurrentWalletId(): Long? {
        return if (preferences.contains(CURRENT_WALLET_ID)) preferences.getLong(CURRENT_WALLET_ID, 0) else null
    }

    fun setCurrentWalletId(walletId: Long) {
        preferences.edit().putLong(CURRENT_WALLET_ID, walletId).apply()
    }

    fun getCurrentWallet(): MyWallet? {
        val walletId = getCurrentWalletId() ?: return null
        return getMyWallets().firstOrNull { it.walletId == walletId }
    }

    /**
     * The current wallet's address on the chain, or "" when there is no current wallet.
     */
    fun getCurrentWalletAddress(chainId: Long): String {
        return getCurrentWallet()?.getWalletAddress(chainId) ?: ""
    }

    // ---- chains ----

    /**
     * The chosen chain; Torus main network until one is chosen.
     */
    fun getCurrentChain(): Network {
        val chainId = preferences.getLong(CURRENT_CHAIN_ID, Network.TORUS_MAIN_NETWORK.chainId)
        return Network.values().firstOrNull { it.chainId == chainId } ?: Network.TORUS_MAIN_NETWORK
    }

    val currentChain: Network
        @JvmName("currentChain") get() = getCurrentChain()

    fun setCurrentChain(network: Network) {
        preferences.edit().putLong(CURRENT_CHAIN_ID, network.chainId).apply()
    }

    fun getChainIfAvailable(chainId: String): Network? {
        return Network.values().firstOrNull { it.chainId.toString() == chainId }
    }

    /**
     * The network with that chain id, or the current chain when the wallet has no such network.
     */
    fun getChain(chainId: String): Network {
        return getChainIfAvailable(chainId) ?: getCurrentChain()
    }

    // ---- private keys and mnemonics (second layer) ----

    fun getEncryptedPrivateKey(key: String, encryptedPrivateKey: String): String {
        return PasswordKeystoreHelper(key).encrypt(encryptedPrivateKey.toByteArray(Charsets.UTF_8))
    }

    fun getDecryptedPrivateKey(privateKey: String, key: String): String {
        return PasswordKeystoreHelper(key).decrypt(privateKey)
    }

    /**
     * The current wallet's private key for the chain with only this class's layer removed: still
     * encrypted with the wallet password. Null when there is no current wallet.
     */
    fun getCurrentWalletPrivateKeyDecrypted(context: Context, chainId: Long): String? {
        val wallet = getCurrentWallet() ?: return null
        val network = wallet.getCurrentNetwork(chainId)
        return getCurrentWalletPrivateKeyDecrypted(context, wallet.getPasswordKey(network.chainId), network)
    }

    fun getCurrentWalletPrivateKeyDecrypted(context: Context, key: String, myNetwork: MyNetwork): String? {
        return getDecryptedPrivateKey(myNetwork.privateKey, key)
    }

    fun getEncryptedMnemonics(context: Context, key: String, value: String?): String? {
        return value?.let { PasswordKeystoreHelper(key).encrypt(it.toByteArray(Charsets.UTF_8)) }
    }

    fun getDecryptedMnemonics(key: String, value: String): String {
        return PasswordKeystoreHelper(key).decrypt(value)
    }

    // ---- app password ----

    /**
     * True once an app password has been stored.
     */
    val isAppPasswordGenerated: Boolean
        get() = preferences.contains(APP_PASSWORD)

    fun getEncryptedAppPassword(key: String, value: String?): String? {
        return value?.let { PasswordKeystoreHelper(key).encrypt(it.toByteArray(Charsets.UTF_8)) }
    }

    fun setEncryptedAppPassword(encryptedAppPassword: String) {
        preferences.edit().putString(APP_PASSWORD, encryptedAppPassword).apply()
    }

    /**
     * The stored app password with this class's layer removed, or "" when none is stored.
     */
    fun getDecryptedAppPassword(key: String): String {
        val encrypted = preferences.getString(APP_PASSWORD, null) ?: return ""
        return PasswordKeystoreHelper(key).decrypt(encrypted)
    }

    // ---- unlock attempts ----

    var authAttempts: Int
        get() = preferences.getInt(AUTH_ATTEMPTS, 0)
        set(value) = preferences.edit().putInt(AUTH_ATTEMPTS, value).apply()

    var authAttemptsTime: Long
        get() = preferences.getLong(AUTH_ATTEMPTS_TIME, 0L)
        set(value) = preferences.edit().putLong(AUTH_ATTEMPTS_TIME, value).apply()
}
