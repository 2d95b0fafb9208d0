/*
 * NFTModel holds one NFT record that Gson fills from snake_case JSON keys, plus transfer details
 * that the app sets later: gas values, transaction hash and recipient. The metadata arrives as a
 * raw JSON string. It is parsed on first access and cached in metaDataParsed, and name, nameOrId
 * and image all read it through getMetaData. Instances pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order and
 * encoding, because a Parcel is read back by position.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.utils.Utils

data class NFTModel(
    @SerializedName("token_address") var tokenAddress: String? = null,
    @SerializedName("token_id") var tokenId: String? = null,
    @SerializedName("owner_of") var ownerOf: String? = null,
    @SerializedName("block_number") var blockNumber: String? = null,
    @SerializedName("block_number_minted") var blockNumberMinted: String? = null,
    @SerializedName("token_hash") var tokenHash: String? = null,
    @SerializedName("amount") var total: String? = null,
    @SerializedName("possible_spam") var possibleSpam: Boolean? = null,
    @SerializedName("name") var mkplaceName: String? = null,
    @SerializedName("symbol") var symbol: String? = null,
    @SerializedName("token_uri") var tokenUri: String? = null,
    @SerializedName("last_token_uri_sync") var lastTokenUriSync: String? = null,
    @SerializedName("last_metadata_sync") var lastMetadataSync: String? = null,
    @SerializedName("minter_address") var minterAddress: String? = null,
    @SerializedName("verified_collection") var verifiedCollection: Boolean? = null,
    @SerializedName("metadata") var metaDataNormal: String? = null,
    @SerializedName("contract_type") var contractType: String? = null,
    var quantity: Int = 1,
    var gasEstimation: GasEstimation? = null,
    var nftGasPriceValue: String? = null,
    var nftGasLimitValue: String? = null,
    var nftDataTokenValue: String? = null,
    var transactionHash: String? = null,
    var toAddress: String? = null,
    var metaDataParsed: NFTMetaData? = null
) : Parcelable {
    // gasEstimation must be set before this is called, or the !! throws NullPointerException. The
    // value comes from gasEstimation, not from nftGasPriceValue.
    fun getGasPrice(): String {
        return Utils.GetDisplayValue(gasEstimation!!.gasPriceValueActual)
    }

    val isERC721: Boolean get() {
        return "ERC721" == contractType
    }

    // A null or empty amount gives "1", and ERC721 always gives "1" whatever the amount says. Any
    // other type returns the raw string, so an ERC1155 with amount "5" gives "5".
    val totalQuantity: String get() {
        return if (total.isNullOrEmpty()) {
            "1"
        } else if (contractType == "ERC721") {
            "1"
        } else {
            total!!
        }
    }

    val marketplaceName: String? get() {
        return mkplaceName
    }

    // Empty or null raw metadata returns null even when metaDataParsed is already filled.
    // Otherwise the first call parses the string and later calls reuse the cached object, even if
    // metaDataNormal has changed since. Malformed JSON makes Gson throw.
    fun getMetaData(): NFTMetaData? {
        if (metaDataNormal.isNullOrEmpty()) return null
        if (null == metaDataParsed) {
            val gsonF = Gson()
            metaDataParsed = gsonF.fromJson(metaDataNormal, NFTMetaData::class.java)
        }
        return metaDataParsed
    }

    val name: String? get() {
        return getMetaData()?.name
    }

    // When the metadata name is missing or empty, this falls back to "#" plus tokenId, so tokenId
    // "42" gives "#42". The string template turns a null tokenId into "#null".
    val nameOrId: String? get() {
        return if (getMetaData()?.name.isNullOrEmpty()) {
            "#${tokenId}"
        } else {
            getMetaData()?.name
        }
    }


    // These setters fill the nft* fields only and leave gasEstimation untouched, so getGasPrice is
    // unaffected by them.
    fun setGasPrice(gasPrice: String?) {
        nftGasPriceValue = gasPrice
    }

    fun setGasLimit(gasLimit: String?) {
        nftGasLimitValue = gasLimit
    }

    fun setDataToken(dataToken: String?) {
        nftDataTokenValue = dataToken
    }

    val image: String? get() {
        val image = getMetaData()?.image

        // Always return null if no valid URL
        if (!isValidImageUrl(image)) return null
        // Handle IPFS
        return if (image?.startsWith("ipfs:") == true) {
            image.replace("ipfs://", "https://ipfs.io/ipfs/")
        } else {
            image
        }
    }

    private fun isValidImageUrl(url: String?): Boolean {
        // Only http, https and ipfs URLs pass. Null, blank or any other scheme makes getImage
        // return null.
        return !url.isNullOrBlank() &&
                (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ipfs://"))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenAddress)
        parcel.writeString(tokenId)
        parcel.writeString(ownerOf)
        parcel.writeString(blockNumber)
        parcel.writeString(blockNumberMinted)
        parcel.writeString(tokenHash)
        parcel.writeString(total)
        // Nullable booleans are written as a presence flag followed by the value
        val possibleSpam = this.possibleSpam
        if (possibleSpam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (possibleSpam) 1 else 0)
        }
        parcel.writeString(mkplaceName)
        parcel.writeString(symbol)
        parcel.writeString(tokenUri)
        parcel.writeString(lastTokenUriSync)
        parcel.writeString(lastMetadataSync)
        parcel.writeString(minterAddress)
        val verifiedCollection = this.verifiedCollection
        if (verifiedCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (verifiedCollection) 1 else 0)
        }
        parcel.writeString(metaDataNormal)
        parcel.writeString(contractType)
        parcel.writeInt(quantity)
        // writeParcelable records the class name, or null, so the matching readParcelable needs a
        // class loader.
        parcel.writeParcelable(gasEstimation, flags)
        parcel.writeString(nftGasPriceValue)
        parcel.writeString(nftGasLimitValue)
        parcel.writeString(nftDataTokenValue)
        parcel.writeString(transactionHash)
        parcel.writeString(toAddress)
        // The cached parsed metadata travels too, which spares the receiver a second parse as long
        // as metaDataNormal is non-empty.
        parcel.writeParcelable(metaDataParsed, flags)
    }

    companion object CREATOR : Parcelable.Creator<NFTModel> {
        override fun createFromParcel(parcel: Parcel): NFTModel {
            // Arguments are evaluated left to right, so each read consumes the next value written
            // by writeToParcel. Each nullable Boolean reads its presence flag first, and a 0 flag
            // skips the value read, matching the writer.
            return NFTModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(NFTModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(NFTModel::class.java.classLoader)
            )
        }

        /**
         * Part of the Parcelable.Creator contract, used when a Parcel holds arrays of NFTModel;
         * the slots start null.
         */
        override fun newArray(size: Int): Array<NFTModel?> {
            return arrayOfNulls(size)
        }
    }
}
