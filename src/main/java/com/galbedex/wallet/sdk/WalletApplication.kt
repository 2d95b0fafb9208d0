/*
 * Sets up the SDK at startup. init first starts the WalletConnect core and Web3Wallet clients. It
 * then stores the base URL and environment flag in process-wide companion fields. Last, it hands
 * the context, receiver and listeners to the WebSocketManager singleton. Code that reads BASE_URL
 * or IS_DEV_ENVIRONMENT sees their defaults until init has run.
 */
package com.galbedex.wallet.sdk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context

import com.galbedex.wallet.sdk.listener.WebConnectionStatusListener
import com.galbedex.wallet.sdk.listener.WebTimeoutErrorListener
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet

class WalletApplication {

    fun init(context: Context, application: Application, BASE_URL: String, IS_DEV_ENVIRONMENT: Boolean, broadcastReceiver: BroadcastReceiver, walletConnectionStatusListener: WebConnectionStatusListener, webTimeoutErrorListener: WebTimeoutErrorListener) {
        initWalletConnectV2(application)
        // The parameters share the companion properties' names, so the class qualifier makes these
        // assignments target the companion rather than the read-only parameters.
        WalletApplication.BASE_URL = BASE_URL
        WalletApplication.IS_DEV_ENVIRONMENT = IS_DEV_ENVIRONMENT
        WebSocketManager.getInstance().initializeWebSocket(
            context,
            application,
            broadcastReceiver,
            walletConnectionStatusListener,
            webTimeoutErrorListener
        )
    }

    private fun initWalletConnectV2(application: Application) {
        val projectId = "YOUR_WALLETCONNECT_PROJECT_ID"
        val relayUrl = "relay.walletconnect.com"
        // The relay address is a secure WebSocket URL with the project id as a query parameter.
        val serverUrl = "wss://$relayUrl?projectId=$projectId"
        val appMetaData = Core.Model.AppMetaData(
            name = "Kotlin Wallet",
            description = "Kotlin Wallet Implementation",
            url = "kotlin.wallet.walletconnect.com",
            icons = listOf("https://raw.githubusercontent.com/WalletConnect/walletconnect-assets/master/Icon/Gradient/Icon.png"),
            redirect = "kotlin-web3wallet:/request"
        )

        CoreClient.initialize(
            metaData = appMetaData,
            relayServerUrl = serverUrl,
            connectionType = ConnectionType.AUTOMATIC,
            application = application,
            onError = { error ->
                println(error)
            }
        )

        // Web3Wallet is given CoreClient as its core, so this call has to follow
        // CoreClient.initialize. Errors from either are only printed to standard output.
        Web3Wallet.initialize(Wallet.Params.Init(core = CoreClient), onSuccess = { }, onError = { error ->
            println(error)
        })

    }

    companion object {
        var BASE_URL: String = ""
        var IS_DEV_ENVIRONMENT: Boolean = true
    }
}
