package com.galbedex.wallet.sdk.utils

import android.graphics.Color
import io.reactivex.functions.Function

/**
 * The fill colour comes from the first three digest bytes, read as red, green and blue.
 */
object GetColourFunction : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        val points = input.bitmapPoints
        val color = Color.rgb(points[0].value and 0xFF, points[1].value and 0xFF, points[2].value and 0xFF)
        return input.copy(color = color)
    }
}
