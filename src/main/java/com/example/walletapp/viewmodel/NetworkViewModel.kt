/*
 * Tracks connectivity as LiveData that starts at false and is flipped by NetworkStateReceiver
 * callbacks. Callers get only the read-only view, through isConnected().
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.walletapp.presentation.ui.receiver.NetworkStateReceiver

class NetworkViewModel : ViewModel(), NetworkStateReceiver.NetworkStateListener {

    private val _isConnected = MutableLiveData<Boolean>()
    private val isConnected: LiveData<Boolean> = _isConnected

    init {
        _isConnected.value = false
    }

    fun isConnected(): LiveData<Boolean> {
        return isConnected
    }

    /**
     * postValue lets the receiver call this from any thread, and the value reaches observers on
     * the main thread.
     */
    override fun onNetworkAvailable() {
        _isConnected.postValue(true)
    }

    override fun onNetworkUnavailable() {
        _isConnected.postValue(false)
    }
}
