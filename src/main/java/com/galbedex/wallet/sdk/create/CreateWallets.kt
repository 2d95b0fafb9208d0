/*
 * Creates a wallet from either a hex private key or a mnemonic phrase and reports it through the
 * listener. run settles the password first. It then takes the private-key path if a key is given.
 * Otherwise it normalizes a mnemonic, derives an Ethereum key pair, encrypts the mnemonic and
 * private key with PasswordKeystoreHelper, and passes each result through WalletManager's
 * preferences. Both paths attach one MyNetwork per Network value, all with the same address, and
 * the companion generates fresh phrases to pass in as newWalletMnemonic.
 */
package com.galbedex.wallet.sdk.create

import android.content.Context
import com.galbedex.wallet.sdk.core.platform.BaseInteractor
import com.galbedex.wallet.sdk.core.platform.Either
import com.galbedex.wallet.sdk.core.platform.Failure
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.helpers.toBytes
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWalletCreatedListener
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.utils.MnemonicUtils
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.bitcoinj.crypto.MnemonicCode
import org.bitcoinj.wallet.DeterministicSeed
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

private const val WALLET_PASSWORD: String = ""

class CreateWallets(
    private val context: Context,
    private val walletManager: WalletManager,
    private val onWalletCreatedListener: OnWalletCreatedListener,
) : BaseInteractor<Any, CreateWallets.Params>() {

    data class Params(
        var password: String? = null,
        val mnemonic: String?,
        val privateKey: String?,
        val walletIndex: Int,
        val isMultiWallet: Boolean? = true,
        val newWalletMnemonic: String? = null
    )

    override suspend fun run(params: Params): Either<Failure, Any> {
        /**
         * For multi-wallet use, the caller's password is overwritten with the shared companion
         * value, so params is mutated and every such wallet is encrypted under that one value.
         */
        if (params.isMultiWallet == true) {
            params.password = WALLET_UNIQUE_PASSWORD_KEY
        }

        /**
         * A non-empty private key takes priority even when a mnemonic is also supplied.
         */
        if (params.privateKey.isNullOrEmpty().not()) {

            recoverUsingPrivateKey(params)

        } else {
            val m = params.mnemonic.let {
                // Falls back to the generated phrase when none was imported, and throws if both
                // are null.
                return@let if (it.isNullOrEmpty()) params.newWalletMnemonic!! else params.mnemonic!!
            }.replace("\\s+".toRegex(), " ").trim().lowercase(Locale.ROOT)

            val creationTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val seedCode = DeterministicSeed(m.split(" "), null, "", creationTime)
            // password must be non-null here, which holds after the multi-wallet override or when
            // the caller set one.
            val myMnemonic = PasswordKeystoreHelper(params.password!!).encrypt(m)
            val myWallet = MyWallet(
                walletId = System.currentTimeMillis(),
                walletIndex = params.walletIndex,
                isBackuped = !params.mnemonic.isNullOrEmpty()
            ).also {
                val prefs = walletManager.applicationPreferences
                val doubleEncryptedMnemonic =
                    prefs.getEncryptedMnemonics(context, it.getMnemonicsKey(), myMnemonic)
                it.mnemonic = doubleEncryptedMnemonic
            }
            // The key pair is derived once at params.walletIndex and reused for every network
            // below.
            val ecKeyPair = MnemonicUtils.getEcKeyPair(seedCode, params.walletIndex, Network.ETH)

            val walletAddress = Keys.getAddress(ecKeyPair)
            Network.values().forEach {
                Keys.getAddress(ECKeyPair.create(ecKeyPair.privateKey))
                // Each pass re-encrypts the same private key, and the random IV makes each stored
                // ciphertext different.
                val myPrivateKey =
                    PasswordKeystoreHelper(params.password!!).encrypt(toBytes(ecKeyPair.privateKey))

                val myEncryptedPrivateKey = walletManager.applicationPreferences.getEncryptedPrivateKey(
                    key = myWallet.getPasswordKey(it.chainId),
                    encryptedPrivateKey = myPrivateKey
                )

                val newNetwork = MyNetwork(it.chainId, walletAddress, myEncryptedPrivateKey)
                myWallet.apply {
                    // The stored index becomes one past the current wallet count, so 2 saved
                    // wallets give 3, whatever index was used for derivation.
                    walletIndex = walletManager.myWallets.size + 1
                    this.addNetwork(newNetwork)
                }
            }
            if (!params.mnemonic.isNullOrEmpty()) {
                myWallet.isBackuped = true
            }


            onWalletCreatedListener.onWalletCreated(myWallet, walletAddress!!)

        }
        return Either.Right(Any())
    }

    private fun recoverUsingPrivateKey(params: Params) {

        val myWallet = MyWallet(
            walletId = System.currentTimeMillis(),
            walletIndex = params.walletIndex,
            isBackuped = params.privateKey.isNullOrEmpty().not()
        )
        var pubAddress = ""

        Network.values().forEach { network ->
            val prefs = walletManager.applicationPreferences
            val ecKeyPair = createECKeyPairFromPrivateKey(params.privateKey!!)
            pubAddress = Keys.getAddress(ecKeyPair)


            val myPrivateKey =
                PasswordKeystoreHelper(params.password!!).encrypt(toBytes(ecKeyPair.privateKey))

            val myEncryptedPrivateKey = prefs.getEncryptedPrivateKey(
                key = myWallet.getPasswordKey(network.chainId),
                encryptedPrivateKey = myPrivateKey
            )

            val newNetwork =
                MyNetwork(network.chainId, pubAddress, myEncryptedPrivateKey)
            myWallet.addNetwork(newNetwork)
        }

        myWallet.apply {
            // As in run, the index is reset to one past the saved wallet count and imported keys
            // are marked backed up.
            walletIndex = walletManager.myWallets.size + 1
            isBackuped = true
        }
        onWalletCreatedListener.onWalletCreated(myWallet, pubAddress)
    }

    fun createECKeyPairFromPrivateKey(privateKeyHex: String): ECKeyPair {
        val privateKeyBytes = Numeric.hexStringToByteArray(privateKeyHex)
        return ECKeyPair.create(privateKeyBytes)
    }

    companion object {

        /**
         * This value is mutable and shared by all instances. run reads it whenever isMultiWallet
         * is true, so it must be set before such calls.
         */
        var WALLET_UNIQUE_PASSWORD_KEY: String = WALLET_PASSWORD

        private fun generateNewEntropy(): ByteArray {
            val secureRandom = SecureRandom()
            // 32 bytes is 256 bits of entropy, which BIP-39 turns into 24 words (256 + 8 checksum
            // bits = 264 = 24 × 11).
            val initialEntropy = ByteArray(32)
            secureRandom.nextBytes(initialEntropy)
            return initialEntropy
        }

        fun getNewWalletMnemonics(): String {
            val initialEntropy = generateNewEntropy()
            return MnemonicCode.INSTANCE.toMnemonic(initialEntropy).joinToString(separator = " ")
        }
    }
}
