/*
 * Reports the exception raised when a transaction times out.
 */
package com.galbedex.wallet.sdk.listener

interface WebTimeoutErrorListener {
    fun onTransactionTimeoutError(e: Exception)
}
