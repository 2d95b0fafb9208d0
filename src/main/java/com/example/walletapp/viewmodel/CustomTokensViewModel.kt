/*
 * Shares one CustomTokenDataModel through mutable LiveData that callers both set and observe
 * directly.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.walletapp.presentation.ui.models.CustomTokenDataModel

class CustomTokensViewModel: ViewModel() {
    val customToken = MutableLiveData<CustomTokenDataModel>()
}
