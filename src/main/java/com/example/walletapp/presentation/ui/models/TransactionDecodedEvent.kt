/*
 * Holds a decoded event's label and parameters and moves them through an Android Parcel in the
 * same layout as the decoded call model. It also offers lookups that pick out a parameter by role.
 * Each lookup scans params in list order and returns the first match or null, so when two
 * parameters qualify the earlier one wins. The value and approved lookups compare names exactly,
 * while the sender and recipient lookups ignore case and accept several alternative names.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDecodedEvent(
    @SerializedName("label") var label: String? = null,
    @SerializedName("params") var params: ArrayList<TransactionParams> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<TransactionParams>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<TransactionParams>(TransactionDecodedEvent::class.java.classLoader) as TransactionParams)
            }
            list
        }
    )

    fun getValueParms(): TransactionParams? {
        for (parm in params) {
            // The comparison is case-sensitive, so a parameter named "Value" is not found.
            if (parm.name == "value") {
                return parm
            }
        }
        return null
    }

    fun getApprovedParms(): TransactionParams? {
        for (parm in params) {
            if (parm.name == "approved") {
                return parm
            }
        }
        return null
    }

    /**
     * Any of from, owner or account counts as the sender side. With params named [owner, from],
     * the owner entry is returned because it comes first.
     */
    fun getFromOrOwnerParms(): TransactionParams? {
        for (parm in params) {
            if (parm.name.toString().equals("from", true) ||
                parm.name.toString().equals("owner", true) ||
                parm.name.toString().equals("account", true)
            ) {
                return parm
            }
        }
        return null
    }

    fun getToParms(): TransactionParams? {
        for (parm in params) {
            if (parm.name.toString().equals("to", true)) {
                return parm
            }
        }
        return null
    }

    /**
     * Unlike getToParms, a parameter named spender or operator also qualifies, compared without
     * regard to case.
     */
    fun getToOrSpenderParms(): TransactionParams? {
        for (parm in params) {
            if (parm.name.toString().equals("to", true) ||
                parm.name.toString().equals("spender", true) ||
                parm.name.toString().equals("operator", true)
            ) {
                return parm
            }
        }
        return null
    }

    fun getParmsAtIndex(index: Int): TransactionParams? {
        // Returns null instead of throwing when index is past the end; for example, index 2 on a
        // two-item list gives null.
        if (params.size > index) {
            return params[index]
        } else {
            return null
        }
    }

    /**
     * This layout must stay in step with the Parcel constructor: label, then count, then each
     * parameter with its class name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(params.size)
        params.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionDecodedEvent> {
        override fun createFromParcel(parcel: Parcel): TransactionDecodedEvent {
            return TransactionDecodedEvent(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDecodedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
