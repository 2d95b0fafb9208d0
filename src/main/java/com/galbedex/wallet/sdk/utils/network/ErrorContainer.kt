/*
 * Holds the validation error list that NetworkHandler reads from bodies with status 422.
 */
package com.galbedex.wallet.sdk.utils.network

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ErrorContainer(@SerializedName("errors") val errors: ArrayList<ErrorData>)
