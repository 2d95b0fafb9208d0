package com.galbedex.wallet.sdk.core

/**
 * A signing result: signature is what goes back to the requester (a signed transaction in hex, or
 * a transaction hash once sent).
 */
data class WCBinanceOrderSignature(
    val signature: String,
    val publicKey: String
)
