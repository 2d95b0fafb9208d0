/*
 * Pairs a numeric chain id with a key string.
 */
package com.galbedex.wallet.sdk.model

data class InfuraVariable(
    val chainId: Int,
    val key: String
)
