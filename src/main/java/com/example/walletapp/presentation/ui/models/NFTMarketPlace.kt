/*
 * Holds one NFT collection for display in the marketplace grid and makes it writable to a Parcel.
 * setImages derives previewImages from images, and the grid adapter binds those preview slots. The
 * parcel constructor and writeToParcel must keep field order and flags in step, since reading just
 * follows the same sequence.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.example.walletapp.R

/**
 * One NFT collection (all owned NFTs of one token address) with up to four preview images.
 * Parcel layout is tokenAddress, groupName, quantity, images, nftList, then the preview slots;
 * nullable lists carry a 0/1 presence flag.
 */
data class NFTMarketPlace(
    var tokenAddress: String? = null,
    var groupName: String? = null,
    var quantity: Int = 0,
    var images: ArrayList<String>? = null,
    var nftList: ArrayList<NFTModel>? = null,
    var previewImages: ArrayList<NFTImageContainer> = arrayListOf()
) : Parcelable {
    /**
     * Fills the four preview slots: an image URL where the collection has one, otherwise the
     * empty-slot drawable.
     */
    fun setImages() {
        previewImages = arrayListOf()
        // Always four entries, whatever the image count: with two URLs, slots 0 and 1 get them and
        // slots 2 and 3 get the empty-slot drawable; a null images list gives four drawables.
        for (index in 0 until 4) {
            previewImages.add(NFTImageContainer().setImage(images?.getOrNull(index) ?: R.drawable.ic_non_nft_slot))
        }
    }

    constructor(parcel: Parcel) : this() {
        tokenAddress = parcel.readString()
        groupName = parcel.readString()
        quantity = parcel.readInt()
        // Any nonzero flag means present; writeToParcel writes 1 followed by the string list.
        images = when (parcel.readInt()) {
            0 -> null
            else -> parcel.createStringArrayList()
        }
        // After the flag comes the element count, then each NFTModel in turn, matching the loop in
        // writeToParcel.
        nftList = when (parcel.readInt()) {
            0 -> null
            else -> arrayListOf<NFTModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(NFTModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
        // previewImages has no presence flag because it is never null; its count is always
        // written, even when it is zero.
        repeat(parcel.readInt()) {
            previewImages.add(NFTImageContainer.CREATOR.createFromParcel(parcel))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenAddress)
        parcel.writeString(groupName)
        parcel.writeInt(quantity)
        when (images) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeStringList(images)
            }
        }
        when (nftList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(nftList!!.size)
                nftList!!.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeInt(previewImages.size)
        previewImages.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTMarketPlace> {
        override fun createFromParcel(parcel: Parcel): NFTMarketPlace {
            return NFTMarketPlace(parcel)
        }

        override fun newArray(size: Int): Array<NFTMarketPlace?> {
            return arrayOfNulls(size)
        }
    }
}
