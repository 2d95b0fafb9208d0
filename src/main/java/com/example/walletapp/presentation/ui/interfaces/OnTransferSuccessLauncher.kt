/*
 * Signals a finished transfer, passing the token model, which may be null.
 */
package com.example.walletapp.presentation.ui.interfaces

import com.example.walletapp.presentation.ui.models.TokenResultModel

interface OnTransferSuccessLauncher {
    fun onTransferSuccess(tokenDataModel: TokenResultModel?)
}
