/*
 * Holds one wallet transaction as parsed from JSON under the serialized names. It sorts the
 * transaction into native coin send, token or NFT transfer, approval, or contract interaction, and
 * builds display labels and formatted amounts from that. The sort depends on whether `value` is
 * null or "0" and on which event topics appear in `logs`. The flags `isNft`, `isTokenTransfer` and
 * `isWeb3InProgress` are set after parsing and decide the label for ambiguous log cases;
 * `isWeb3CallRequired` reports when they are still missing. `writeToParcel` and `Creator` must
 * handle the fields in the same order.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.example.walletapp.R
import com.example.walletapp.presentation.ui.utils.Constants
import com.example.walletapp.presentation.ui.utils.TransactionUtils
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.utils.Utils
import java.math.RoundingMode

data class WalletTransactionResultOthers(
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("from_address") var fromAddress: String? = null,
    @SerializedName("to_address") var toAddress: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("gas") var gas: String? = null,
    @SerializedName("gas_price") var gasPrice: String? = null,
    @SerializedName("block_timestamp") var blockTimestamp: String? = null,
    @SerializedName("logs") var logs: ArrayList<TransactionLogs> = ArrayList(),
    @SerializedName("gas_used") var gasUsed: String? = null,
    var isWeb3InProgress: Boolean? = null,
    var isNft: Boolean? = null,
    var nftIdIfNft: String? = null,
    var isTokenTransfer: Boolean? = null,
    var tokenAmountIfToken: String? = null,
    var tokenDecimalsIfToken: Int? = null,
    var tokenSymbolIfToken: String? = null,
    var isLoadMoreItem: Boolean? = null
) : Parcelable {
    val txHash get() = hash

    // First log whose topic0 is one of the relevant event topics
    val contractAddress get() = logs.firstOrNull { it.topic0 == Constants.TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE || it.topic0 == Constants.TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE || it.topic0 == Constants.TOPIC_TOKEN_TRANSFER_WEB3CASE }?.address
    /**
     * Uses the same topic filter as `contractAddress`, so both values come from the same first
     * matching log entry.
     */
    val logValue get() = logs.firstOrNull { it.topic0 == Constants.TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE || it.topic0 == Constants.TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE || it.topic0 == Constants.TOPIC_TOKEN_TRANSFER_WEB3CASE }?.logValue

    /**
     * Returns null when `value` is null or exactly "0". Otherwise `value` is treated as an amount
     * with 18 decimals and shown with 18 fraction digits when `showFull` is true, else 5.
     */
    fun getCoinValue(currency: String, showFull : Boolean = false): String? {
        var coinValue : String? = null
        if (isValueNotNullNotZero()){
            coinValue = Utils.GetPrice(value.toString(), "18", if(showFull) 18 else 5, currency, true)
        }
        return coinValue
    }

    fun formatDateFromTimestamp(): String? {
        val dateSetOn = TransactionUtils.formatedDateFromTimestamp(blockTimestamp)
        if (dateSetOn != null) return dateSetOn
        return null
    }

    fun calculatedGasFee(): String {
        // Throws if `gas` or `gasPrice` is null, or if the utility returns null. The total is
        // rounded half-up to 5 places, so 0.123456 becomes 0.12346. `toPlainString` keeps small
        // fees out of exponent notation.
        val totalGas = Utils.GetCalculatedGasPriceHistory(gas!!, gasPrice!!)
        val gasUSed = totalGas?.setScale(5, RoundingMode.HALF_UP)
        return gasUSed!!.toPlainString()
    }

    /**
     * A native coin send needs a non-zero `value` and no relevant event logs. The three Web3 cases
     * below need a null or "0" `value` instead.
     */
    fun isNativeCoin() = isValueNotNullNotZero() && !Constants.isRelevantLogsExists(logs)
    fun isNativeCoinIgnoreRelevance() = isValueNotNullNotZero()
    fun isTokenTransferWeb3Case() = isValueNullOrZero() && Constants.isTokenTransferWeb3Case(logs)
    fun isNFTOrTokenTransferWeb3Case() = isValueNullOrZero() && Constants.isNFTOrTokenTransferWeb3Case(logs)
    fun isNFTOrTokenApproveWeb3Case() = isValueNullOrZero() && Constants.isNFTOrTokenApproveWeb3Case(logs)

    /**
     * Returns the NFT ids of the first log whose ids are non-empty, or null when no log has any.
     */
    val nftIds: String? get() {
        logs.forEach {
            if (!it.nftIds.isNullOrEmpty()) {
                return it.nftIds;
            }
        }
        return null
    }

    fun haveValue() = isValueNotNullNotZero()

    /**
     * The comparison is on text, so only the exact string "0" counts as zero.
     */
    private fun isValueNotNullNotZero() = value != null && value != "0"
    private fun isValueNullOrZero() = value == null || value == "0"

    /**
     * Check this before `getAmountWithSymbol`, which throws when the token amount or symbol is
     * null.
     */
    fun haveAmountWithSymbol() = tokenAmountIfToken.isNullOrEmpty().not() && tokenSymbolIfToken.isNullOrEmpty().not()
    fun haveNftId() = nftIdIfNft.isNullOrEmpty().not()
    val nftId get() = nftIdIfNft.toString()
    fun getAmountWithSymbol(showFull: Boolean = false): String {
        // Shows the full token decimals when `showFull` is true, else 4 fraction digits.
        // `tokenDecimalsIfToken` must be non-null when `showFull` is set.
        val amount = Utils.GetPrice(tokenAmountIfToken!!, tokenDecimalsIfToken.toString(), if(showFull) tokenDecimalsIfToken!! else 4, tokenSymbolIfToken!!, true)
        return amount
    }
    fun getAmount(showFull: Boolean = false): String {
        // Same formatting as `getAmountWithSymbol` but with an empty currency, so no symbol is
        // added.
        val amount = Utils.GetPrice(tokenAmountIfToken!!, tokenDecimalsIfToken.toString(), if(showFull) tokenDecimalsIfToken!! else 4, "", true)
        return amount
    }
    /**
     * Throws when no token symbol has been set.
     */
    val symbol: String get() {
        return tokenSymbolIfToken!!
    }

    /**
     * Takes the amount from the given log but the decimals and symbol from this transaction.
     * Returns null when the log has no value.
     */
    fun getAmountWithSymbol(transactionLogs: TransactionLogs,showFull: Boolean = false): String? {
        if (transactionLogs.logValue.isNullOrEmpty().not()) {
            val amount = Utils.GetPrice(transactionLogs.logValue!!, tokenDecimalsIfToken.toString(), if(showFull) tokenDecimalsIfToken!! else 4, tokenSymbolIfToken!!, true)
            return amount
        }
        return null
    }

    /**
     * True only while all three Web3 flags are still null and the transaction falls into one of
     * the ambiguous log cases. Setting `isWeb3InProgress` to either value makes it false, so the
     * lookup is not repeated.
     */
    val isWeb3CallRequired get() = isNft == null && isTokenTransfer == null && isWeb3InProgress == null && (isNFTOrTokenTransferWeb3Case() || isNFTOrTokenApproveWeb3Case() || isTokenTransferWeb3Case())
    val isWeb3CallInProgress get() = isWeb3InProgress == true
    /**
     * A contract interaction is one of three cases: several relevant logs, a zero value with no
     * relevant logs, or a non-zero value together with relevant logs.
     */
    fun isContractInteraction() = Constants.isMultipleRelevantLogs(logs) || (!isNativeCoinIgnoreRelevance() && !Constants.isRelevantLogsExists(logs)) || (isNativeCoinIgnoreRelevance() && Constants.isRelevantLogsExists(logs))
    fun isNativeOrTokenTransfer() = isNativeCoin() || isTokenTransfer == true
    fun isNFTTransfer() = Constants.isNFTTransfer(logs)
    fun isNftApproved() = Constants.isSingleRelevantLogAndEqualsTo(logs, Constants.TOPIC_APPROVED_NFT)

    /**
     * Branches are tried in order and the first match wins, which is why the contract interaction
     * check must stay first. Example: `value` "0" with one token-transfer log and
     * `isTokenTransfer` unset gives "", until the Web3 result sets the flag.
     */
    fun transferLabel(): String {
        return if (isContractInteraction()){
            "Contract Interaction"
        } else if(isNativeCoin()){
            "Sent"
        } else if(isNFTTransfer()){
            "Sent NFT"
        } else if(isNftApproved()){
            "Approved"
        } else if(isTokenTransferWeb3Case()){
            // An empty label means the Web3 lookup has not yet said what the transferred asset is.
            if (isTokenTransfer == true){
                "Sent Token"
            } else {
                ""
            }
        } else if(isNFTOrTokenTransferWeb3Case()){
            // `isNft` is checked before `isTokenTransfer`, so if both are true the label is "Sent
            // NFT".
            if (isNft == true){
                "Sent NFT"
            } else if (isTokenTransfer == true){
                "Sent Token"
            } else {
                ""
            }
        } else if(isNFTOrTokenApproveWeb3Case()){
            if (isNft == true){
                "Approved NFT"
            } else if (isTokenTransfer == true){
                "Approved Token"
            } else {
                ""
            }
        } else {
            "Contract Interaction"
        }
    }

    /**
     * When there are no logs, a blank `TransactionLogs` is classified instead. It is added only if
     * it matches one of the cases, so the result can be empty.
     */
    fun getLogsList(nativeCurrency: String? = null): ArrayList<TransactionLogs> {
        val transactionList = ArrayList<TransactionLogs>()
        if (logs.size > 0) {
            logs.forEach {
                val list = getTransactionLog(it, nativeCurrency)
                if (list != null) {
                    transactionList.add(list)
                }
            }
        } else {
            val item = getTransactionLog(TransactionLogs(), nativeCurrency)
            if (item != null) {
                transactionList.add(item)
            }
        }
        return transactionList
    }

    /**
     * Changes the given log in place, and sets `from` and `to` even when it returns null. The
     * first matching branch wins, so an ERC-1155 transfer is never treated as an approval.
     */
    private fun getTransactionLog(transactionLogs: TransactionLogs, nativeCurrency: String? = null): TransactionLogs? {
        transactionLogs.from = fromAddress
        transactionLogs.to = toAddress
        return when {
            transactionLogs.isErc1155Transfer -> {
                transactionLogs.isNFTTransfer = true
                transactionLogs.icon = R.drawable.ic_sent_nft_history
                transactionLogs
            }
            transactionLogs.isApprovedNFT -> {
                transactionLogs.icon = R.drawable.ic_sent_history
                transactionLogs.isNFTApproved = true
                transactionLogs
            }
            transactionLogs.isTokenTransferWeb3Case -> {
                transactionLogs.icon = R.drawable.ic_sent_history
                transactionLogs
            }
            transactionLogs.isNFTOrTokenTransferWeb3Case -> {
                transactionLogs.icon = R.drawable.ic_sent_history
                transactionLogs
            }
            transactionLogs.isNFTOrTokenApproveWeb3Case -> {
                transactionLogs.icon = R.drawable.ic_sent_history
                transactionLogs
            }
            else -> null
        }
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Every write here must stay in step with `createFromParcel`. Adding or reordering a field on
     * one side only would shift every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(fromAddress)
        parcel.writeString(toAddress)
        parcel.writeString(value)
        parcel.writeString(gas)
        parcel.writeString(gasPrice)
        parcel.writeString(blockTimestamp)
        // The log count is written first so the reader knows how many `TransactionLogs` entries
        // follow.
        parcel.writeInt(logs.size)
        logs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(gasUsed)
        parcel.apply {
            // A nullable value is written as a presence int: 0 for null, or 1 followed by the
            // value. Each such field uses one or two ints.
            if (isWeb3InProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isWeb3InProgress == true) 1 else 0)
            }
        }
        parcel.apply {
            if (isNft == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isNft == true) 1 else 0)
            }
        }
        parcel.writeString(nftIdIfNft)
        parcel.apply {
            if (isTokenTransfer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTokenTransfer == true) 1 else 0)
            }
        }
        parcel.writeString(tokenAmountIfToken)
        parcel.apply {
            if (tokenDecimalsIfToken == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tokenDecimalsIfToken!!)
            }
        }
        parcel.writeString(tokenSymbolIfToken)
        parcel.apply {
            if (isLoadMoreItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLoadMoreItem == true) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<WalletTransactionResultOthers> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionResultOthers {
            // Kotlin evaluates named arguments in the order they are written at the call site.
            // This list must therefore keep the exact order used by `writeToParcel`.
            return WalletTransactionResultOthers(
                hash = parcel.readString(),
                fromAddress = parcel.readString(),
                toAddress = parcel.readString(),
                value = parcel.readString(),
                gas = parcel.readString(),
                gasPrice = parcel.readString(),
                blockTimestamp = parcel.readString(),
                logs = parcel.readInt().let { size ->
                    ArrayList<TransactionLogs>(size).apply {
                        // Reads exactly as many logs as the count written, each one through the
                        // log type's own creator.
                        repeat(size) {
                            add(TransactionLogs.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                gasUsed = parcel.readString(),
                isWeb3InProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isNft = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nftIdIfNft = parcel.readString(),
                isTokenTransfer = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tokenAmountIfToken = parcel.readString(),
                tokenDecimalsIfToken = if (parcel.readInt() == 0) null else parcel.readInt(),
                tokenSymbolIfToken = parcel.readString(),
                isLoadMoreItem = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Creates an array of nulls of the requested size for the parcel machinery to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<WalletTransactionResultOthers?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionResultOthers> = Creator()
    }
}
