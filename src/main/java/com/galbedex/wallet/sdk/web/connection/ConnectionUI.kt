package com.galbedex.wallet.sdk.web.connection

/**
 * One active dApp connection: its type (a sign session with its topic) and the wallet address the
 * session was approved for.
 */
data class ConnectionUI(
    val type: ConnectionType,
    val walletAddress: String?
)
