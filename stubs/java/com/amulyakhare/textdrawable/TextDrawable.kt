// Stand-in for com.amulyakhare.textdrawable.TextDrawable (amulyakhare TextDrawable, not served
// here): the builder calls of the SDK's Utils.GenerateCoinIcon. Draws a filled circle with a
// border and its text centred in the given colour, size and weight.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class TextDrawable private constructor(private val text: String, color: Int, builder: Builder) :
    ShapeDrawable(OvalShape()) {

    private val textPaint = builder.textPaint

    // The border is a darker shade of the fill, so that a white circle stays visible.
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.rgb(Color.red(color) * 9 / 10, Color.green(color) * 9 / 10, Color.blue(color) * 9 / 10)
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (borderPaint.strokeWidth > 0) {
            val rect = RectF(bounds)
            rect.inset(borderPaint.strokeWidth / 2, borderPaint.strokeWidth / 2)
            canvas.drawOval(rect, borderPaint)
        }
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    class Builder {
        internal val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        internal var borderThickness = 0

        fun beginConfig() = this
        fun fontSize(size: Int) = apply { textPaint.textSize = size.toFloat() }
        fun bold() = apply { textPaint.typeface = Typeface.DEFAULT_BOLD }
        fun textColor(color: Int) = apply { textPaint.color = color }
        fun withBorder(thickness: Int) = apply { borderThickness = thickness }
        fun endConfig() = this
        fun buildRound(text: String, color: Int) = TextDrawable(text, color, this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
