/*
 * Describes one image to show for an NFT, given either as a path string or as a drawable resource
 * id, with a flag that switches to a fallback drawable. setImage accepts either kind and returns
 * the same instance, so calls can be chained. The parcel layout is path, id and flag, with an int
 * presence marker ahead of the id and ahead of the flag.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.example.walletapp.R

data class NFTImageContainer(
    var imagePathString:String? = null,
    private var imageResId:Int? = null,
    var isValidUrl:Boolean? = true
):Parcelable{
    /**
     * Only an explicit false selects the fallback drawable. A null flag counts as valid, and then
     * the stored id is returned, which may be null.
     */
    fun getImageRes():Int ?{
        return if(isValidUrl==false)
            R.drawable.ic_no_nft_found
        else imageResId
    }
    fun setImage(image:Any?): NFTImageContainer
    {
        // Null or any other type leaves both fields unchanged. Setting a String does not clear an
        // earlier id, so both can end up set.
        if(image!= null)
           when(image){
               is String -> imagePathString = image
               is Int ->imageResId = image
           }
        return this
    }
    constructor(parcel: Parcel) : this() {
        imagePathString = parcel.readString()
        imageResId = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        }
        // A null flag stays null through the round trip. It is not reset to the constructor
        // default of true.
        isValidUrl = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePathString)
        when (imageResId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(imageResId!!)
            }
        }
        when (isValidUrl) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isValidUrl!!) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<NFTImageContainer> {
        override fun createFromParcel(parcel: Parcel): NFTImageContainer {
            return NFTImageContainer(parcel)
        }

        override fun newArray(size: Int): Array<NFTImageContainer?> {
            return arrayOfNulls(size)
        }
    }
}
