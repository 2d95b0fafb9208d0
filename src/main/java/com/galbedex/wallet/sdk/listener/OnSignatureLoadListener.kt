/*
 * Delivers a signed Binance order, or an error message with an optional exception.
 */
package com.galbedex.wallet.sdk.listener

import com.galbedex.wallet.sdk.core.WCBinanceOrderSignature

interface OnSignatureLoadListener {
    fun getSignature(signedMessage: WCBinanceOrderSignature)
    fun onError(errorMessage: String, exception: Exception? = null)
}
