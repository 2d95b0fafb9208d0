/*
 * Estimates gas for either a token transfer(to, amount) call or a plain value transfer, then
 * fetches the network gas price and reports (price, limit), the encoded call data and an error
 * message through one callback. On success the error is null. On failure the pair is zero, data is
 * null and the message comes from the node or the exception. The transfer data is encoded even
 * when no contract is given.
 */
package com.galbedex.wallet.sdk

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.request.Transaction

internal suspend fun fetchGasPriceLimitEstimation(
    amountBigInteger: BigInteger,
    receiverAddress: String?,
    tokenAddress: String?,
    web3j: Web3j,
    fromAddress: String,
    callback: (Pair<BigInteger, BigInteger>, String?, String?) -> Unit
) {
    try {

        val contract = tokenAddress
        val to = receiverAddress


        val amountToBeSend = Uint256(amountBigInteger)

        val types = listOf<TypeReference<*>>(
            object : TypeReference<Uint256>() {})

        val func = Function(
            "transfer",
            listOf(Address(to), amountToBeSend),
            types
        )

        // This encoded transfer data is handed to the callback on success, even on the
        // plain-transfer path where the estimate itself used no data.
        val data = FunctionEncoder.encode(func)


        // Token transfers are estimated against the token contract, plain transfers against the receiver
        val ethEstimateGas = if (contract != null) {
            web3j.ethEstimateGas(
                Transaction.createEthCallTransaction(
                    fromAddress,
                    contract,
                    data
                )
            )
                .send()
        } else {
            // Without a contract, the receiver is estimated as a plain transfer with no call data.
            web3j.ethEstimateGas(
                Transaction.createEthCallTransaction(
                    fromAddress,
                    to ?: "",
                    null
                )
            )
                .send()
        }

        if (ethEstimateGas.hasError()) {
            // The node's error message, possibly null, becomes the callback's third argument.
            val message = ethEstimateGas.error?.message

            // Requires a Main dispatcher, as on Android; without one, withContext throws and the
            // catch reports that instead.
            withContext(Dispatchers.Main) {
                callback(
                    Pair(BigInteger.ZERO, BigInteger.ZERO),
                    null,
                    (message)
                )
            }
            return
        }
        val gasUsage = ethEstimateGas.amountUsed


        // Blocks the current thread until the node returns the gas price.
        val ethGasPrice = web3j.ethGasPrice().sendAsync().get()
        val ethGasPriceToWeiFloat = ethGasPrice.gasPrice

        val gasPrice = ethGasPriceToWeiFloat


        // Pair order is gas price first, then the estimated gas limit.
        withContext(Dispatchers.Main) {
            callback(
                Pair(gasPrice, gasUsage),
                data,
                null
            )
        }

    } catch (e: Exception) {
        // Exceptions without a message fall back to a fixed text, so the catch path always passes
        // a non-null message.
        var message: String? = e.message
        if (message == null) {
            message = "Unknown error"
        }

        withContext(Dispatchers.IO) {
            callback(
                Pair(BigInteger.ZERO, BigInteger.ZERO),
                null,
                message
            )
        }
    }
}
