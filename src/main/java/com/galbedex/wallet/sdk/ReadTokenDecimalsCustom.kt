/*
 * Reads a token's decimals the same way as readTokenDecimals. It matches a "decimals" entry with
 * one uint8 output in the ABI and issues an eth_call at the latest block. It posts the result to
 * the Android main looper instead of calling back on the current thread. The blocking node call
 * still runs on whichever thread invokes this function. Any exception is caught and reported as
 * null, also on the main thread.
 */
package com.galbedex.wallet.sdk

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction

//decimal読み取り関数(結果はメインスレッドで返す)
fun readTokenDecimalsCustom(
    jsonArray: JSONArray,
    web3j: Web3j,
    ethereumAccountAddress: String,
    tokenAddress: String,
    callback: (Int?) -> Unit
) {
    try {
        var decimalValue: Int? = null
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
                    if (!response.hasError()) {
                        val result = response.value
                        // An empty reply skips parsing and the loop moves on to the next entry.
                        if (result.isNotEmpty()) {
                            // 先頭の"0x"を除いた16進数文字列
                            val hexString = result.substring(2)
                            if (hexString.isNotEmpty()) {
                                // For a uint8 only the last two hex digits are significant, e.g. a
                                // word ending in "06" gives 6; the loop stops at the first parsed
                                // value.
                                decimalValue = hexString.toInt(16)
                                break
                            }
                        }
                    } else {
                        // Any RPC error stops the search with decimalValue still null.
                        break
                    }
                }
            }
        }
        // The callback runs only once the main looper handles this message, after this function
        // has returned.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            callback(decimalValue)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        //エラーが発生した場合はnullのuiを返す
        Handler(Looper.getMainLooper()).post {
            callback(null)
        }
    }
}
