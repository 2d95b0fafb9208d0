/*
 * Holds one validation error entry. The JSON key msg maps to message, which NetworkHandler copies
 * into ErrorResponse.
 */
package com.galbedex.wallet.sdk.utils.network

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("value")
    val value: String,
    @SerializedName("msg")
    val message: String,
    @SerializedName("param")
    val param: String,
    @SerializedName("location")
    val location: String
)
