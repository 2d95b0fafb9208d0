/*
 * Gives the host app one entry point to the wallet SDK. Instance methods read ERC-20 data and
 * estimate gas for the current wallet on the current chain. The companion imports wallets, signs
 * messages and transactions, reads balances and manages WalletConnect pairings and sessions. Each
 * network call is moved to Dispatchers.IO, either on GlobalScope or on a scope the caller passes,
 * and its result comes back through a callback or listener instead of a return value. Every RPC
 * client is built from a chain's rpcUrl plus the Infura key stored for that chain id. Every
 * signature uses the key pair decrypted from the current wallet with the caller's
 * BaseEncryptHelper.
 */
package com.galbedex.wallet.sdk

import android.content.Context
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.WCBinanceOrderSignature
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.listener.OnSignatureLoadListener
import com.galbedex.wallet.sdk.listener.OnWalletCreatedListener
import com.galbedex.wallet.sdk.listener.OnWeb3BalanceListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.utils.Utils
import com.galbedex.wallet.sdk.web.OnWalletPairingListener
import com.galbedex.wallet.sdk.web.connection.ConnectionType
import com.galbedex.wallet.sdk.web.connection.ConnectionUI
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.web3.wallet.client.Web3Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric

/**
 * The SDK facade. Token reads and gas estimates are instance methods on the current chain and the
 * current wallet's address; wallet import, signing, balances and WalletConnect pairing are on the
 * companion. The bodies live in the top-level functions of this package.
 */
class Wallet {

    /**
     * The balance is not requested here. readTokenDecimals gets a TokenBalanceCallback built from
     * the same ABI, address, client and token, and the caller's callback reaches it only through
     * that object. The address and client are read inside the coroutine, so they reflect the
     * wallet and chain current when it runs.
     */
    fun tokenBalance(context: Context, tokenAddress: String, callback: (String) -> Unit) {
        // GlobalScope ties this work to no lifecycle, so closing the calling screen does not
        // cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            val web3j = web3j(context)
            val address = WalletManager(context).currentWalletAddress
            readTokenDecimals(erc20Abi(), web3j, address, tokenAddress,
                TokenBalanceCallback(erc20Abi(), address, web3j, tokenAddress, callback))
        }
    }

    /**
     * The call inside passes five arguments, so it resolves to the package-level readTokenDecimals
     * and not back to this three-argument member.
     */
    fun readTokenDecimals(context: Context, tokenAddress: String, callback: (Int?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            readTokenDecimals(erc20Abi(), web3j(context), WalletManager(context).currentWalletAddress, tokenAddress, callback)
        }
    }

    /**
     * Same shape as readTokenDecimals, but the address is handed to the package-level
     * readTokenDecimalsCustom as contractAddress.
     */
    fun readTokenDecimalsCustom(context: Context, contractAddress: String, callback: (Int?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            readTokenDecimalsCustom(erc20Abi(), web3j(context), WalletManager(context).currentWalletAddress, contractAddress, callback)
        }
    }

    /**
     * The symbol, or null, reaches the callback from the package-level readSymbol, using the ABI's
     * symbol entry.
     */
    fun readSymbol(context: Context, tokenAddress: String, callback: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            readSymbol(erc20Abi(), web3j(context), WalletManager(context).currentWalletAddress, tokenAddress, callback)
        }
    }

    /**
     * amount is in whole coins or tokens; it is scaled by the token's decimals (read from the
     * contract) or by the current chain's decimals for the native coin.
     */
    fun fetchGasPriceLimitEstimation(
        context: Context,
        amount: String,
        myWalletAddress: String,
        contractAddress: String?,
        toAddress: String?,
        scope: CoroutineScope,
        callback: (Pair<BigInteger, BigInteger>, String?, String?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val web3j = web3j(context)
            // Starts at the native coin's decimals for the current chain. It is replaced only when
            // a contract is given and the token's decimals come back non-null.
            var decimals = WalletManager(context).currentChain.decimals
            if (contractAddress != null) {
                readTokenDecimals(erc20Abi(), web3j, myWalletAddress, contractAddress) { tokenDecimals ->
                    if (tokenDecimals != null) decimals = tokenDecimals
                }
            }
            // Example: "1.5" with 18 decimals becomes 1500000000000000000. "0.0000015" with 6
            // decimals becomes 1, because toBigInteger drops the digits past the decimals. Text
            // that is not a number throws NumberFormatException inside the coroutine, and the
            // callback is not reached.
            val amountBigInteger = BigDecimal(amount).movePointRight(decimals).toBigInteger()
            // The sender is the myWalletAddress passed in, not WalletManager's current wallet. A
            // null contractAddress means a native-coin transfer.
            fetchGasPriceLimitEstimation(amountBigInteger, toAddress, contractAddress, web3j, myWalletAddress, callback)
        }
    }

    fun fetchGasPriceLimit721(
        context: Context,
        toAddress: String,
        tokenAddress: String,
        tokenId: String,
        scope: CoroutineScope,
        callback: (Pair<BigInteger, BigInteger>, String?) -> Unit
    ) {
        // The sender is the current wallet. The argument order here differs from this method's
        // parameters: tokenId comes before the client, and tokenAddress after it.
        scope.launch(Dispatchers.IO) {
            fetchGasPriceLimit721(WalletManager(context).currentWalletAddress, toAddress, tokenId, web3j(context), tokenAddress, callback)
        }
    }

    fun fetchGasPriceLimit1155(
        context: Context,
        toAddress: String,
        tokenId: String,
        tokenAddress: String,
        quantity: Int,
        scope: CoroutineScope,
        callback: (Pair<BigInteger, BigInteger>, String?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            // Same as the ERC-721 case, with quantity passed between tokenId and the client.
            fetchGasPriceLimit1155(WalletManager(context).currentWalletAddress, toAddress, tokenId, quantity, web3j(context), tokenAddress, callback)
        }
    }

    companion object {

        /** The ERC-20 entries the token readers call: decimals, symbol and balanceOf. */
        private fun erc20Abi() = JSONArray(
            """[{"constant":true,"inputs":[],"name":"decimals","outputs":[{"name":"","type":"uint8"}],"type":"function"},
            {"constant":true,"inputs":[],"name":"symbol","outputs":[{"name":"","type":"string"}],"type":"function"},
            {"constant":true,"inputs":[{"name":"_owner","type":"address"}],"name":"balanceOf","outputs":[{"name":"balance","type":"uint256"}],"type":"function"}]"""
        )

        /** The chain's RPC URL with its stored Infura key appended, as in signAndSendTransaction. */
        private fun web3j(context: Context, chain: Network = WalletManager(context).currentChain): Web3j {
            // The key is looked up by the chain's own chainId, so a chain passed in explicitly
            // gets its own key. When no key is stored, the bare rpcUrl is used.
            val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(context, chain.chainId)
            // A new Web3j over HTTP is built on every call; none is cached here.
            return Web3j.build(HttpService(chain.rpcUrl + (infuraKey ?: "")))
        }

        /**
         * The current wallet's private key is decrypted on every signing call, using whichever
         * helper the caller passes.
         */
        private fun keyPair(context: Context, keystoreHelper: BaseEncryptHelper): ECKeyPair =
            ECKeyPair.create(WalletManager(context).getCurrentWalletPrivateKeyDecryptedToBytes(context, keystoreHelper))

        /**
         * r and s are 32 bytes each and v is one byte, so the result is 65 bytes: 0x followed by
         * 130 hex digits.
         */
        private fun signatureHex(signature: Sign.SignatureData): String =
            Numeric.toHexString(signature.r + signature.s + signature.v)

        fun getBalance(
            context: Context,
            myWallet: MyWallet,
            chainId: Long,
            scope: CoroutineScope,
            onWeb3BalanceListener: OnWeb3BalanceListener
        ) {
            scope.launch(Dispatchers.IO) {
                val myNetwork = myWallet.getCurrentNetwork(chainId)
                // The network comes from the given wallet for chainId, not from the current chain.
                // A null network throws inside the coroutine, and the listener is not called.
                fetchWalletBalance(web3j(context, myNetwork.network!!), myNetwork, onWeb3BalanceListener)
            }
        }

        fun pair(uri: String, name: String, scope: CoroutineScope, onWalletPairingListener: OnWalletPairingListener) {
            scope.launch(Dispatchers.IO) {
                pairWallet(uri, onWalletPairingListener, name)
            }
        }

        /**
         * Reads only the stored connected flag that disconnectWallet clears; live sessions are not
         * checked.
         */
        fun IsAlreadyPaired(context: Context): Boolean = WalletManager(context).isDappConnected()

        /** The active WalletConnect sign sessions, each with the wallet address it was approved for. */
        val latestActiveSignSessions: List<ConnectionUI>
            get() = Web3Wallet.getListOfActiveSessions().map { session ->
                ConnectionUI(
                    ConnectionType.Sign(session.topic),
                    session.namespaces.values.flatMap { it.accounts }.firstOrNull()?.substringAfterLast(":")
                )
            }

        /**
         * The getter is renamed on the JVM because its default name, getConnectionUI, would clash
         * with the function below. Each read asks Web3Wallet for the sessions again.
         */
        val connectionUI: List<ConnectionUI> @JvmName("connectionUI") get() = latestActiveSignSessions

        fun getConnectionUI(): List<ConnectionUI> = connectionUI

        fun disconnectSession(topic: String) {
            // The topic is disconnected as a core pairing. Only failures are handled, through
            // DisconnectSessionErrorCallback.
            CoreClient.Pairing.disconnect(Core.Params.Disconnect(topic), DisconnectSessionErrorCallback)
        }

        fun disconnectWallet(context: Context, scope: CoroutineScope) {
            // The flag is cleared synchronously before the session disconnects start, so
            // IsAlreadyPaired returns false at once, whatever those disconnects later report.
            WalletManager(context).isDappConnected(false)
            scope.launch(Dispatchers.IO) {
                disconnectWalletSessions()
            }
        }

        fun ImportWallet(
            context: Context,
            mnemonic: String?,
            privateKey: String?,
            onWalletCreatedListener: OnWalletCreatedListener
        ) {
            val walletManager = WalletManager(context)
            // A shared mutable box: ImportWalletAvatarListener writes the avatar path into it and
            // ImportWalletCreatedListener reads it.
            val avatarImagePath = Ref.ObjectRef<String>()
            avatarImagePath.element = ""
            Utils.GetWalletAvatar(context, ImportWalletAvatarListener(avatarImagePath))
            // The wallet index is taken from WalletManager at call time. Either mnemonic or
            // privateKey may be null; CreateWallets decides how the two are used.
            CreateWallets(context, walletManager, ImportWalletCreatedListener(walletManager, avatarImagePath, onWalletCreatedListener))
                .execute(
                    CreateWallets.Params(mnemonic = mnemonic, privateKey = privateKey, walletIndex = walletManager.getNextWalletIndex()),
                    ImportWalletResultCallback
                )
        }

        /** Signs with the current wallet's key, sends the transaction and reports its hash. */
        fun sendTransaction(
            context: Context,
            keystoreHelper: BaseEncryptHelper,
            transaction: Transaction,
            isCoin: Boolean,
            isNFT: Boolean,
            listener: OnSignatureLoadListener
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                signAndSendTransaction(context, keystoreHelper, transaction, isCoin, isNFT, listener)
            }
        }

        /** personal_sign: the EIP-191 signature (r, s, v) in hex of a hex-encoded or plain-text message. */
        fun getPersonalSignMessage(context: Context, keystoreHelper: BaseEncryptHelper, message: String): String {
            // A 0x prefix means hex, so "0x48656c6c6f" is decoded to its five bytes. Any other
            // text, even text that merely starts with 0x, is handled this way; text without the
            // prefix is signed as its UTF-8 bytes.
            val bytes = if (Numeric.containsHexPrefix(message)) Numeric.hexStringToByteArray(message) else message.toByteArray()
            // signPrefixedMessage adds the Ethereum signed-message prefix and the byte length
            // before hashing.
            return signatureHex(Sign.signPrefixedMessage(bytes, keyPair(context, keystoreHelper)))
        }

        /**
         * Signs the transaction with the current wallet's key without sending it; signature is the
         * signed raw transaction in hex, publicKey the signer's public key.
         */
        fun getPersonalSignMessage(
            context: Context,
            keystoreHelper: BaseEncryptHelper,
            transaction: Transaction,
            isCoin: Boolean,
            isNFT: Boolean
        ): WCBinanceOrderSignature {
            val credentials = Credentials.create(keyPair(context, keystoreHelper))
            // isCoin is checked first, so if both flags are true the coin form is signed.
            val rawTransaction = if (isCoin) {
                transaction.toRawEtherTransaction()
            } else if (isNFT) {
                transaction.toRawNftTransaction()
            } else {
                transaction.toRawTransaction()
            }
            // Passing chainId gives an EIP-155 signature tied to that chain.
            val signed = TransactionEncoder.signMessage(rawTransaction, transaction.chainId, credentials)
            // toHexStringWithPrefix writes the key's BigInteger without padding, so the hex length
            // can vary with leading zeros.
            return WCBinanceOrderSignature(Numeric.toHexString(signed), Numeric.toHexStringWithPrefix(credentials.ecKeyPair.publicKey))
        }

        /** eth_signTypedData_v4: the signature (r, s, v) in hex of the EIP-712 typed data JSON. */
        fun signEthSignTypedData_V4(context: Context, keystoreHelper: BaseEncryptHelper, json: String): String =
            signatureHex(Sign.signTypedData(json, keyPair(context, keystoreHelper)))
    }
}
