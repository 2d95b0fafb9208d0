/*
 * Reports a wallet connection status, with the dApp's address when there is one.
 */
package com.galbedex.wallet.sdk.listener

import com.galbedex.wallet.sdk.utils.Status

interface WebConnectionStatusListener {
    fun walletConnectionStatus(status: Status, dAppAddress: String? = null)
}
