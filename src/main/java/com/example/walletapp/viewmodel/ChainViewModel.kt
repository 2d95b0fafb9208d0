/*
 * Stores the chosen Network. Observers of network are notified only when saveNetwork passes a
 * value that is not equal to the previous one.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

import com.galbedex.wallet.sdk.create.helpers.Network

class ChainViewModel : ViewModel() {
    private val _network = MutableLiveData<Network>()
    val network = _network.distinctUntilChanged()

    fun saveNetwork(network: Network) {
        _network.value = network
    }
}
