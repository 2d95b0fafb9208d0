/*
 * Carries a status code, a message and an optional transaction result, and is parcelled by hand.
 * Each nullable field is written behind a 0/1 presence flag. The nested result is written inline
 * with its own writeToParcel and read back through its CREATOR, so both sides must stay in step.
 * getWalletTransaction gives the formatted transaction list, or a new empty list.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionContainer(
    var status: Int? = null,
    var message: String? = null,
    var data: WalletTransactionResult? = null,
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) WalletTransactionResult.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentStatus = status
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStatus)
        }
        parcel.writeString(message)
        val currentData = data
        if (currentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The result is written inline rather than with writeParcelable, so no class name goes
            // into the parcel; the constructor reads it straight through
            // WalletTransactionResult.CREATOR.
            currentData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Never returns null: a missing data or a missing formattedResults both give a new empty list.
     */
    fun getWalletTransaction(): ArrayList<WalletTransaction> {
        if (data?.formattedResults != null) {
            return this.data!!.formattedResults!!
        }
        return arrayListOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionContainer> {
        override fun createFromParcel(parcel: Parcel): TransactionContainer {
            return TransactionContainer(parcel)
        }

        override fun newArray(size: Int): Array<TransactionContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionContainer> = Creator()
    }
}
