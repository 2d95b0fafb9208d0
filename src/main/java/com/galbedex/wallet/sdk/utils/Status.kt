/*
 * Connection states, each a singleton that can carry a chain id.
 */
package com.galbedex.wallet.sdk.utils

sealed class Status {
    /**
     * Each object is shared, so a chain id set on a state is seen everywhere that state is used.
     */
    var chainId: String = ""
        private set

    fun setChainid(chainId: String) {
        this.chainId = chainId
    }

    data object CONNECTED: Status()
    data object DISCONNECTED: Status()
    data object UNABLE_TO_CONNECT: Status()
    data object FAILED_CONNECT: Status()
    data object CHAIN_MISMATCHED: Status()
    data object CONNECTING: Status()
}
