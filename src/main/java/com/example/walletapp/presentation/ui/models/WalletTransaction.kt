/*
 * Holds one wallet transaction as parsed from JSON by Gson and passes it between Android
 * components as a Parcelable. Classification checks read the native `value` and the token data in
 * `details` to decide whether the transaction is a native coin send, a token transfer, an NFT
 * transfer or a contract interaction. `transferLabel` depends on the order in which those checks
 * run. The display helpers turn the raw string fields into text. The parcel constructor and
 * `writeToParcel` must keep the same field order.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.example.walletapp.presentation.ui.utils.TransactionUtils
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class WalletTransaction(
    @SerializedName("transaction_hash") var transactionHash: String? = null,
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("from_address") var fromAddress: String? = null,
    @SerializedName("to_address") var toAddress: String? = null,
    @SerializedName("gas") var gas: String? = null,
    @SerializedName("gas_price") var gasPrice: String? = null,
    @SerializedName("nonce") var nonce: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("block_number") var blockNumber: Int? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("details") var details: TransactionDetails? = null,
    var currency: String = "USDT",
    var toAddressReceiver: String? = null,
    var txAddress: String? = null,
    var isLoadMoreItem: Boolean? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order `writeToParcel` writes them. Each nullable Boolean,
     * Int or details object is preceded by a presence int, so a status of true reads as 1 then 1
     * and a null status reads as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { TransactionDetails.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    // Also stores the resolved hash in txAddress
    fun getTxHash(): String? {
        // `transactionHash` wins unless it is null or empty, so an empty `transactionHash` with
        // `hash` set resolves to `hash`.
        txAddress = if (transactionHash.isNullOrEmpty()) hash else transactionHash
        return txAddress
    }

    /**
     * Parses `timestamp` as UTC and formats it as day/month/year. The output formatter uses the
     * device default time zone, so the printed day follows local time.
     */
    fun formatDateFromTimestamp(): String? {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val outputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Any failure, including a null `timestamp` passed to `parse`, prints the stack trace and
        // returns null.
        return try {
            val date = inputDateFormat.parse(timestamp)
            outputDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A native coin send needs a nonzero value and neither a token amount nor token ids.
     */
    fun isNativeCoin(): Boolean {
        if (this.value == null || this.value == "0") return false
        return (this.details?.tokenAmount.isNullOrEmpty() && this.details?.tokenIds.isNullOrEmpty())
    }

    /**
     * True when at least two of the three signals are present: nonzero value, nonzero token amount
     * and non-empty token ids.
     */
    fun isContractInteraction(): Boolean {
        val isValueNotZero = this.value != null && this.value != "0"
        val isTokenAmountNotZero =
            this.details?.tokenAmount != null && this.details?.tokenAmount != "0"
        val isTokenIdsNotEmpty = !this.details?.tokenIds.isNullOrEmpty()
        return ((isValueNotZero && isTokenAmountNotZero) || (isValueNotZero && isTokenIdsNotEmpty) || (isTokenAmountNotZero && isTokenIdsNotEmpty))
    }

    /**
     * Only applies when value is "0" or null. The token amount must be non-empty and not "0", with
     * no token ids and no quantities.
     */
    fun isTokenTransfer(): Boolean {
        if (value != "0" && value != null) return false
        val isTokenAmountValid =
            !this.details?.tokenAmount.isNullOrEmpty() && this.details?.tokenAmount != "0"
        val isTokenIdsAndQuantitiesEmpty = this.details?.tokenIds.isNullOrEmpty() &&
                this.details?.quantities.isNullOrEmpty()
        return isTokenAmountValid && isTokenIdsAndQuantitiesEmpty
    }

    /**
     * Needs a zero or absent value and at least one token id. If a nonzero token amount is also
     * present, it counts as NFT only when the contract list is non-empty and no entry has both a
     * symbol and decimals.
     */
    fun isNftTransfer(): Boolean {
        return if (this.value == "0" || this.value == null) {
            if (this.details?.tokenIds.isNullOrEmpty()) false
            else if (this.details?.tokenAmount != null && this.details?.tokenAmount != "0") {
                if (this.details?.tokenContractDetailsList.isNullOrEmpty()) false
                else this.details?.tokenContractDetailsList?.firstOrNull {
                    !it.symbol.isNullOrEmpty() && !it.decimals.isNullOrEmpty()
                } == null
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Returns "NFT ID: x" only for exactly one id. Zero ids or several ids give "...".
     */
    fun getNftId(): String {
        if (this.details?.tokenIds.isNullOrEmpty() ||
            this.details?.tokenIds?.size != 1
        ) return "..."
        return "NFT ID: ${this.details?.tokenIds?.get(0)}"
    }

    /**
     * Several ids are joined with ", ", so ids 7 and 9 give "7, 9". One id gives its string form,
     * and none gives null.
     */
    fun getNftIds(): String? {
        return when {
            (this.details?.tokenIds?.size ?: 0) > 1 -> this.details?.tokenIds?.joinToString(", ")
            !this.details?.tokenIds.isNullOrEmpty() -> this.details?.tokenIds?.get(0)
                .toString()
            else -> null
        }
    }

    /**
     * Follows the same rules as `getNftIds`, applied to `quantities`.
     */
    fun getNftQuantities(): String? {
        return when {
            (this.details?.quantities?.size ?: 0) > 1 -> this.details?.quantities?.joinToString(", ")
            !this.details?.quantities.isNullOrEmpty() -> this.details?.quantities?.get(0)
                .toString()
            else -> null
        }
    }

    /**
     * Requires `details` and its contract list to be non-null. Returns a single space when no
     * entry has a symbol.
     */
    fun getTokenSymbol(): String {
        val tokenContractData = this.details?.tokenContractDetailsList!!
        return if (tokenContractData.isEmpty()) " "
        else tokenContractData.firstOrNull { it.symbol != null }?.symbol ?: " "
    }


    /**
     * Returns null for a zero or missing value. Otherwise it passes the raw value with "18" as
     * decimals and a precision of 18 or 5 to `Utils.GetPrice`.
     */
    fun getCoinValue(currency: String, showFull: Boolean = false): String? {
        return if (this.value == null || this.value == "0") null
        else Utils.GetPrice(
            this.value.toString(),
            18.toString(),
            if (showFull) 18 else 5,
            currency,
            true
        )
    }

    fun haveValue() = this.value != null && this.value != "0"


    /**
     * The contract list is dereferenced before the amount check, so it must be non-null even when
     * the token amount is zero.
     */
    fun getTokenValue(showFull: Boolean = false): String? {
        val tokenContractData = this.details?.tokenContractDetailsList!!
        return if (this.details?.tokenAmount != null && this.details?.tokenAmount != "0") {
            if (tokenContractData.isEmpty()) null
            else {
                // Takes the decimals of the first contract entry that has them. That same count is
                // the precision when `showFull` is true, otherwise 4.
                val decimal =
                    tokenContractData.firstOrNull { it.decimals != null }?.decimals
                if (decimal == null) null
                else Utils.GetPrice(
                    this.details!!.tokenAmount!!,
                    decimal,
                    if (showFull) decimal.toInt() else 4,
                    this.getTokenSymbol(),
                    true
                )
            }

        } else null
    }


    /**
     * Checks run in order and the first match wins. For example, a nonzero value with a nonzero
     * token amount fails the first three checks and is labelled a contract interaction.
     */
    fun transferLabel(): String {
        return if (this.isNativeCoin()) {
            "Sent"
        } else if (this.isTokenTransfer()) {
            "Sent"
        } else if (this.isNftTransfer()) {
            "Sent NFT"
        } else if (this.isContractInteraction()) {
            "Contract interaction"
        } else {
            "null"
        }
    }



    /**
     * Requires both `gas` and `gasPrice` to be non-null.
     */
    fun calculatedGasFee(): String? {
        return TransactionUtils.calculateGasFee(gas!!, gasPrice!!)
    }

    fun getAmount(): String? {
        // `$$gas` is a literal dollar sign followed by `gas`, so a null `gas` yields "$null".
        return "$$gas"
    }

    fun getTransactionAmountWithCoin(): String {
        // Concatenating a null `gas` yields "null ETH".
        var transactionAmount = this.gas + " ETH"
        return transactionAmount
    }

    fun getOwnerAddress(): String {
        var address = "EVM #1(39F2)"
        return address
    }

    /**
     * A null `gasPrice` becomes an empty string, and parsing it throws `NumberFormatException`.
     */
    fun getSpendAmount(): String {
        var value: String
        try {
            val doubleValue = gasPrice.orEmpty().toDouble()
            value = when {
                // Values of at least 1e9 are divided by 1e9, so 2.5e9 with the default currency
                // gives "2.5 USDT". Smaller values print as a raw double such as "1000.0 USDT".
                doubleValue >= 1e9 -> {
                    val billionValue = doubleValue / 1e9
                    "$billionValue ${currency}"
                }

                doubleValue >= 1e12 -> {
                    val trillionValue = doubleValue / 1e15
                    "$trillionValue ${currency}"
                }

                else -> {
                    "$doubleValue ${currency}"
                }
            }
        } catch (e: NumberFormatException) {
            // Only a missing or non-numeric string reaches this message.
            value = "Invalid input. Please provide a valid number in string format."
        }
        return value
    }


    /**
     * Writes a presence int before each nullable Boolean, Int and details object. This order must
     * mirror the parcel constructor exactly, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionHash)
        parcel.writeString(hash)
        parcel.writeString(fromAddress)
        parcel.writeString(toAddress)
        parcel.writeString(gas)
        parcel.writeString(gasPrice)
        parcel.writeString(nonce)
        parcel.writeString(value)
        parcel.writeInt(if (status != null) 1 else 0)
        status?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (blockNumber != null) 1 else 0)
        blockNumber?.let { parcel.writeInt(it) }
        parcel.writeString(timestamp)
        parcel.writeInt(if (details != null) 1 else 0)
        details?.writeToParcel(parcel, flags)
        parcel.writeString(currency)
        parcel.writeString(toAddressReceiver)
        parcel.writeString(txAddress)
        parcel.writeInt(if (isLoadMoreItem != null) 1 else 0)
        isLoadMoreItem?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because the Parcelable mechanism looks up a static `CREATOR`
     * field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WalletTransaction> {
        override fun createFromParcel(parcel: Parcel): WalletTransaction = WalletTransaction(parcel)
        override fun newArray(size: Int): Array<WalletTransaction?> = arrayOfNulls(size)
    }
}
