package com.galbedex.wallet.sdk.listener

/**
 * Tells whether a transfer log belongs to an ERC-20 token or to an NFT. value is the log value.
 */
interface BlockChainTransactionProcessorListener {
    fun isNftTransaction(position: Int, value: String)
    fun isTokenTransfer(position: Int, symbol: String, decimals: Int, value: String)
}
