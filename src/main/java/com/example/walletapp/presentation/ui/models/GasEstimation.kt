/*
 * Parcelable gas estimation result holding status, message and string gas limit and price, with a
 * derived total cost.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import com.galbedex.wallet.sdk.utils.Utils
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class GasEstimation(
    var status: Int? = null,
    var message: String? = null,
    var data: String? = null,
    var gasLimit: String? = null,
    var gasPrice: String? = null
) : Parcelable {

    /**
     * Throws NullPointerException when gasPrice or gasLimit is null or Utils.GetCalculatedGasPrice
     * returns null.
     */
    val gasPriceValueActual: BigDecimal get() {
        return Utils.GetCalculatedGasPrice(this.gasPrice!!, this.gasLimit!!)!!;
    }
}
