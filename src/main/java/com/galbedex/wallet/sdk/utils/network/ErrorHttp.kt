/*
 * One entry of ErrorResponse.errors; only its message is read.
 */
package com.galbedex.wallet.sdk.utils.network

data class ErrorHttp(var message: String? = null)
