/*
 * Turns a token's decimals into a readable balance. Given the decimals, it finds a "balanceOf"
 * entry with one uint256 output in the ABI. It calls that entry with the account address through
 * eth_call at the latest block, then scales the raw integer down by ten to the power of the
 * decimals. Its type is a function from Int? to Unit, so an instance fits the callback parameter
 * of readTokenDecimals and readTokenDecimalsCustom, chaining the balance read after the decimals
 * read. The result is always a string, and every failure path that returns normally reports "0".
 */
package com.galbedex.wallet.sdk

import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONArray
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction

/**
 * The same account address serves as the call's sender and as the balanceOf argument.
 */
internal class TokenBalanceCallback (
    private val jsonArray: JSONArray,
    private val ethereumAccountAddress: String,
    private val web3j: Web3j,
    private val contractAddress: String,
    private val callback: (String) -> Unit
) : (Int?) -> Unit{
    override fun invoke(decimalValue: Int?) {
        if (decimalValue != null) {
            // handled records whether any matching entry was tried, so the "0" fallback below
            // fires only when none was.
            var handled = false
            for (i in 0 until jsonArray.length()) {
                val functionObject = jsonArray.getJSONObject(i)
                val functionName = if (functionObject.has("name")) functionObject.getString("name") else ""
                if (functionName == "balanceOf") {
                    val functionOutputs = functionObject.getJSONArray("outputs")
                    if (functionOutputs.length() == 1 && functionOutputs.getJSONObject(0).getString("type") == "uint256") {
                        // Each matching entry makes its own call and invokes the callback, so an
                        // ABI listing several such entries produces several callbacks.
                        handled = true
                        val function = Function(
                            functionName,
                            listOf(Address(ethereumAccountAddress)),
                            listOf(object : TypeReference<Uint256>() {})
                        )
                        val response = web3j.ethCall(
                            Transaction.createEthCallTransaction(
                                ethereumAccountAddress,
                                contractAddress,
                                FunctionEncoder.encode(function)
                            ),
                            DefaultBlockParameterName.LATEST
                        ).send()
                        if (!response.hasError()) {
                            val result = response.value
                            if (result.isNotEmpty()) {
                                // 先頭の"0x"を除いた16進数文字列
                                val mainBalance = result.substring(2).ifEmpty { "0" }
                                // A reply of only "0x" leaves an empty string, which is
                                // read as a zero balance.
                                val mainBalanceDecimalTemp: BigInteger = BigInteger(mainBalance, 16)
                                // Dividing by a power of ten always terminates, so no rounding
                                // mode is needed; e.g. raw 1500000 with 6 decimals gives 1.5, and
                                // a raw 0 gives "0".
                                val mainBalanceValue = BigDecimal(mainBalanceDecimalTemp)
                                    .divide(BigDecimal.TEN.pow(decimalValue))
                                val mainBalanceText = mainBalanceValue.toString().ifBlank { "0" }
                                callback(mainBalanceText)
                            } else {
                                callback("0")
                            }
                        } else {
                            callback("0")
                        }
                    }
                }
            }
            if (!handled) {
                callback("0")
            }
        } else {
            // A null decimals value, which the decimals readers report on failure, is shown as a
            // zero balance.
            callback("0")
        }
    }
}
