/*
 * Callback contract through which blockchain requests report history failures, errors with
 * optional detail and cause, and numeric status updates such as the NFT transfer codes below.
 */
package com.galbedex.wallet.sdk.blockchain

interface OnBlockChainRequestListener {

    fun onTransactionHistoryError()
    fun onError(error: String, errorDetail: String? = null, exception: Exception? = null, throwable: Throwable? = null)
    fun onStatusUpdate(status: Int, message: String? = null, nftModelData: Any? = null)

    companion object {
        // Status codes passed to onStatusUpdate.
        const val NFT_TRANSFER_STARTED = 4
        const val NFT_TRANSFER_FAILED = 7
        const val NFT_TRANSFER_SUCCESS = 8
    }}
