/*
 * Carries the details of a message-signing request (method, payload, icon, title, chain and
 * optional from and to addresses) so it can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR use the same field order, with the five non-null strings first and the
 * two optional ones last.
 */
package com.galbedex.wallet.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class SignMessageContainer(
    val method: String,
    val messageToSign: String,
    val icon: String,
    val title: String,
    val chain: String,
    val from: String? = null,
    val to: String? = null,
) : Parcelable{

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Compares field by field over all seven properties; hashCode combines the same fields in the
     * same order, mapping a null from or to to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignMessageContainer) return false
        if (method != other.method) return false
        if (messageToSign != other.messageToSign) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (chain != other.chain) return false
        if (from != other.from) return false
        if (to != other.to) return false
        return true
    }

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = result * 31 + messageToSign.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + chain.hashCode()
        result = result * 31 + (from?.hashCode() ?: 0)
        result = result * 31 + (to?.hashCode() ?: 0)
        return result
    }




    override fun toString(): String {
        return "SignMessageContainer(method=$method, messageToSign=$messageToSign, icon=$icon, title=$title, chain=$chain, from=$from, to=$to)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignMessageContainer> = object : Parcelable.Creator<SignMessageContainer> {
            override fun createFromParcel(parcel: Parcel): SignMessageContainer {
                // The !! on the first five reads requires the parcel to hold non-null strings
                // there, which writeToParcel supplies because those properties are non-null; from
                // and to may come back as null.
                return SignMessageContainer(
                    method = parcel.readString()!!,
                    messageToSign = parcel.readString()!!,
                    icon = parcel.readString()!!,
                    title = parcel.readString()!!,
                    chain = parcel.readString()!!,
                    from = parcel.readString(),
                    to = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignMessageContainer?> = arrayOfNulls(size)
        }
    }

    /**
     * The write order must match the argument order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(messageToSign)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(chain)
        parcel.writeString(from)
        parcel.writeString(to)
    }
}
