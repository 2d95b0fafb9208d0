/*
 * Holds one page of NFT results together with a success flag and a message, plus market-place
 * groups built from that page, and lets it travel in an Android Parcel. initMarketPlaces has to
 * run after data is set before getMarketPlaces returns any groups; until then getMarketPlaces
 * returns a new empty list. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with an int marker ahead of each nullable value.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable

data class NFTContainer(
    var success: Boolean? = null,
    var message: String? = null,
    var data: NFTContainerResult? = null,
    private var marketPlaces: ArrayList<NFTMarketPlace>? = null
):Parcelable{
    fun getNextPage():String? = data?.cursor
    /**
     * With no result list this returns a new empty list. Otherwise it returns the same list object
     * held by data, so changes to it show up in data.
     */
    fun getNfts(): ArrayList<NFTModel> = (if (data?.result != null) data!!.result else ArrayList())!!
    fun initMarketPlaces(){
        // The groups are a snapshot and do not track later changes to data, so call this again
        // after replacing the page.
        marketPlaces = if (data?.result != null) data!!.getNftMarketPlaces() else ArrayList()
    }
    fun getMarketPlaces():ArrayList<NFTMarketPlace>{
        return if(marketPlaces==null)
            ArrayList()
        else marketPlaces!!
    }

    constructor(parcel: Parcel) : this() {
        // A nullable Boolean takes two ints: a presence marker (0 means null), then the value (0
        // means false).
        success = when (parcel.readInt()) {
            0 -> null
            else -> {
                parcel.readInt() != 0
            }
        }
        message = parcel.readString()
        data = when (parcel.readInt()) {
            0 -> null
            else -> NFTContainerResult.CREATOR.createFromParcel(parcel)
        }
        marketPlaces = when (parcel.readInt()) {
            0 -> null
            else -> {
                // The list is read as an element count, followed by that many elements.
                arrayListOf<NFTMarketPlace>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(NFTMarketPlace.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    }

    /**
     * The order must match the parcel constructor: success, message, data, marketPlaces.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (success) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (success!!) 1 else 0)
            }
        }
        parcel.writeString(message)
        when (data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                data!!.writeToParcel(parcel, flags)
            }
        }
        when (marketPlaces) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(marketPlaces!!.size)
                marketPlaces!!.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTContainer> {
        override fun createFromParcel(parcel: Parcel): NFTContainer {
            return NFTContainer(parcel)
        }

        override fun newArray(size: Int): Array<NFTContainer?> {
            return arrayOfNulls(size)
        }
    }
}
