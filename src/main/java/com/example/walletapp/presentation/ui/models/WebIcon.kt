/*
 * Describes a web icon by its url, size and format so that it can be passed as a Parcelable. Url
 * and format go through writeString, which stores null as it is, while width and height each get a
 * 0 or 1 presence flag before their value.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

data class WebIcon(
    var url: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var format: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(url)
            if (width == null) writeInt(0) else {
                writeInt(1)
                writeInt(width!!)
            }
            if (height == null) writeInt(0) else {
                writeInt(1)
                writeInt(height!!)
            }
            writeString(format)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebIcon> {
        override fun createFromParcel(parcel: Parcel): WebIcon {
            return parcel.run {
                // Arguments are evaluated in order, so the two flag-and-value pairs are read
                // between the url and the format, just as they were written.
                WebIcon(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<WebIcon?> {
            return arrayOfNulls(size)
        }
    }

}
