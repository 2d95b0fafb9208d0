/*
 * Parcelable token contract record; Gson maps the token_contract_address key onto
 * tokenContractAddress.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Decimals stays a String, so numeric use needs parsing first.
 */
@Parcelize
data class TokenContractDetails(
    @SerializedName("token_contract_address")
    var tokenContractAddress: String? = null,
    @SerializedName("symbol")
    var symbol: String? = null,
    @SerializedName("decimals")
    var decimals: String? = null
) : Parcelable
