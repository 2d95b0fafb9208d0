/*
 * Shares the selected MyWallet and a Boolean balance-refresh flag as LiveData that callers set and
 * observe.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galbedex.wallet.sdk.model.MyWallet

class MyWalletViewModel: ViewModel() {
    val selectedWallet = MutableLiveData<MyWallet>()
    val updateBalance = MutableLiveData<Boolean>()
}
