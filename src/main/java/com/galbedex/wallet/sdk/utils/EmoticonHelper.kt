package com.galbedex.wallet.sdk.utils

import android.graphics.Bitmap

/**
 * Draws the identicon of a text (such as a wallet address) right away, at the given size.
 */
object EmoticonHelper {

    fun draw(text: String, sizePx: Int): Bitmap {
        val data = listOf(
            DropLastByteFunction,
            GetColourFunction,
            MirrorFunction,
            WithIndexesFunction,
            FilterEvenValuesFunction,
            BitmapCoordinateCalculatorFunction(sizePx)
        ).fold(Md5Function.apply(text)) { identiconData, step -> step.apply(identiconData) }
        return CreateBitmapFunction(sizePx).apply(data)
    }
}
