/*
 * Holds one BrowserHistoryDataModel as mutable LiveData that any holder of the ViewModel can set
 * or observe.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel

class BrowserHistoryViewModel : ViewModel() {
    val historyLiveData = MutableLiveData<BrowserHistoryDataModel>()
}
