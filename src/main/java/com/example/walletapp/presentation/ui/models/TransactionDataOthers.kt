/*
 * Holds one page of transaction results together with its page size, page number and cursor, and
 * flattens it into a Parcel for passing between Android components. Each nullable int comes after
 * a 0/1 presence flag. The cursor string follows, then a count and each result written inline. The
 * Parcel constructor reads these back in the same sequence, so the two methods must change
 * together.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDataOthers(
    @SerializedName("page_size") var pageSize: Int? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("cursor") var cursor: String? = null,
    @SerializedName("result") var result: ArrayList<WalletTransactionResultOthers> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        kotlin.run {
            // The count written by writeToParcel decides how many records follow. For a count of
            // 3, exactly three records are read with the result type's CREATOR.
            val size = parcel.readInt()
            val list = ArrayList<WalletTransactionResultOthers>(size)
            for (i in 0 until size) {
                list.add(WalletTransactionResultOthers.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize!!)
        }
        if (page == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(page!!)
        }
        parcel.writeString(cursor)
        // Items go out with no per-item null marker or class name, which matches the direct
        // CREATOR reads in the constructor.
        parcel.writeInt(result.size)
        result.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionDataOthers> {
        override fun createFromParcel(parcel: Parcel): TransactionDataOthers =
            TransactionDataOthers(parcel)

        override fun newArray(size: Int): Array<TransactionDataOthers?> = arrayOfNulls(size)
    }

}
