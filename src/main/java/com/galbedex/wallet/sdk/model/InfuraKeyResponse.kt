/*
 * Response body that holds a list of chain id and key pairs.
 */
package com.galbedex.wallet.sdk.model

data class InfuraKeyResponse(
    val variables: List<InfuraVariable>
)
