/*
 * Renders the last stage of the identicon chain into an ARGB_8888 bitmap, using the colour and
 * pixel squares that the earlier steps set.
 */
package com.galbedex.wallet.sdk.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import io.reactivex.functions.Function

/**
 * Draws the kept cells in the identicon colour on a white square of bitmapSizePx.
 */
class CreateBitmapFunction(
    private val bitmapSizePx: Int = IDENTICON_SIZE_PX
) : Function<IdenticonData, Bitmap> {

    override fun apply(input: IdenticonData): Bitmap {
        val bitmap = Bitmap.createBitmap(bitmapSizePx, bitmapSizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill is what shows where the even-value filter dropped cells, because only the
        // kept points are drawn.
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply {
            color = input.color
            style = Paint.Style.FILL
        }
        input.bitmapPoints.forEach {
            // The squares come from BitmapCoordinateCalculatorFunction: at 250 px each cell is 50
            // px, so index 7 becomes (100, 50, 150, 100).
            canvas.drawRect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat(), paint)
        }
        return bitmap
    }
}
