/*
 * Holds one token's metadata, which Gson fills through the upper-case serialized names, plus the
 * draft of a transfer (amount, receiver, gas values, resulting hash) as it is built up. It is
 * parcelled by hand: writeToParcel and the private parcel constructor must keep the same field
 * order. That parcel constructor is reached only through CREATOR. The small helpers format the
 * amount with the symbol and check whether the whole balance is being sent.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TokenResultModel(
    @SerializedName("DECIMAL")
    var DECIMAL: Int? = null,
    @SerializedName("NAME")
    var NAME: String? = null,
    @SerializedName("SYMBOL")
    val SYMBOL: String? = null,
    @SerializedName("TOKEN")
    var TOKEN: String? = null,
    var isCoin: Boolean? = false,
    var balance: String? = null,
    var gasPriceValue: String? = null,
    var gasLimitValue: String? = null,
    var dataTokenValue: String? = null,
    var sendingAmount: String? = null,
    var receiverAccount: String? = null,
    var gasEstimation: GasEstimation? = null,
    var transactionHash: String? = null,
    var isSelectedToken: Boolean = false,
    var customTokenBalance: BigDecimal? = null
) : Parcelable {
    // Nullable boxed values are preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        parcel.readParcelable(TokenResultModel::class.java.classLoader),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as BigDecimal?
    ) {
    }

    /**
     * Each write here must match the constructor's reads in order and type; moving or adding a
     * field on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied to a local so the null check smart-casts it before
        // writeInt.
        val decimal = DECIMAL
        if (decimal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decimal)
        }
        parcel.writeString(NAME)
        parcel.writeString(SYMBOL)
        parcel.writeString(TOKEN)
        // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
        val coin = isCoin
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (coin) 1 else 0)
        }
        parcel.writeString(balance)
        parcel.writeString(gasPriceValue)
        parcel.writeString(gasLimitValue)
        parcel.writeString(dataTokenValue)
        parcel.writeString(sendingAmount)
        parcel.writeString(receiverAccount)
        // This pairs with readParcelable, which writes the class name, so a null gasEstimation
        // round-trips as null.
        parcel.writeParcelable(gasEstimation, flags)
        parcel.writeString(transactionHash)
        parcel.writeInt(if (isSelectedToken) 1 else 0)
        // BigDecimal is not Parcelable, so it goes through Java serialization.
        parcel.writeSerializable(customTokenBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For sendingAmount "0.5" and SYMBOL "ETH" this gives "0.5 ETH"; a null field shows up as the
     * text "null".
     */
    fun getSendingAmountWithCoin(): String {
        return "$sendingAmount $SYMBOL"
    }

    fun getAmount() = "$sendingAmount"

    /**
     * The leading space lets getAmount() + getCoin() read like getSendingAmountWithCoin().
     */
    fun getCoin() = " $SYMBOL"

    fun setGasPrice(gasPrice: String?) {
        gasPriceValue = gasPrice
    }

    fun setGasLimit(gasLimit: String?) {
        gasLimitValue = gasLimit
    }

    fun setDataToken(dataToken: String?) {
        dataTokenValue = dataToken
    }

    /**
     * Throws NullPointerException if balance or sendingAmount is null, and NumberFormatException
     * if either is not a decimal number.
     */
    fun isSendingAmountSameAsBalance(): Boolean {
        val balanceAsBigDecimal = BigDecimal(balance!!)
        val sendingAmountAsBigDecimal = BigDecimal(sendingAmount!!)
        // compareTo ignores scale, so balance "1.0" and amount "1.00" count as equal.
        val result = balanceAsBigDecimal.compareTo(sendingAmountAsBigDecimal)

        return result in 0..0
    }

    class Creator : Parcelable.Creator<TokenResultModel> {
        override fun createFromParcel(parcel: Parcel): TokenResultModel {
            return TokenResultModel(parcel)
        }

        override fun newArray(size: Int): Array<TokenResultModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenResultModel> = Creator()
    }
}
