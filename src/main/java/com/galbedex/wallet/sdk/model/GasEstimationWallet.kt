/*
 * A Parcelable gas estimate that holds a status, a message, data and the gas limit and price as
 * hex strings. It also exposes numeric and combined views of those strings.
 */
package com.galbedex.wallet.sdk.model

import android.os.Parcelable

import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.utils.Utils

import java.math.BigDecimal
import java.math.BigInteger

import kotlinx.parcelize.Parcelize

@Parcelize
data class GasEstimationWallet(
    var status : Int ?= null,
    var message : String ?= null,
    var data : String ?= null,
    var gasLimit : String ?= null,
    var gasPrice : String ?= null
): Parcelable {
    /**
     * Every derived getter throws when a gas field is null. This one also throws when
     * Utils.GetCalculatedGasPrice returns null.
     */
    val gasPriceValueActual : BigDecimal get() = Utils.GetCalculatedGasPrice(gasPrice!!,gasLimit!!)!!
    val gasPriceValue : BigInteger get() = HexUtils.hexToBigInteger(gasPrice!!)
    val gasLimitValue : BigInteger get() = HexUtils.hexToBigInteger(gasLimit!!)
    val gasLimitHex : String get() = gasLimit!!
    val gasPriceHex : String get() = gasPrice!!
}
