/*
 * Holds a transaction's token amount, token ids, quantities and an optional list of contract
 * details. Gson fills it from JSON using the serialized field names, and Android passes it between
 * components as a Parcelable. writeToParcel and createFromParcel must handle the same fields in
 * the same order: a presence flag and count for the contract list, then the amount, then the two
 * string lists.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionDetails(
    @SerializedName("token_contract_details")
    var tokenContractDetailsList: ArrayList<TokenContractDetails>? = null,
    @SerializedName("token_amount")
    var tokenAmount: String? = null,
    @SerializedName("token_ids")
    var tokenIds: ArrayList<String> = ArrayList(),
    @SerializedName("quantities")
    var quantities: ArrayList<String> = ArrayList(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A leading 0 or 1 flag lets the reader tell a null list from an empty one; for a list
            // of two items the parcel holds 1, then 2, then both items.
            if (tokenContractDetailsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tokenContractDetailsList!!.size)
                tokenContractDetailsList!!.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(tokenAmount)
            writeStringList(tokenIds)
            writeStringList(quantities)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetails> {
        override fun createFromParcel(parcel: Parcel): TransactionDetails {
            return parcel.run {
                // The first int is the presence flag; only when it is 1 does a second int give the
                // number of items to read.
                val contractDetailList =
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<TokenContractDetails>(count).apply {
                            repeat(count) {
                                // Each item is rebuilt with the creator obtained through
                                // kotlinx.parcelize, so it must read exactly the bytes
                                // TokenContractDetails.writeToParcel wrote.
                                this.add(kotlinx.parcelize.parcelableCreator<TokenContractDetails>().createFromParcel(parcel))
                            }
                        }
                    }
                TransactionDetails(
                    contractDetailList,
                    readString(),
                    createStringArrayList() as ArrayList<String>,
                    createStringArrayList() as ArrayList<String>
                )
            }
        }

        override fun newArray(size: Int): Array<TransactionDetails?> = arrayOfNulls(size)


    }
}
