/*
 * Packs a separate gas price and limit into the callback's (price, limit) pair.
 */
package com.galbedex.wallet.sdk

import java.math.BigInteger

fun gasPriceLimit721Callback(
    callback: (
        Pair<BigInteger, BigInteger>,
        String
    ) -> Unit, gasPrice: BigInteger, gasLimit: BigInteger, encodedFunction: String
) {
    callback(Pair(gasPrice, gasLimit), encodedFunction)
}
