/*
 * Parcelable browser history entry that works out which icon to show from its image, base URL and
 * validity flags.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrowserHistoryDataModel(
        var browseHistoryImage       : String? = null,
        var browseWebsiteName        : String? = null,
        var browseWebsiteUrl         : String? = null,
        val baseUrl                  : String? = null,
        var isValidImage             : Boolean = true,
        var isFavorite               : Boolean? = false,
        var isValidUrl               : Boolean = true,
) : Parcelable {

    /**
     * A valid URL alone keeps this true, even when there is no image.
     */
    fun isIconImageValid(): Boolean {
        // Invalid only when the URL is invalid, there is no image
        // and the image is not marked valid.
        return !((!isValidUrl && browseHistoryImage.isNullOrEmpty()) && !isValidImage)
    }

    fun getIconUrl(): String {
        // With no image and isValidImage false, there is no icon to show, so an empty string comes
        // back.
        if (browseHistoryImage.isNullOrEmpty() && !isValidImage)
            return ""
        return if (browseHistoryImage.isNullOrEmpty()) "https://" + baseUrl + "/favicon.ico" else browseHistoryImage!!
    }
}
