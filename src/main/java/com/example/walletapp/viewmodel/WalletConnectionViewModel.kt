/*
 * Shares the latest wallet connection Status as LiveData for callers to set and observe.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galbedex.wallet.sdk.utils.Status

class WalletConnectionViewModel: ViewModel() {
    val walletConnection = MutableLiveData<Status>()
}
