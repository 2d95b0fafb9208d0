/*
 * Holds one page of NFT results, with its paging fields and item list, and groups those items by
 * token address into market-place entries. getNftMarketPlaces first rebuilds keyValueMap from
 * result, then builds one NFTMarketPlace per address. Each entry gets a display name, an item
 * count, up to four preview images and the full item list. keyValueMap is parcelled along with the
 * other fields, so a built grouping survives the transfer.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NFTContainerResult(
    @SerializedName("total")
    var total:String? = null,
    @SerializedName("page")
    var page:Int? = null,
    @SerializedName("page_size")
    var pageSize:Int? = null,
    @SerializedName("cursor")
    var cursor:String? = null,
    @SerializedName("status")
    var status:String? = null,
    var result:ArrayList<NFTModel>? = null,
    val keyValueMap: MutableMap<String,ArrayList<NFTModel>> = mutableMapOf()
):Parcelable {
    /**
     * If result is null the map is left as it was and is not cleared. Each item needs a non-null
     * tokenAddress, or the !! below throws. For example, items with addresses A, B, A give A→[1st,
     * 3rd] and B→[2nd]. mutableMapOf keeps insertion order, so groups come out in order of first
     * appearance.
     */
    private fun init() {
        result?.let { results ->
            keyValueMap.clear()
            for (item in results) {
                val nfts = keyValueMap.getOrDefault(item.tokenAddress, arrayListOf())
                nfts.add(item)
                keyValueMap[item.tokenAddress!!] = nfts
            }
        }
    }
    /**
     * Skips items with no image and stops at four. Example: in a group of six where only the 2nd
     * item lacks an image, it returns the images of the 1st, 3rd, 4th and 5th items.
     */
    private fun getGroupsImages(key: String): ArrayList<String> {
        val imageList = arrayListOf<String>()
        val nfts = keyValueMap.getOrDefault(key, arrayListOf())
        for (item in nfts) {
            item.image?.let { imageList.add(it) }
            if (imageList.size == 4)
                break
        }
        return imageList
    }
    /**
     * Falls back to the key itself when the group is empty or unknown, or its first item has no
     * marketplace name.
     */
    private fun getGroupsName(key: String): String {
        val nfts = keyValueMap.getOrDefault(key, arrayListOf())
        return if (nfts.isNotEmpty() && !nfts.first().marketplaceName.isNullOrEmpty())
            nfts.first().marketplaceName!!
        else
            key
    }
    /**
     * Returns 0 for an unknown key.
     */
    private fun getQuantity(key:String): Int {
        val nfts = keyValueMap.getOrDefault(key, arrayListOf())
        return nfts.size
    }

    fun getNftMarketPlaces(): ArrayList<NFTMarketPlace> {
        // Rebuilding first keeps the groups in line with the current result list.
        init()
        val marketPlaces: ArrayList<NFTMarketPlace> = arrayListOf()
        for (item in keyValueMap.keys) {
            val marketPlace = NFTMarketPlace(
                item,
                getGroupsName(item),
                getQuantity(item),
                getGroupsImages(item),
                keyValueMap.getOrDefault(item, arrayListOf())
            )
            marketPlace.setImages()
            marketPlaces.add(marketPlace)
        }
        return marketPlaces
    }
    constructor(parcel: Parcel) : this() {
        total = parcel.readString()
        // Nullable Ints use a presence marker (0 means null) followed by the value.
        page = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        }
        pageSize = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        }
        cursor = parcel.readString()
        status = parcel.readString()
        result = when (parcel.readInt()) {
            0 -> null
            else -> {
                arrayListOf<NFTModel>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(NFTModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
        // The map is read as an entry count, then for each entry a key, a list size and that many
        // items. A null key throws at the !!.
        repeat(parcel.readInt()){
            val key = parcel.readString()
            keyValueMap.put(key!!, arrayListOf<NFTModel>().also {
                repeat(parcel.readInt()){ _ ->
                    it.add(NFTModel.CREATOR.createFromParcel(parcel))
                 }
                 }
            )
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        when(page){
            null ->parcel.writeInt(0)
            else ->{
                parcel.writeInt(1)
                parcel.writeInt(page!!)
            }
        }
        when(pageSize){
            null ->parcel.writeInt(0)
            else ->{
                parcel.writeInt(1)
                parcel.writeInt(pageSize!!)
            }
        }
        parcel.writeString(cursor)
        parcel.writeString(status)
        when(result){
            null ->parcel.writeInt(0)
            else ->{
                parcel.writeInt(1)
                parcel.writeInt(result!!.size)
                result!!.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        // The map is written after result, so an item that appears in both is written to the
        // parcel twice.
        parcel.writeInt(keyValueMap.keys.size)
        keyValueMap.forEach {entry ->
            parcel.writeString(entry.key)
           val nfts = entry.value
            parcel.writeInt(nfts.size)
            nfts.forEach { nftModel ->
                nftModel.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTContainerResult> {
        override fun createFromParcel(parcel: Parcel): NFTContainerResult {
            return NFTContainerResult(parcel)
        }

        override fun newArray(size: Int): Array<NFTContainerResult?> {
            return arrayOfNulls(size)
        }
    }
}
