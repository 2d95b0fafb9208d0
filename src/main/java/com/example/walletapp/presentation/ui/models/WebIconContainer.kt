/*
 * Holds a URL and an optional list of WebIcon entries, picks the widest icon's URL, and writes
 * itself to a Parcel and reads it back. writeToParcel and CREATOR.createFromParcel must use the
 * same order: url, a 0 or 1 presence flag, then the size and each icon.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

data class WebIconContainer(var url: String?=null, private var icons : ArrayList<WebIcon>?=null):
    Parcelable {


    /**
     * Returns the url of the icon with the largest non-null width. For widths 32, null and 64 it
     * returns the 64 entry's url. A null list, or one with no sized icons, gives null.
     */
    fun getBestIcon() : String? {
        var icon : String? = null
        var lastWdith = 0

        this.icons?.let {
            it.forEach {
                if(it.width != null && (it.width!! > lastWdith || lastWdith == 0)){
                    icon = it.url
                    lastWdith = it.width!!
                }
            }
        }

        return icon
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        this.icons?.let {
            // The flag keeps a null list null after the round trip, where it could otherwise come
            // back as an empty list.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebIconContainer> {
        override fun createFromParcel(parcel: Parcel): WebIconContainer {
            return WebIconContainer(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    arrayListOf<WebIcon>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(WebIcon.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<WebIconContainer?> {
            return arrayOfNulls(size)
        }
    }
}
