package com.galbedex.wallet.sdk.web.connection

/**
 * Kind of a dApp connection. A Sign connection is a WalletConnect session, known by its topic.
 */
sealed class ConnectionType {
    data class Sign(val topic: String) : ConnectionType()
}
