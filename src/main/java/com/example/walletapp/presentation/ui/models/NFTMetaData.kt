/*
 * Parcelable holder for an NFT's optional, mutable name and image.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NFTMetaData(
    var name: String? = null,
    var image: String? = null
) : Parcelable
