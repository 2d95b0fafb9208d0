/*
 * Carries a named, typed parameter whose value can arrive from JSON as any type and is parcelled
 * as its string form. The value getter removes every square bracket from that string, so a list
 * value printed as [1, 2] reads as 1, 2.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class TransactionParams : Parcelable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("value")
    private var rawValue: Any? = null
    val value: String get() = rawValue.toString().replace("[", "").replace("]", "")

    protected constructor(parcel: Parcel) {
        name = parcel.readString()
        type = parcel.readString()
        rawValue = parcel.readString()
    }


    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(type)
            // rawValue is written as a string, so after a round trip through a parcel it holds
            // that string rather than its original type.
            writeString(rawValue.toString())
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionParams> {
        override fun createFromParcel(parcel: Parcel) = TransactionParams(parcel)
        override fun newArray(size: Int): Array<TransactionParams?> = arrayOfNulls(size)

    }
}
