/*
 * Read-only display values for a sent token, not Parcelable.
 */
package com.example.walletapp.presentation.ui.models

data class SentTokenDataModel(
    val coinImage: Int,
    val coinName: String,
    val coinType: String,
    val coinValue: String,
    val coinValueInDollar: String,
) {

}
