// Stand-in for com.walletconnect.android.relay.ConnectionType (WalletConnect android-core, which cannot
// start here). AUTOMATIC: CoreClient opens the relay socket at initialize and reopens it when it is next needed.
package com.walletconnect.android.relay

enum class ConnectionType {
    AUTOMATIC
}
