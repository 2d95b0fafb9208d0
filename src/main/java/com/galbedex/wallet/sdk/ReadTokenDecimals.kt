/*
 * Finds a "decimals" entry with one uint8 output in a contract ABI and reads it from the token
 * contract with an eth_call at the latest block. It returns the number through the callback.
 * Unlike readTokenDecimalsCustom, the callback runs directly on the calling thread, right after
 * the blocking node call. An exception anywhere yields null.
 */
package com.galbedex.wallet.sdk

import org.json.JSONArray
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction

//decimalの取得関数
fun readTokenDecimals(
    jsonArray: JSONArray,
    web3j: Web3j,
    ethereumAccountAddress: String,
    tokenAddress: String,
    callback: (Int?) -> Unit
) {
    var decimalValue: Int? = null

    try {
        for (i in 0 until jsonArray.length()) {
            val functionObject = jsonArray.getJSONObject(i)
            val functionName =
                if (functionObject.has("name")) functionObject.getString("name") else ""

            if (functionName == "decimals") {
                val functionOutputs = functionObject.getJSONArray("outputs")
                if (functionOutputs.length() == 1 &&
                    functionOutputs.getJSONObject(0).getString("type") == "uint8"
                ) {
                    val function = Function(
                        functionName,
                        emptyList(),
                        listOf(object : org.web3j.abi.TypeReference<org.web3j.abi.datatypes.generated.Uint8>() {})
                    )

                    val response = web3j.ethCall(
                        Transaction.createEthCallTransaction(
                            ethereumAccountAddress,
                            tokenAddress,
                            FunctionEncoder.encode(function)
                        ),
                        DefaultBlockParameterName.LATEST
                    ).send()

                    // An RPC error ends the scan at once, so later matching entries are not tried
                    // and the result stays null.
                    if (!response.hasError()) {
                        val result = response.value
                        if (result.isNotEmpty()) {
                            // 先頭の"0x"を除いた16進数文字列
                            val hexString = result.substring(2)
                            if (hexString.isNotEmpty()) {
                                decimalValue = hexString.toInt(16)
                                break
                            }
                        }
                    } else {
                        break
                    }
                }
            }
        }
        // Null here means no matching entry, an RPC error or an empty reply.
        callback(decimalValue)
    } catch (e: Exception) {
        e.printStackTrace()
        callback(null)
    }
}
