/*
 * Reports a clicked other-chain transaction item with its position and result model.
 */
package com.example.walletapp.presentation.ui.interfaces

import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers

interface  OnOtherChainItemClickListener<T> {
    fun onOtherChainItemClick(position: Int , data : WalletTransactionResultOthers)
}
