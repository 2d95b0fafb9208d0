/*
 * Estimates gas for an NFT transferFrom call from the account to a receiver on the token contract,
 * then fetches the network gas price and reports both through the callback. The call is encoded
 * once, used for the estimate, and returned so the caller can reuse it. Any failure, including a
 * token id that is not a decimal string, yields a zero pair and null data.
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
import org.web3j.utils.Convert

internal suspend fun fetchGasPriceLimit721(
    ethereumAccountAddress: String,
    toAddress: String,
    tokenId: String,
    web3j: Web3j,
    tokenAddress: String,
    callback: (Pair<BigInteger, BigInteger>, String?) -> Unit,
) {
    try {
        val function = Function(
            "transferFrom",
            listOf(
                Address(ethereumAccountAddress), Address(toAddress), Uint256(
                    BigInteger(
                        tokenId
                    )
                )
            ),
            listOf(object : TypeReference<Uint256>() {})
        )

        val functionEncoded = FunctionEncoder.encode(function)
        // The estimate is sent from the account itself, matching the from argument of
        // transferFrom.
        val ethEstimateGas = tokenAddress.let {
            web3j.ethEstimateGas(
                Transaction.createEthCallTransaction(
                    ethereumAccountAddress,
                    it,
                    functionEncoded
                )
            )
                .send()
        }

        // On an estimation error the callback gets no call data
        if (ethEstimateGas.hasError()) {
            callback(Pair(BigInteger.ZERO, BigInteger.ZERO), null)
            return
        }
        val gasUsage = ethEstimateGas.amountUsed


        // sendAsync().get() blocks the current thread until the node answers.
        val ethGasPrice = web3j.ethGasPrice().sendAsync().get()
        val gasPrice = ethGasPrice.gasPrice
        Convert.fromWei(gasPrice.toString(), Convert.Unit.GWEI)


        // The pair is (gas price in wei, gas limit); the success path runs the callback on the IO
        // dispatcher, while the failure paths call it on the caller's context.
        withContext(Dispatchers.IO) {
            callback(
                Pair(gasPrice, gasUsage),
                functionEncoded
            )
        }


    } catch (e: Exception) {
        // The exception message is not passed on; the caller only sees the zero pair.
        e.printStackTrace()
        callback(Pair(BigInteger.ZERO, BigInteger.ZERO), null)

    }
}
