/*
 * Holds the current list of TokenResultModel entries as LiveData that callers replace and observe.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.walletapp.presentation.ui.models.TokenResultModel

class TokensViewModel : ViewModel() {
    val tokenList = MutableLiveData<ArrayList<TokenResultModel>>()
}
