/*
 * Looks up a "symbol" entry in a contract ABI given as a JSON array, calls it on the token
 * contract with a read-only eth_call at the latest block, and reports the decoded text through a
 * callback. The first matching entry whose call decodes a value wins. The node call blocks the
 * calling thread. The callback is always posted to the Android main looper, with null on any
 * exception, so UI code can use the result directly.
 */
package com.galbedex.wallet.sdk

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Utf8String
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction

//シンボル取得関数
fun readSymbol(
    jsonArray: JSONArray,
    web3j: Web3j,
    ethereumAccountAddress: String,
    tokenAddress: String,
    callback: (String?) -> Unit
) {
    try {
        var symbolValue: String? = null

        for (i in 0 until jsonArray.length()) {
            val functionObject = jsonArray.getJSONObject(i)
            // Entries without a name, such as a constructor, get an empty name and so never match.
            val functionName = if (functionObject.has("name")) functionObject.getString("name") else ""
            if (functionName == "symbol") {
                val functionOutputs = functionObject.getJSONArray("outputs")
                // Only a single output of type "string" qualifies; other overloads are skipped.
                if (functionOutputs.length() == 1 && functionOutputs.getJSONObject(0).getString("type") == "string") {
                    val function = Function(
                        functionName,
                        emptyList(),
                        listOf(object : TypeReference<Utf8String>() {})
                    )
                    val response = web3j.ethCall(
                        Transaction.createEthCallTransaction(
                            ethereumAccountAddress,
                            tokenAddress,
                            FunctionEncoder.encode(function)
                        ),
                        DefaultBlockParameterName.LATEST
                    ).send()
                    // An RPC error does not stop the loop, so a later matching entry still gets a
                    // try.
                    if (!response.hasError()) {
                        val result = response.value
                        if (result.isNotEmpty()) {
                            val decoded = FunctionReturnDecoder.decode(result, function.outputParameters)
                            if (decoded.isNotEmpty()) {
                                symbolValue = decoded[0].value.toString()
                                break
                            }
                        }
                    } else {
                        val error = response.error.message
                    }
                }
            }
        }
        // symbolValue is still null here if nothing matched or decoded.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            callback(symbolValue)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        //エラーが発生した場合はnullのuiを返す
        Handler(Looper.getMainLooper()).post {
            callback(null)
        }
    }
}
