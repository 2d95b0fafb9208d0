package com.galbedex.wallet.sdk.model

/**
 * The in-house API's auth token, sent back as x-access-token on the other calls.
 */
data class AuthTokenResponse(
    val token: String
)
