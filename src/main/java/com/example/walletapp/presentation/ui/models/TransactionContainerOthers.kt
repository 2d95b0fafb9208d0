/*
 * Wraps a status code, a message and a paged transaction payload, and exposes the payload only
 * through a sender filter and its cursor. The object travels between Android components as a
 * Parcelable. writeToParcel lays the fields down in a fixed order and puts a 0/1 presence flag
 * before each nullable field that isn't a string. The Parcel constructor must read them back in
 * exactly that order.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionContainerOthers(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") private var data: TransactionDataOthers? = null
) : Parcelable {
    // Only the transactions sent from the given wallet address
    fun getTransactions (userWalletAddress: String) = if(data?.result!= null){
        var listTx = ArrayList<WalletTransactionResultOthers>()
        for(i in 0 until data!!.result.size){
            val currentTx = data!!.result[i]
            val fromAddress = currentTx.fromAddress
            // A transaction with a null or empty from address is dropped. Matching ignores case,
            // so "0xAB" and "0xab" count as the same sender.
            if(!fromAddress.isNullOrEmpty()){
                if(fromAddress.equals(userWalletAddress, true)){
                    listTx.add(currentTx)
                }
            }
        }
        listTx
    } else{
        // With no payload the caller still gets an empty list, not null.
        ArrayList<WalletTransactionResultOthers>()
    }

    /**
     * Gives read access to the paging cursor while data stays private; it is null when there is no
     * payload.
     */
    val cursor get() = data?.cursor

    /**
     * Reads fields in the order writeToParcel wrote them. The status int is read only when its
     * flag is non-zero, so a flag of 0 consumes just one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) TransactionDataOthers.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(message)
        // The payload is written inline through its own writeToParcel, with no class name, so the
        // constructor must read it back through TransactionDataOthers.createFromParcel.
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionContainerOthers> {
        override fun createFromParcel(parcel: Parcel): TransactionContainerOthers =
            TransactionContainerOthers(parcel)

        override fun newArray(size: Int): Array<TransactionContainerOthers?> = arrayOfNulls(size)
    }
}
