/*
 * Gives one entry point for wallet state by forwarding wallet, chain and private-key calls to an
 * ApplicationPreferences built over the default shared preferences. Most wallet lookups first read
 * the current chain and pass its chainId on, so switching chains changes which address, network or
 * key comes back. setCurrentWallet gives a wallet with id 0 a time-based id and saves it before
 * marking it current. Biometric flags, the proposer key and the dApp flag are read and written
 * here directly, the biometric ones in their own private preferences file.
 */
package com.galbedex.wallet.sdk.create.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet

class WalletManager(val context: Context) {
    /**
     * The JVM getter is renamed because its default name, getApplicationPreferences(), would clash
     * with the explicit function of that name below.
     */
    @get:JvmName("applicationPreferences")
    val applicationPreferences = ApplicationPreferences(
        context,
        PreferenceManager.getDefaultSharedPreferences(context)
    )
    /**
     * These name a separate private preferences file and its two boolean keys, so the biometric
     * toggles are kept apart from the default preferences that hold wallet data.
     */
    private val SHARED_PREFERENCES_BIO_METRIC = "bio_metric_preferences"
    private val ENABLE_FACE_ID_KEY = "enable_face_id"
    private val ENABLE_FINGERPRINT_KEY = "enable_fingerprint"

    // Property forms of the getters below, for the callers that read them as properties.
    fun getApplicationPreferences() = applicationPreferences
    /**
     * Each JvmName here avoids a JVM signature clash: without it the getter would compile to the
     * same name as the matching get… or is… function below.
     */
    val currentChain: Network @JvmName("currentChain") get() = getCurrentChain()
    var currentWallet: MyWallet? @JvmName("currentWallet") get() = getCurrentWallet()
        @JvmName("currentWallet") set(value) = setCurrentWallet(value!!)
    val currentWalletAddress: String @JvmName("currentWalletAddress") get() = getCurrentWalletAddress()
    val currentWalletId: Long? @JvmName("currentWalletId") get() = getCurrentWalletId()
    val currentMyNetwork: MyNetwork? @JvmName("currentMyNetwork") get() = getCurrentMyNetwork()
    val myWallets: ArrayList<MyWallet> @JvmName("myWallets") get() = getMyWallets()
    val isFingerprintEnabled: Boolean @JvmName("fingerprintEnabled") get() = isFingerprintEnabled()
    val isFaceIdEnabled: Boolean @JvmName("faceIdEnabled") get() = isFaceIdEnabled()

    fun getNextWalletIndex(): Int {
        return 0
    }

    fun setWalletLastIndex(walletIndex: Int) {
        applicationPreferences.setWalletLastIndex(walletIndex)
    }

    /**
     * The chain is read again on every call, so the result follows whatever setCurrentChain last
     * stored.
     */
    fun getCurrentWalletAddress(): String {
        return applicationPreferences.getCurrentWalletAddress(applicationPreferences.getCurrentChain().chainId)
    }

    fun getCurrentWalletId(): Long? {
        return applicationPreferences.getCurrentWalletId()
    }

    fun getCurrentWallet(): MyWallet? {
        return applicationPreferences.getCurrentWallet()
    }
    /**
     * Returns null when there is no current wallet; otherwise it returns the wallet's network for
     * the current chain's chainId.
     */
    fun getCurrentMyNetwork(): MyNetwork? {
        return applicationPreferences.getCurrentWallet()?.getCurrentNetwork(getCurrentChain().chainId)
    }

    /**
     * A walletId of 0 marks a wallet that has no id yet. It gets the current epoch milliseconds
     * and is saved through updateWallet before its id is stored as current, so the stored id
     * matches a saved record.
     */
    fun setCurrentWallet(myWallet: MyWallet) {
        if (myWallet.walletId == 0L) {
            myWallet.walletId = System.currentTimeMillis()
            updateWallet(myWallet)
        }
        applicationPreferences.setCurrentWalletId(myWallet.walletId)
    }

    fun getCurrentWalletPrivateKeyDecrypted(context: Context): String {
        return applicationPreferences.getCurrentWalletPrivateKeyDecrypted(context,applicationPreferences.getCurrentChain().chainId)!!
    }

    /**
     * Two stages run here: the stored value for the current chain is fetched, then
     * keystoreHelper.decryptToBytes turns it into bytes. A null at either stage yields an empty
     * array instead of an exception, so callers must check the size.
     */
    fun getCurrentWalletPrivateKeyDecryptedToBytes(
        context: Context,
        keystoreHelper: BaseEncryptHelper
    ): ByteArray {
        val chainId = applicationPreferences.getCurrentChain()?.chainId
        val privateKey = chainId?.let {
            applicationPreferences.getCurrentWalletPrivateKeyDecrypted(
                context,
                it
            )
        }
        return privateKey?.let {
            keystoreHelper.decryptToBytes(it)
        } ?: ByteArray(0)
    }
    /**
     * Unlike the bytes variant, a null from either stage throws NullPointerException through the
     * !! operators.
     */
    fun getCurrentWalletPrivateKeyDecryptedToString(
        context: Context,
        keystoreHelper: BaseEncryptHelper
    ): String {
        return keystoreHelper.decrypt(applicationPreferences.getCurrentWalletPrivateKeyDecrypted(context,applicationPreferences.getCurrentChain().chainId)!!)!!
    }

    /**
     * The key and network come from the caller instead of the current chain, so this can read any
     * wallet's key.
     */
    fun getWalletPrivateKeyDecryptedToBytes(
        context: Context,
        key: String,
        myNetwork: MyNetwork,
        keystoreHelper: BaseEncryptHelper
    ): ByteArray {
        return keystoreHelper.decryptToBytes(applicationPreferences.getCurrentWalletPrivateKeyDecrypted(context,key,myNetwork)!!)!!
    }

    fun getCurrentChain(): Network {
        return applicationPreferences.getCurrentChain()
    }

    fun getChain(chainId: String): Network {
        return applicationPreferences.getChain(chainId)
    }

    fun getChainIfAvailable(chainId: String): Network? {
        return applicationPreferences.getChainIfAvailable(chainId)
    }

    fun setCurrentChain(network: Network) {
        applicationPreferences.setCurrentChain(network)
    }

    fun getMyWallets(): ArrayList<MyWallet> {
        return applicationPreferences.getMyWallets()
    }

    /**
     * Addresses are compared only on the current chain. The first stored wallet that matches is
     * returned, and null means no match.
     */
    fun IsWalletExist(myWallet: MyWallet): MyWallet? {
        val chain = getCurrentChain()
        val walletList = applicationPreferences.getMyWallets()
        for (wallet in walletList) {
            if (myWallet.getWalletAddress(chain.chainId) == wallet.getWalletAddress(chain.chainId)) {
                return wallet
            }
        }
        return null
    }

    fun updateWalletName(wallet: MyWallet) {
        applicationPreferences.updateWalletName(wallet)
    }

    fun updateWallet(wallet: MyWallet) {
        applicationPreferences.updateWallet(wallet)
    }

    /**
     * This is the overload for an explicit chainId; the no-argument-chain form above uses the
     * current chain instead.
     */
    fun getCurrentWalletPrivateKeyDecrypted(context: Context,chainId: Long): String {
        return applicationPreferences.getCurrentWalletPrivateKeyDecrypted(context,chainId)!!
    }


    fun removeWallet(myWallet: MyWallet) {
        applicationPreferences.removeWallet(myWallet)
    }

    fun removeWallet() {
        applicationPreferences.removeWallet()
    }

    /**
     * Stored straight in the default preferences under a fixed key, bypassing
     * ApplicationPreferences. apply() writes in the background, so a read right after still sees
     * the new value in memory.
     */
    fun addProposerPublicKey(proposerPublicKey: String) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString("proposerPublicKey", proposerPublicKey).apply()
    }

    /**
     * Returns null until addProposerPublicKey has been called.
     */
    fun getProposerPublicKey(): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("proposerPublicKey", null)
    }


    // Set the FaceID state
    fun setFaceIdEnabled(isEnabled: Boolean) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_BIO_METRIC, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(ENABLE_FACE_ID_KEY, isEnabled)
        editor.apply()
    }

    // Set the Fingerprint state
    fun setFingerprintEnabled(isEnabled: Boolean) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_BIO_METRIC, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(ENABLE_FINGERPRINT_KEY, isEnabled)
        editor.apply()
    }

    /**
     * Both biometric flags read false until their setter has stored a value.
     */
    fun isFingerprintEnabled():Boolean {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_BIO_METRIC, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(ENABLE_FINGERPRINT_KEY, false)
    }
    fun isFaceIdEnabled():Boolean {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_BIO_METRIC, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(ENABLE_FACE_ID_KEY, false)
    }
    /**
     * This setter shares its name with the getter below; the parameter alone tells them apart.
     */
    fun isDappConnected(isConnected: Boolean ) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putBoolean("isDappConnected", isConnected).apply()
    }

    fun isDappConnected(): Boolean {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getBoolean("isDappConnected", false)
    }
}
