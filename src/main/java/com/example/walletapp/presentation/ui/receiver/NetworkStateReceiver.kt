package com.example.walletapp.presentation.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.walletapp.presentation.ui.utils.Utils

/**
 * Registered for connectivity changes; on each broadcast it checks whether a network is usable
 * and tells the listener.
 */
class NetworkStateReceiver(private val networkStateListener: NetworkStateListener) : BroadcastReceiver() {

    interface NetworkStateListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Utils.IsNetworkAvailable(context)) {
            networkStateListener.onNetworkAvailable()
        } else {
            networkStateListener.onNetworkUnavailable()
        }
    }
}
