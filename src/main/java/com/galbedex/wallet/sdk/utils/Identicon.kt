package com.galbedex.wallet.sdk.utils

import android.graphics.Bitmap
import io.reactivex.Single

/**
 * Side length in pixels of an identicon drawn with the default size.
 */
internal const val IDENTICON_SIZE_PX = 250

/**
 * Turns a text into a symmetric avatar picture: the same text always gives the same picture.
 */
interface Identicon {
    fun generate(text: String, bitmapSizePx: Int): Single<Bitmap>
}
