/*
 * Holds two separate transaction lists as LiveData, one of WalletTransaction and one of
 * WalletTransactionResultOthers. Callers set and observe each one independently.
 */
package com.example.walletapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.walletapp.presentation.ui.models.WalletTransaction
import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers

class TransactionHistoryViewModel : ViewModel() {
    val transactionList = MutableLiveData<ArrayList<WalletTransaction>>()
    val transactionListOthers = MutableLiveData<ArrayList<WalletTransactionResultOthers>>()
}
