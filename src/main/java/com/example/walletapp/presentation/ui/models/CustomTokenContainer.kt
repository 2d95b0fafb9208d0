/*
 * Parcelable wrapper with a status, a message and an optional list of custom tokens.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTokenContainer(
    var status: Int? = null,
    var message: String? = null,
    var data: ArrayList<CustomTokenDataModel>? = null
) : Parcelable
