package com.galbedex.wallet.sdk.core

/**
 * A reply to a dApp request: its kind and its payload.
 */
data class WebRtcMessage(
    val type: Type,
    val data: String?
) {
    enum class Type {
        SIGN_TX
    }
}
