/*
 * Builds, signs and broadcasts Ethereum-style transactions on a background coroutine, and reports
 * progress and outcome through an OnBlockChainRequestListener. The three transfer methods follow
 * one path: report a start status, build a Web3j client from the handler's RPC URL, fetch the next
 * nonce with getNonce, assemble a Transaction, sign it with Wallet.getPersonalSignMessage, then
 * send the signed raw data and block until the node answers. A non-null result leads to a success
 * status carrying the caller's data model. Otherwise the node's error message, or any thrown
 * exception, goes to onError. The class has no fields, so calls share no state.
 */
package com.galbedex.wallet.sdk.blockchain

import android.content.Context
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.model.BlockChainHandler
import com.galbedex.wallet.sdk.model.MyNetwork
import java.math.BigInteger
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert

class BlockChainProcessExecutor {


    /**
     * Sends a zero-value transaction to receiverAccount with blockChainHandler.data as call data,
     * so the contract call in that data performs the transfer; status codes come from the
     * listener's NFT_TRANSFER_* constants.
     */
    fun transferNFT(mContext: Context, blockChainHandler: BlockChainHandler, dataModel: Any?, onBlockChainRequestListener: OnBlockChainRequestListener) {
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the method returns
        // at once and every listener callback arrives on a background thread, not the main thread.
        GlobalScope.launch() {

            try {
                onBlockChainRequestListener.onStatusUpdate(OnBlockChainRequestListener.NFT_TRANSFER_STARTED)

                val network = blockChainHandler.network
                val chainId = blockChainHandler.chainId

                // When chainId is null, or no key is stored for it, the plain rpcUrl is used;
                // otherwise the key is appended straight onto rpcUrl with no separator, so rpcUrl
                // must already end where the key belongs.
                val infuraKey =
                    chainId?.let { InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, it) }
                val web3j = if (infuraKey == null || infuraKey.isEmpty()) {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl));
                } else {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl + infuraKey));
                }

                // The nonce comes from myNetwork (its own chainId, rpcUrl and walletAddress)
                // through a second Web3j client, not from the client built above, so both must
                // point at the same chain for the nonce to be valid.
                val nonce = getNonce(mContext,blockChainHandler.myNetwork)

                // The transferred value stays zero; the NFT transfer itself is encoded in the call data
                val amount =
                    if (blockChainHandler.data.isNullOrEmpty()) {
                        "0"
                    } else {
                        "0"
                    }

                val gasPrice =
                    blockChainHandler.gasPrice


                val transaction = Transaction(
                    null,
                    nonce,
                    gasPrice.toBigInteger(),
                    blockChainHandler.gasLimit.toBigInteger(),
                    blockChainHandler.receiverAccount,
                    amount.toBigInteger(),
                    blockChainHandler.data,
                    blockChainHandler.chainId,
                    null,
                    null,
                    null,
                    null
                )
                val personalSignEthTransaction =
                    Wallet.getPersonalSignMessage(
                        mContext,
                        blockChainHandler.keystoreHelper,
                        transaction,
                        false,
                        true
                    )


                // personalSignEthTransaction!! throws when signing returns null, and get() blocks
                // this coroutine's thread until the node replies; both failures fall into the
                // catch below.
                val ethSendTransaction =
                    web3j.ethSendRawTransaction(personalSignEthTransaction!!.signature)
                        .sendAsync().get()
                // A non-null result is the transaction hash reported to the listener; if result
                // and error were both null, reading error.message would throw and the catch below
                // would report it.
                if (ethSendTransaction.result != null) {

                    onBlockChainRequestListener.onStatusUpdate(OnBlockChainRequestListener.NFT_TRANSFER_SUCCESS,ethSendTransaction.result,dataModel)
                } else {
                    onBlockChainRequestListener.onError(ethSendTransaction.error.message)

                }
            } catch (e: Exception) {
                // The three-argument onError hands the exception itself to the listener as well as
                // its text.
                onBlockChainRequestListener.onError(e.toString(),null,e)
                e.stackTraceToString()
            }
        }
    }

    /**
     * Calls a token contract: the transaction goes to contractAddress instead of receiverAccount,
     * carries zero value, and relies on blockChainHandler.data to encode the token operation.
     */
    fun transferCustomTokens(
        mContext: Context,
        blockChainHandler: BlockChainHandler,
        dataModel: Any?,
        onBlockChainRequestListener: OnBlockChainRequestListener
    ) {
        GlobalScope.launch() {

            try {

                // The start and success codes are passed here as the literals 4 and 8.
                onBlockChainRequestListener.onStatusUpdate(4)

                val chainId = blockChainHandler.chainId
                val infuraKey =
                    chainId?.let { InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, it) }
                val web3j = if (infuraKey == null || infuraKey.isEmpty()) {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl));
                } else {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl + infuraKey));
                }
                val nonce = getNonce(mContext,blockChainHandler.myNetwork)

                // A null contractAddress throws here, after the nonce request has already been
                // sent, and is reported through onError.
                val destinationAddress = blockChainHandler.contractAddress!!
                val amount = 0L


                val transaction = Transaction(
                    null,
                    nonce,
                    blockChainHandler.gasPrice.toBigInteger(),
                    blockChainHandler.gasLimit.toBigInteger(),
                    destinationAddress,
                    amount.toBigInteger(),
                    blockChainHandler.data,
                    blockChainHandler.chainId,
                    null,
                    null,
                    null,
                    null
                )
                // The same signing call as in transferNFT, but with the last flag false instead of
                // true.
                val personalSignEthTransaction =
                    Wallet.getPersonalSignMessage(
                        mContext,
                        blockChainHandler.keystoreHelper,
                        transaction,
                        false,
                        false)

                val ethSendTransaction =
                    web3j.ethSendRawTransaction(personalSignEthTransaction!!.signature)
                        .sendAsync().get()
                if (ethSendTransaction.result != null) {
                    onBlockChainRequestListener.onStatusUpdate(8,ethSendTransaction.result,dataModel)
                } else {
                    onBlockChainRequestListener.onError(ethSendTransaction.error.message)

                }
            } catch (e: Exception) {
                onBlockChainRequestListener.onError(e.toString(),null,e)
                e.stackTraceToString()
            }
        }
    }

    /**
     * Moves the chain's native currency: amountToTransfer is converted to wei, sent to
     * receiverAccount, and no call data is attached.
     */
    fun transferChain(
        mContext: Context,
        blockChainHandler: BlockChainHandler,
        tokenDataModel: Any,
        onBlockChainRequestListener: OnBlockChainRequestListener
    ) {
        GlobalScope.launch() {

            try {

                onBlockChainRequestListener.onStatusUpdate(4)

                val chainId = blockChainHandler.chainId
                val infuraKey =
                    chainId?.let { InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, it) }
                val web3j = if (infuraKey == null || infuraKey.isEmpty()) {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl));
                } else {
                    Web3j.build(HttpService(blockChainHandler.rpcUrl + infuraKey));
                }
                val amount = blockChainHandler.amountToTransfer
                val nonce = getNonce(mContext,blockChainHandler.myNetwork)


                // Unlike the token methods, chainId here is the local copy read above; it is the
                // same value as blockChainHandler.chainId.
                val transaction = Transaction(
                    null,
                    nonce,
                    blockChainHandler.gasPrice.toBigInteger(),
                    blockChainHandler.gasLimit.toBigInteger(),
                    blockChainHandler.receiverAccount,
                    Convert.toWei(amount, Convert.Unit.ETHER).toBigInteger(),
                    null,
                    chainId,
                    null,
                    null,
                    null,
                    null
                )

                // Signing is requested with the first flag true, unlike the two token methods,
                // which pass false.
                val personalSignEthTransaction =
                    Wallet.getPersonalSignMessage(
                        mContext,
                        blockChainHandler.keystoreHelper,
                        transaction,
                        true,
                        false
                    )
                val ethSendTransaction =
                    web3j.ethSendRawTransaction(personalSignEthTransaction!!.signature)
                        .sendAsync().get()
                if (ethSendTransaction.result != null) {
                    onBlockChainRequestListener.onStatusUpdate(8,ethSendTransaction.result,tokenDataModel)

                } else {
                    onBlockChainRequestListener.onError(ethSendTransaction.error.message)

                }
            } catch (e: Exception) {
                onBlockChainRequestListener.onError(e.toString(),null,e)
                e.stackTraceToString()
            }
        }
    }

    /**
     * Returns the address's transaction count, used as the next nonce: an address that has never
     * sent gets 0. Interrupted or failed requests propagate to the caller, which in this class is
     * always inside a try block.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    internal fun getNonce(mContext: Context, myNetwork: MyNetwork): BigInteger {
        val infuraKey =
            InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, myNetwork.chainId)
        // Uses the same rule as the transfer methods: the decrypted key is appended to rpcUrl only
        // when it is non-null and non-empty.
        val web3j = if (infuraKey == null || infuraKey.isEmpty()) {
            Web3j.build(HttpService(myNetwork.rpcUrl))
        } else {
            Web3j.build(HttpService(myNetwork.rpcUrl + infuraKey))
        }

        // The wallet address is passed through HexUtils.withPrefixLowerCase before the query, and
        // get() blocks the calling thread until the node answers.
        val ethGetTransactionCount = web3j.ethGetTransactionCount(
        HexUtils.withPrefixLowerCase(myNetwork.walletAddress),
            DefaultBlockParameterName.PENDING
        ).sendAsync().get()
        // The count is taken at the PENDING block, so it also covers transactions from the same
        // address that the node has accepted but not yet mined.
        return ethGetTransactionCount!!.transactionCount!!



    }


}
