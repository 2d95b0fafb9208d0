/*
 * Builds the ABI call data for a five-argument safeTransferFrom (from, to, token id, quantity,
 * bytes). It asks the node to estimate gas for that call sent from collectionOwner to the
 * chainAddress contract, then fetches the current gas price. The callback gets (gasPrice,
 * gasLimit) with the encoded call data, or (0, 0) and null when estimation errors or anything
 * throws.
 */
package com.galbedex.wallet.sdk

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.utils.Numeric

suspend fun fetchGasPriceLimit1155(
    collectionOwner: String,
    toAddress: String,
    tokenId: String,
    quantity: Int,
    web3j: Web3j,
    chainAddress: String,
    callback: (
        Pair<BigInteger, BigInteger>,
        String?
    ) -> Unit
) {
    try {
        val byte = Numeric.hexStringToByteArray("0x0")
        //encoded transaction for gas
        val function: org.web3j.abi.datatypes.Function = org.web3j.abi.datatypes.Function(
            "safeTransferFrom",
            listOf(
                Address(collectionOwner),
                Address(toAddress),
                Uint256(
                    BigInteger(tokenId)
                ),
                Uint256(BigInteger.valueOf(quantity.toLong())),
                DynamicBytes(byte)
            ),
            listOf(object : TypeReference<Uint256>() {})
        )

        val encodedFunction = FunctionEncoder.encode(function)
        // The blocking send() runs on the caller's thread, and a failed estimate comes back as an
        // error response, which is handled below.
        val estimateGas = web3j.ethEstimateGas(
            org.web3j.protocol.core.methods.request.Transaction.createEthCallTransaction(
                collectionOwner, chainAddress, encodedFunction
            )
        ).send()
        if (estimateGas.hasError()) {
            callback(Pair(BigInteger.ZERO, BigInteger.ZERO), null)
        } else {
            // The estimate is used unchanged as the gas limit, with no added margin.
            val gasLimit = estimateGas.amountUsed
            val gasPriceResponse = web3j.ethGasPrice().sendAsync().get()
            val gasPrice = gasPriceResponse.gasPrice
            // Only the success callback is switched to the IO dispatcher, while failure callbacks
            // run in the caller's context.
            withContext(Dispatchers.IO) {
                callback(Pair(gasPrice, gasLimit), encodedFunction)
            }
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        callback(Pair(BigInteger.ZERO, BigInteger.ZERO), null)
    }
}
