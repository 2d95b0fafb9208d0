/*
 * Receives callbacks from the WalletConnect core and wallet clients and forwards some of them to a
 * single OnWalletSessionListener. initialize must run first, because it stores the listener and
 * registers this singleton as the delegate of both CoreClient and Web3Wallet. Connection state
 * changes, session deletions, proposals and requests reach the listener. The newest proposal and
 * its verify context are also kept in sessionProposalEvent, and the other callbacks are ignored.
 */
package com.galbedex.wallet.sdk.web.utils

import com.galbedex.wallet.sdk.web.listener.OnWalletSessionListener
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.web3.wallet.client.Wallet.Model
import com.walletconnect.web3.wallet.client.Wallet.Model.AuthRequest
import com.walletconnect.web3.wallet.client.Wallet.Model.SessionProposal
import com.walletconnect.web3.wallet.client.Wallet.Model.VerifyContext
import com.walletconnect.web3.wallet.client.Web3Wallet

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object WCDelegate : Web3Wallet.WalletDelegate, CoreClient.CoreDelegate {
    /**
     * Stays null until the first proposal arrives, and each later proposal overwrites it.
     */
    var sessionProposalEvent: Pair<SessionProposal, VerifyContext>? = null
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so any
     * forwarding callback that arrives earlier fails.
     */
    private lateinit var onWalletSessionListener: OnWalletSessionListener

    /**
     * The listener is stored before the delegates are registered, so callbacks that arrive after
     * registration find it set.
     */
    fun initialize(onWalletSessionListener: OnWalletSessionListener) {
        this.onWalletSessionListener = onWalletSessionListener
        CoreClient.setDelegate(this)
        Web3Wallet.setWalletDelegate(this)
    }

    private val _walletEvents = MutableSharedFlow<Model>()
    val walletEvents: SharedFlow<Model> = _walletEvents.asSharedFlow()

    //-----------CoreClient.CoreDelegate Methods-----------
    override fun onPairingDelete(deletedPairing: Core.Model.DeletedPairing) = Unit

    //-----------Web3Wallet.WalletDelegate Methods---------------------------
    override fun onAuthRequest(authRequest: AuthRequest, verifyContext: VerifyContext) = Unit


    override fun onConnectionStateChange(state: Model.ConnectionState) {
        onWalletSessionListener.onConnectionStateChange(state)
    }

    override fun onError(error: Model.Error) = Unit

    override fun onSessionDelete(sessionDelete: Model.SessionDelete) {
        onWalletSessionListener.onSessionDelete(sessionDelete)
    }

    override fun onSessionExtend(session: Model.Session) = Unit


    override fun onSessionProposal(
        sessionProposal: SessionProposal,
        verifyContext: VerifyContext,
    ) {
        // This is stored before the listener is notified, so the listener can read
        // sessionProposalEvent during the call.
        sessionProposalEvent = Pair(sessionProposal, verifyContext)
        onWalletSessionListener.onSessionProposal(sessionProposal)
    }

    override fun onSessionRequest(
        sessionRequest: Model.SessionRequest, verifyContext: VerifyContext,
    ) {
        // verifyContext is dropped here, and only the request reaches the listener.
        onWalletSessionListener.onSessionRequest(sessionRequest)
    }

    override fun onSessionSettleResponse(settleSessionResponse: Model.SettledSessionResponse) = Unit

    override fun onSessionUpdateResponse(sessionUpdateResponse: Model.SessionUpdateResponse): Unit =
        Unit

}
