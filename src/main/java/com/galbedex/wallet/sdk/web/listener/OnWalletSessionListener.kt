/*
 * Receives WalletConnect wallet events: changes in relay connection state, and session proposals,
 * requests and deletions from dApps.
 */
package com.galbedex.wallet.sdk.web.listener

import com.walletconnect.web3.wallet.client.Wallet

interface OnWalletSessionListener {
    fun onConnectionStateChange(state: Wallet.Model.ConnectionState)
    fun onSessionProposal(wcEvent: Wallet.Model.SessionProposal)
    fun onSessionRequest(wcEvent: Wallet.Model.SessionRequest)
    fun onSessionDelete(wcEvent: Wallet.Model.SessionDelete)
}
