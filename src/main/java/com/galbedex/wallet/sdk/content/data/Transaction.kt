/*
 * Holds an Ethereum-style transaction request and turns it into a web3j RawTransaction for
 * signing, choosing the fee-market, contract-call or plain transfer form from which fields are
 * set. It also exposes the raw value scaled down by 10^18 and moves between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order.
 * nonce, gasPrice, gasLimit and errorIfAny are mutable, so callers can adjust them before
 * converting.
 */
package com.galbedex.wallet.sdk.content.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.web3j.crypto.RawTransaction
import java.math.BigDecimal
import java.math.BigInteger

data class Transaction(
    val method: String? = null,
    var nonce: BigInteger,
    var gasPrice: BigInteger,
    var gasLimit: BigInteger,
    val to: String?,
    val value: BigInteger?,
    val data: String?,
    val chainId: Long,
    val currency: TransactionCurrency?,
    val maxPriorityFeePerGas: BigInteger? = null,
    val maxFeePerGas: BigInteger? = null,
    var errorIfAny:String? = null,
    val from: String? = null,
    val amount:BigInteger? = null
) : BaseMessage(), Parcelable {

    /**
     * Always divides by 10^18, whatever currency.decimals says: 1500000000000000000 gives 1.5.
     * Dividing by a power of ten always terminates, so divide needs no rounding mode.
     */
    val valueDecimal: BigDecimal?
        get() {
            if(value == null){
                return null
            }
            val divisor = BigDecimal.TEN.pow(18)
            val valBigDecimal = BigDecimal(value)
            return valBigDecimal.divide(divisor)
        }
    /**
     * Same scaling as valueDecimal, rendered with BigDecimal.toString, which switches to exponent
     * form for tiny results, so a value of 1 becomes "1E-18".
     */
    val valueString: String?
        get(){
            if(value == null){
                return null
            }
            val divisor = BigDecimal.TEN.pow(18)
            val valBigDecimal = BigDecimal(value)
            return valBigDecimal.divide(divisor).toString()
        }

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side without the other
     * shifts every later field; the non-null casts for nonce, gasPrice and gasLimit throw if null
     * was read there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as BigInteger,
        parcel.readSerializable() as BigInteger,
        parcel.readSerializable() as BigInteger,
        parcel.readString(),
        parcel.readSerializable() as BigInteger?,
        parcel.readString(),
        parcel.readLong(),
        parcel.readParcelable<TransactionCurrency>(
            Transaction::class.java.classLoader
        ),
        parcel.readSerializable() as BigInteger?,
        parcel.readSerializable() as BigInteger?,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigInteger?,
    ) {
    }

    /**
     * Legacy contract call with zero value and no fee caps, so any transfer details must already
     * be encoded in data.
     */
    fun toRawNftTransaction(): RawTransaction {
        return RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            to,
            data,
        )
    }

    fun toRawTransaction(): RawTransaction {
        // The fee-market form is chosen only when both fee caps are set; it sends the request's
        // value and data (zero and empty when the request has none) and ignores gasPrice.
        return if (maxPriorityFeePerGas != null && maxFeePerGas != null) {
            RawTransaction.createTransaction(
                chainId,  // Chain ID
                nonce,  // Nonce
                gasLimit,  // Gas Limit
                to,  // To Address
                value ?: BigInteger.ZERO,  // Value
                data ?: "",  // Data
                maxPriorityFeePerGas,  // MaxPriorityFeePerGas
                maxFeePerGas  // MaxFeePerGas
            )
        } else if (data != null && value != null) {
            // Legacy form carrying both value and data.
            RawTransaction.createTransaction(
                nonce,
                gasPrice,
                gasLimit,
                to,
                value,
                data
            )
        } else if (data != null) {
            // Data without value: web3j fills in a zero value.
            RawTransaction.createTransaction(
                nonce,
                gasPrice,
                gasLimit,
                to,
                data
            )
        } else {
            // Neither fee caps nor data: a plain legacy transfer with empty data.
            RawTransaction.createEtherTransaction(
                nonce,
                gasPrice,
                gasLimit,
                to,
                value
            )
        }

    }

    /**
     * Same effect as assigning nonce directly; the conversion methods read nonce when called, so
     * set it before converting.
     */
    fun setNonceValue(nonce: BigInteger){
        this.nonce = nonce
    }

    /**
     * Always the legacy transfer form, ignoring data and both fee caps.
     */
    fun toRawEtherTransaction(): RawTransaction {
        return RawTransaction.createEtherTransaction(
            nonce, gasPrice, gasLimit, to, value
        )
    }

    /**
     * Builds the same transaction as toRawEtherTransaction.
     */
    fun toRawEtherTransaction2(): RawTransaction {
        return RawTransaction.createEtherTransaction(
            nonce,
            gasPrice,
            gasLimit,
            to,
            value
        )
    }

    /**
     * Gson serialises backing fields by reflection, so the computed valueDecimal and valueString
     * are left out.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format that the Parcel constructor reads back; the flags
     * p1 are passed on only to the nested currency.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(method)
        parcel.writeSerializable(nonce)
        parcel.writeSerializable(gasPrice)
        parcel.writeSerializable(gasLimit)
        parcel.writeString(to)
        parcel.writeSerializable(value)
        parcel.writeString(data)
        parcel.writeLong(chainId)
        parcel.writeParcelable(currency, p1)
        parcel.writeSerializable(maxPriorityFeePerGas)
        parcel.writeSerializable(maxFeePerGas)
        parcel.writeString(errorIfAny)
        parcel.writeString(from)
        parcel.writeSerializable(amount)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up to rebuild
     * parcels.
     */
    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(parcel)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
