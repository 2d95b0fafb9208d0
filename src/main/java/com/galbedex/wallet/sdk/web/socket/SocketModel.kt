/*
 * Holds a transaction request that Gson decodes from JSON keys such as from, to, value, gas and
 * maxFeePerGas, and turns its hex string fields into numbers when read. Computed properties parse
 * the hex on every read and cache nothing, so malformed hex throws when a property is read, not
 * when the JSON is decoded. Gas price and limit fall back from the JSON fields to the estimated
 * values, then to fixed defaults. The object can also travel as an Android Parcelable, with
 * writeToParcel and Creator sharing one field order.
 */
package com.galbedex.wallet.sdk.web.socket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.core.utils.HexUtils
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Fields with Gson names map to the incoming JSON keys. gasPriceEstimated, gasLimitEstimated and
 * errorIfAny carry no annotation, and being vars they can be set after decoding.
 */
data class SocketModel(
    @SerializedName("from") val from: String?,
    @SerializedName("to") private val to: String?,
    @SerializedName("gasPrice" ) private var gasPriceHex: String?,
    @SerializedName("value") var valueHex: String?,
    @SerializedName("data" ) val data: String?,

    @SerializedName("gasLimit")  private val gasLimitHex: String?,
    @SerializedName("gas")  private val gasLimit2Hex: String?,

    @SerializedName("amount") var amount: String?,
    @SerializedName("symbol") val currency: String?,

    @SerializedName("maxPriorityFeePerGas" ) var maxPriorityFeePerGas: String?,
    @SerializedName("maxFeePerGas" ) var maxFeePerGas: String?,

    var gasPriceEstimated: BigInteger?,
    var gasLimitEstimated: BigInteger?,

    var errorIfAny: String? = null
) : Parcelable {

    /**
     * Because to is private, this getter is the only public way to read the recipient address.
     */
    val toAddress: String? get() {
        return this.to
    }

    /**
     * Returns null for a null or empty value. Any other text must be hex after an optional
     * lowercase 0x, or BigInteger throws NumberFormatException. For example, 0x2386f26fc10000 is
     * 10^16 wei, and dividing by 10^18 gives "0.01".
     */
    val valueAsEtherString: String? get() {
        return this.valueHex?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Remove '0x' prefix if it exists
            val cleanedHexString = if(it.startsWith("0x")) it.substring(2) else it

            // Convert the cleaned hex string to a BigInteger (Value in Wei)
            val valueWei = BigInteger(cleanedHexString, 16) // Value in Wei

            // Define the number of decimal places for Ethereum (18 decimal places for Ether)
            val decimalPlaces = 18
            // Dividing by a power of ten always gives a terminating result, so calling divide
            // without a MathContext cannot throw ArithmeticException here.
            val divisor = BigDecimal.TEN.pow(decimalPlaces)

            // Convert Wei value to Ether
            val valueEther = BigDecimal(valueWei).divide(divisor)

            // Convert the Ether value (BigDecimal) to a plain string without scientific notation
            return valueEther.toPlainString()
        }
    }

    /**
     * Does the same conversion as valueAsEtherString but on the amount field. It ends with
     * toString, so small results can print in exponent form: 0x1 gives 1E-18, not
     * 0.000000000000000001.
     */
    val amountAsString: String? get() {
        val ethInHex = this.amount?.takeIf { it.isNotEmpty() } ?: return null

        val cleanedHexString = if (ethInHex.startsWith("0x")) ethInHex.substring(2) else ethInHex

        // Converting through a decimal string before building the BigDecimal leaves the number
        // unchanged.
        val valueInWei = BigInteger(cleanedHexString, 16).toString()

        val divisor = BigDecimal.TEN.pow(18)
        val valInEther = BigDecimal(valueInWei)

        val valueInEtherString = valInEther.divide(divisor).toString()

        return valueInEtherString
    }

    /**
     * Returns the raw wei as a BigInteger, with the same null, empty and 0x handling as
     * valueAsEtherString.
     */
    val value: BigInteger? get() {
        return this.valueHex?.takeIf { it.isNotEmpty() }?.let {
            // Remove '0x' prefix if it exists
            val cleanedHexString = if(it.startsWith("0x")) it.substring(2) else it

            // Convert the cleaned hex string to a BigInteger (Value in Wei)
            BigInteger(cleanedHexString, 16) // Value in Wei
        }
    }

    /**
     * True when any gas price or limit source is non-null, including an empty string, which the
     * gasPrice getter treats as missing.
     */
    val isGasPriceLimitAvailable: Boolean get() {
        return (isGasPriceExists() || isGasLimitExists())
    }

    /**
     * Uses the non-empty gasPrice hex first, then gasPriceEstimated, then 20 Gwei (20 × 10^9 wei).
     */
    val gasPrice: BigInteger get() {
        val gasPriceHex = this.gasPriceHex

        if (gasPriceHex.isNullOrEmpty()) {
            val gasPriceEstimated = this.gasPriceEstimated
            return gasPriceEstimated ?: BigInteger("20000000000") // 20 Gwei fallback
        }

        return HexUtils.hexToBigInteger(gasPriceHex)
    }

    private fun isGasPriceExists(): Boolean {
        return this.gasPriceHex != null || this.gasPriceEstimated != null
    }

    private fun isGasLimitExists(): Boolean {
        return this.gasLimitHex != null || this.gasLimit2Hex != null || this.gasLimitEstimated != null
    }

    /**
     * Uses the gasLimit hex first, then the gas hex, then gasLimitEstimated, then 5,000,000.
     * Unlike gasPrice, an empty hex string is still passed to HexUtils.
     */
    val gasLimit: BigInteger get() {
        if (this.gasLimitHex != null) {
            return HexUtils.hexToBigInteger(this.gasLimitHex)
        }
        else if (this.gasLimit2Hex != null) {
            return HexUtils.hexToBigInteger(this.gasLimit2Hex)
        }
        else if (this.gasLimitEstimated != null) {
            return this.gasLimitEstimated!!
        }
        else {
            return BigInteger("5000000")
        }
    }

    /**
     * Checks the "gas" key, not gasLimit, so a request that carries only gasLimit returns false
     * even when both fee fields are set.
     */
    val isGasPriceAndMaxFees: Boolean get() {
        return !this.gasLimit2Hex.isNullOrEmpty() &&
                !this.maxFeePerGas.isNullOrEmpty() &&
                !this.maxPriorityFeePerGas.isNullOrEmpty()
    }

    /**
     * Returns null only when the field is null; an empty string is still passed to HexUtils.
     */
    val maxPriorityFeePerGasValue: BigInteger? get() {
        this.maxPriorityFeePerGas?.let {
            return HexUtils.hexToBigInteger(it)
        } ?: return null
    }

    val maxFeePerGasValue: BigInteger? get() {
        this.maxFeePerGas?.let {
            return HexUtils.hexToBigInteger(it)
        } ?: return null
    }

    private fun hexToLong(hexString: String): Long {
        val strippedHexString = if (hexString.startsWith("0x", true)) {
            hexString.substring(2)
        } else {
            hexString
        }
        return strippedHexString.toLong(16)
    }

    /**
     * This write order must match the argument order in Creator.createFromParcel. The two
     * BigInteger values go through Java serialization and may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(gasPriceHex)
        parcel.writeString(valueHex)
        parcel.writeString(data)
        parcel.writeString(gasLimitHex)
        parcel.writeString(gasLimit2Hex)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(maxPriorityFeePerGas)
        parcel.writeString(maxFeePerGas)
        parcel.writeSerializable(this.gasPriceEstimated)
        parcel.writeSerializable(this.gasLimitEstimated)
        parcel.writeString(errorIfAny)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields by position in the constructor's parameter order: eleven strings, then two
     * serialized BigIntegers, then errorIfAny.
     */
    class Creator : Parcelable.Creator<SocketModel> {
        override fun createFromParcel(parcel: Parcel): SocketModel {
            return SocketModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString(),

                parcel.readString(),
                parcel.readString(),

                parcel.readSerializable() as BigInteger?,
                parcel.readSerializable() as BigInteger?,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SocketModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocketModel> = Creator()
    }
}
