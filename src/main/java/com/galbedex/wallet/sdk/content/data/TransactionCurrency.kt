/*
 * Carries a token's symbol, decimal count and optional contract address inside a Transaction, and
 * parcels them in a fixed order that the Parcel constructor mirrors.
 */
package com.galbedex.wallet.sdk.content.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent currency of token in a transaction
 *
 */
data class TransactionCurrency(
    val symbol: String,
    val decimals: Int,
    val address: String?
) : Parcelable {

    /**
     * symbol is non-null, so the !! throws if a null string was written in the first position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(symbol)
        parcel.writeInt(decimals)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<TransactionCurrency> {
        override fun createFromParcel(parcel: Parcel): TransactionCurrency {
            return TransactionCurrency(parcel)
        }

        override fun newArray(size: Int): Array<TransactionCurrency?> {
            return arrayOfNulls(size)
        }
    }
}
