/*
 * Parcelable NFT record adding attributes, description and id; every field is optional and
 * mutable.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NFTMetaDataCustom(
    var name: String? = null,
    var image: String? = null,
    var attributes: List<String>? = null,
    var description: String? = null,
    var id: String? = null
) : Parcelable
