/*
 * Holds one page of wallet transactions along with its total, page number, page size and cursor,
 * as read from JSON by Gson and passed on as a Parcelable. Each nullable Int is written as a 0 or
 * 1 presence flag, followed by the value only when the flag is 1. The transactions come after
 * these, as a count and then each item's own parcel data. createFromParcel must read everything in
 * exactly this order.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletTransactionResult(
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("page_size")
    var pageSize: Int? = null,
    @SerializedName("cursor")
    var cursor: Int? = null,
    @SerializedName("formattedResults")
    var formattedResults: ArrayList<WalletTransaction> = ArrayList(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For total = 42 the parcel gets 1 and then 42; for null it gets only 0, with no value
            // after it.
            if (total == null) writeInt(0) else {
                writeInt(1)
                writeInt(total!!)
            }
            if (page == null) writeInt(0) else {
                writeInt(1)
                writeInt(page!!)
            }
            if (pageSize == null) writeInt(0) else {
                writeInt(1)
                writeInt(pageSize!!)
            }
            if (cursor == null) writeInt(0) else {
                writeInt(1)
                writeInt(cursor!!)
            }
            writeInt(formattedResults.size)
            formattedResults.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletTransactionResult> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionResult {
            return parcel.run {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value, which matches the write order.
                WalletTransactionResult(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readInt().let { count ->
                        ArrayList<WalletTransaction>(count).apply {
                            repeat(count) {
                                // Each transaction is read through WalletTransaction.CREATOR,
                                // which must consume the same bytes that
                                // WalletTransaction.writeToParcel wrote.
                                this.add(WalletTransaction.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<WalletTransactionResult?> = arrayOfNulls(size)
    }

}
