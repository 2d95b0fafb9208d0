/*
 * Publishes the edited MyWallet to observers as read-only LiveData.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galbedex.wallet.sdk.model.MyWallet

class EditWalletViewModel : ViewModel() {
    private val _walletNameLiveData = MutableLiveData<MyWallet>()
    val walletNameLiveData: LiveData<MyWallet>
        get() = _walletNameLiveData

    fun updateWallet(myWallet: MyWallet) {
        // postValue may be called off the main thread. If several posts land before delivery,
        // observers see only the last one.
        _walletNameLiveData.postValue(myWallet)
    }
}
