/*
 * Holds a token record that Gson fills from JSON, plus the state of a send (amount, receiver, gas
 * estimate, transaction hash, selection), and passes between Android components as a Parcelable.
 * The balance is stored as a raw string and only turned into display text when read. Coins are
 * scaled through Utils.SetAmount with 18 places, and other tokens are divided by ten to the power
 * of their decimals. writeToParcel and createFromParcel must keep the same field order and the
 * same presence-flag encoding.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.utils.Utils
import java.math.BigDecimal

data class TokenDataModel (
    @SerializedName(value = "token_address") var tokenAddress: String? = null,
    @SerializedName(value = "symbol") var symbol: String? = null,
    @SerializedName(value = "name") var coinName: String? = null,
    @SerializedName(value = "logo") private var coinImage: String? = null,
    private var coinRes: Int? = null,
    @SerializedName(value = "thumbnail") private var thumbnail: String? = null,
    @SerializedName(value = "decimals") var decimals: Int? = null,
    @SerializedName(value = "balance") private var balance: String? = null,
    @SerializedName(value = "possible_spam") var possibleSpam: Boolean? = null,
    var isCoin: Boolean? = false,
    var sendingAmount: String? = null,
    var receiverAccount: String? = null,
    var gasEstimation: GasEstimation? = null,
    var transactionHash: String? = null,
    var isSelectedToken: Boolean = false,

    ): Parcelable {
    fun getSendingAmountWithCoin() = "$sendingAmount $symbol"
    fun getAmount() = "$sendingAmount"
    /**
     * The leading space lets getAmount() followed by getCoin() read the same as
     * getSendingAmountWithCoin(). A null symbol or amount is rendered as the text "null".
     */
    fun getCoin() = " $symbol"
    fun setBalance(myBalance: String) {
        balance = myBalance
    }
    /**
     * compareTo in 0..0 means equal by numeric value regardless of scale, so "1.0" and "1" match,
     * where BigDecimal.equals would not. Both balance and sendingAmount must hold numeric strings.
     */
    fun isSendingAmountSameAsBalance() = (BigDecimal(balance).compareTo(BigDecimal(sendingAmount!!)) in 0..0)
    fun getBalance(): String {
        if (balance.isNullOrEmpty()) return "0"
        return if (isCoin == true) {
            // Coins always use 18 places here, and the decimals field is ignored.
            Utils.SetAmount(BigDecimal(balance!!), 18)!!
        } else {
            // Dividing by a power of ten always ends in a finite decimal, so divide without a
            // rounding mode succeeds. For example, "1500000" with decimals 6 gives 1.5. Non-coin
            // tokens need decimals to be set.
            Utils.GetDisplayValue(BigDecimal(balance).divide(BigDecimal.TEN.pow(decimals!!.toInt())))
        }
    }

    fun getBalanceString() = getBalance()
    fun getBalanceOnly() = balance
    fun getBalanceWithCurrency(): String {
        return if (getBalance().isNullOrEmpty()) "0"
        else "${getBalance()} $symbol"
    }

    /**
     * Falls back from logo to thumbnail to an icon generated from the symbol, then from the name,
     * and returns null if all are empty. The return type is Any? because the generated icon comes
     * from Utils rather than a URL string.
     */
    fun getIcon(): Any? {
        if (!coinImage.isNullOrEmpty()) return coinImage!!
        if (!thumbnail.isNullOrEmpty()) return thumbnail!!
        if (!symbol.isNullOrEmpty()) return Utils.GenerateCoinIcon(symbol!!)
        if (!coinName.isNullOrEmpty()) return Utils.GenerateCoinIcon(coinName!!)
        return null
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenAddress)
        parcel.writeString(symbol)
        parcel.writeString(coinName)
        parcel.writeString(coinImage)
        // The copy into a local val lets the compiler smart-cast the mutable property to a
        // non-null Int.
        val coinRes = this.coinRes
        if (coinRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coinRes)
        }
        parcel.writeString(thumbnail)
        val decimals = this.decimals
        if (decimals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decimals)
        }
        parcel.writeString(balance)
        val possibleSpam = this.possibleSpam
        if (possibleSpam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (possibleSpam) 1 else 0)
        }
        val isCoin = this.isCoin
        if (isCoin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCoin) 1 else 0)
        }
        parcel.writeString(sendingAmount)
        parcel.writeString(receiverAccount)
        parcel.writeParcelable(gasEstimation, flags)
        parcel.writeString(transactionHash)
        // isSelectedToken is non-nullable, so it is written without a presence flag.
        parcel.writeInt(if (isSelectedToken) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<TokenDataModel> {
        override fun createFromParcel(parcel: Parcel): TokenDataModel {
            // Kotlin evaluates arguments left to right, so these reads follow the write order
            // exactly. Each flagged field reads the flag first and then reads the value only when
            // the flag is not 0.
            return TokenDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else  parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else  parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(TokenDataModel::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TokenDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
