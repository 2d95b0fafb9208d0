package com.galbedex.wallet.sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One choice of a ButtonGroup. The chosen item is the selected one (state_selected in its
 * background and text selectors).
 */
class ButtonGroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
