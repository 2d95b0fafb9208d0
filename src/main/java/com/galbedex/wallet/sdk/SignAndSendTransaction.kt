/*
 * Signs and broadcasts a transaction with the current wallet's decrypted private key. It picks a
 * raw-transaction builder, points web3j at the current chain's RPC endpoint, and lets
 * RawTransactionManager sign and submit in one blocking call. A node error goes to
 * listener.onError with its message, and success goes to getSignature with the transaction hash
 * and the signer's public key. Any exception goes to onError together with the exception.
 */
package com.galbedex.wallet.sdk

import android.content.Context

import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.WCBinanceOrderSignature
import com.galbedex.wallet.sdk.core.WebRtcMessage
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.listener.OnSignatureLoadListener

import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.utils.Numeric

fun signAndSendTransaction(
    mContext: Context,
    encryptionManager: BaseEncryptHelper,
    transaction: Transaction,
    isCoin: Boolean,
    isNFT: Boolean,
    listener: OnSignatureLoadListener
) {
    try {
        val wallet = WalletManager(mContext)
        val privateKey =
            wallet.getCurrentWalletPrivateKeyDecryptedToBytes(
                mContext,
                encryptionManager
            )

        val credentials: Credentials =
            Credentials.create(HexUtils.bytesToStringLowercase(privateKey))

        // Method names win over the flags, and isCoin wins over isNFT: an eth_signTransaction
        // request with isNFT true still uses toRawEtherTransaction, and with no matching method or
        // flag toRawTransaction is used.
        val rawTransaction: RawTransaction = if (transaction.method == "eth_sendTransaction") {
            transaction.toRawTransaction()
        } else if (transaction.method == "eth_signTransaction") {
            transaction.toRawEtherTransaction()
        } else if (isCoin) {
            transaction.toRawEtherTransaction()
        } else if (isNFT) {
            transaction.toRawNftTransaction()
        } else {
            transaction.toRawTransaction()
        }

        // Use Web3j to send transaction
        val chain = WalletManager(mContext).currentChain
        val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(
            mContext,
            chain.chainId
        )
        // The decrypted key is appended directly to rpcUrl, and a null or empty key leaves the
        // bare URL.
        val url: String =
            if (infuraKey == null || infuraKey.isEmpty()) {
                chain.rpcUrl
            } else {
                chain.rpcUrl + infuraKey
            }

        val web3j = Web3j.build(HttpService(url))
        // Signing uses the transaction's own chainId, not the current chain's, so the two must
        // agree for the node to accept it.
        val transactionManger: RawTransactionManager =
            RawTransactionManager(web3j, credentials, transaction.chainId)
        val response: EthSendTransaction = transactionManger.signAndSend(rawTransaction)

        if (response.error != null) {
            val errorMessage = response.error.message
            listener.onError(errorMessage)
        } else {
            // The value returned as the signature is the transaction hash from the node.
            val signedMessage = response.transactionHash

            val reply = WebRtcMessage(WebRtcMessage.Type.SIGN_TX, signedMessage)

            listener.getSignature(
                WCBinanceOrderSignature(
                    reply.data.toString(),
                    Numeric.toHexStringWithPrefix(credentials.ecKeyPair.publicKey)
                )
            )
        }
    } catch (e: Exception) {
        e.stackTraceToString()
        listener.onError(e.message.toString(), e)
    }
}
