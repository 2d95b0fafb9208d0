/*
 * Tears down every WalletConnect link the wallet knows of, in a fixed order: Sign-type entries in
 * Wallet.connectionUI, then the topic selected in WebSocketManager, then active pairings, then the
 * sessions Web3Wallet lists as active. Each Web3Wallet disconnect is given callback objects that
 * run when it finishes, and the selected-topic callbacks clear that topic afterwards. Any
 * exception stops the remaining steps and is caught here, so callers never see it.
 */
package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.web.connection.ConnectionType
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.web3.wallet.client.Wallet as WalletConnectWallet

fun disconnectWalletSessions() {
    try {
        val connectionsList = Wallet.connectionUI
        if (!connectionsList.isNullOrEmpty()) {
            for (connection in connectionsList) {
                // The type check smart-casts type, which lets its topic be read below.
                if (connection.type is ConnectionType.Sign) {
                    Web3Wallet.disconnectSession(
                        WalletConnectWallet.Params.SessionDisconnect(connection.type.topic)
                    ,SignConnectionDisconnected
                    ,SignConnectionDisconnectError)
                }
            }
        }
        if (!WebSocketManager.getSelectedSessionTopic()
                .isNullOrEmpty()
        ) {
            Web3Wallet.disconnectSession(
                WalletConnectWallet.Params.SessionDisconnect(WebSocketManager.getSelectedSessionTopic()!!)
            ,SelectedSessionDisconnected
            ,SelectedSessionDisconnectError)
        }
        // The session list is read before the pairings are disconnected below.
        val sessions: List<WalletConnectWallet.Model.Session> = Web3Wallet.getListOfActiveSessions()
        val pairings: List<Core.Model.Pairing> = CoreClient.Pairing.getPairings()
        if (!pairings.isNullOrEmpty()) {
            for (pair in pairings) {
                if (pair.isActive) {
                    Wallet.disconnectSession(pair.topic)
                }
            }
        }
        if (!sessions.isNullOrEmpty()) {
            for (session in sessions) {
                Web3Wallet.disconnectSession(
                    WalletConnectWallet.Params.SessionDisconnect(session.topic),
                    ActiveSessionDisconnected,
                    ActiveSessionDisconnectError
                )
            }
        }
        Wallet.latestActiveSignSessions
    } catch (e: java.lang.Exception) {
        e.stackTraceToString()
    }
}
