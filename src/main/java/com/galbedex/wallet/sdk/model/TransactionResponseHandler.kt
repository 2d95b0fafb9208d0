package com.galbedex.wallet.sdk.model

/**
 * What a transfer log at a history position turned out to be: an NFT transfer (nftId holds the log
 * value) or an ERC-20 transfer with its token's symbol, decimals and amount.
 */
class TransactionResponseHandler(
    val position: Int,
    private val nftId: String?,
    private val tokenSymbol: String? = null,
    private val tokenDecimals: Int? = null,
    private val value: String? = null,
    private val isNftTransaction: Boolean
) {
    fun isNft(): Boolean = isNftTransaction

    fun getNftId(): String? = nftId

    fun getTokenSymbol(): String? = tokenSymbol

    fun getTokenDecimals(): Int? = tokenDecimals

    fun getAmount(): String? = value
}
