package com.galbedex.wallet.sdk.core

import java.math.BigInteger
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint8
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.RemoteFunctionCall
import org.web3j.tx.Contract

/**
 * Read-only ERC-20 contract wrapper: decimals() and symbol() are eth_calls on the contract.
 */
@Suppress("DEPRECATION")
class TokenERC20 private constructor(
    contractAddress: String,
    web3j: Web3j,
    credentials: Credentials,
    gasPrice: BigInteger,
    gasLimit: BigInteger
) : Contract("", contractAddress, web3j, credentials, gasPrice, gasLimit) {

    fun decimals(): RemoteFunctionCall<BigInteger> {
        val function = Function("decimals", emptyList(), listOf(object : TypeReference<Uint8>() {}))
        return executeRemoteCallSingleValueReturn(function, BigInteger::class.java)
    }

    fun symbol(): RemoteFunctionCall<String> {
        val function = Function("symbol", emptyList(), listOf(object : TypeReference<Utf8String>() {}))
        return executeRemoteCallSingleValueReturn(function, String::class.java)
    }

    companion object {
        fun load(
            contractAddress: String,
            web3j: Web3j,
            credentials: Credentials,
            gasPrice: BigInteger,
            gasLimit: BigInteger
        ): TokenERC20 {
            return TokenERC20(contractAddress, web3j, credentials, gasPrice, gasLimit)
        }
    }
}
