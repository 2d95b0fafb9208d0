/*
 * Delivers a newly added custom token model to the listener.
 */
package com.example.walletapp.presentation.ui.interfaces

import com.example.walletapp.presentation.ui.models.CustomTokenDataModel

interface OnNewTokenAddedListener {
    fun onNewToken(customTokenDataModel: CustomTokenDataModel)
}
