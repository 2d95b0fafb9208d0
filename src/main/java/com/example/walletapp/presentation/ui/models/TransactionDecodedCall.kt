/*
 * Holds a decoded call's label and its list of parameters and moves them through an Android
 * Parcel. writeToParcel writes the label, then the parameter count, then each parameter with
 * writeParcelable. The Parcel constructor reads them back in that same order.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDecodedCall(
    @SerializedName("label") var label: String? = null,
    @SerializedName("params") var params: ArrayList<TransactionParams> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<TransactionParams>(size)
            for (i in 0 until size) {
                // readParcelable resolves the class name that writeParcelable stored, using this
                // class's loader. A null entry would make the cast throw.
                list.add(parcel.readParcelable<TransactionParams>(TransactionDecodedCall::class.java.classLoader) as TransactionParams)
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(params.size)
        params.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionDecodedCall> {
        override fun createFromParcel(parcel: Parcel): TransactionDecodedCall {
            return TransactionDecodedCall(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDecodedCall?> {
            return arrayOfNulls(size)
        }
    }

}
