package com.galbedex.wallet.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.utils.StringUtils

private const val TYPE_DELAY_MS = 40L

/**
 * Types the given lines (HTML, e.g. a highlighted font colour) one character at a time, each line
 * in its own TextView under the previous one, and calls the listener once the last line is done.
 */
class AnimatedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun addStrings(strings: Array<String>) {
        type(strings.map { StringUtils.fromHtml(it) }, 0, 0)
    }

    private fun type(lines: List<CharSequence>, line: Int, length: Int) {
        if (line == lines.size) {
            listener?.invoke()
            return
        }
        if (length == 0) {
            addView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.wallet_generating_animated_text_color))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wallet_generating_animated_text_size))
            })
        }
        (getChildAt(childCount - 1) as TextView).text = lines[line].subSequence(0, length)
        postDelayed({
            if (length < lines[line].length) type(lines, line, length + 1) else type(lines, line + 1, 0)
        }, TYPE_DELAY_MS)
    }
}
