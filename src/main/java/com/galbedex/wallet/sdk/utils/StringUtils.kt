/*
 * Prepares plain text for HTML display and parses HTML strings or resources into styled text.
 */
package com.galbedex.wallet.sdk.utils

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes

object StringUtils {

    fun replaceBreaks(source: String): String {
        // Removing carriage returns first makes a CRLF pair yield one break, not two.
        return source.replace("\r", "").replace("\n", "<br/>")
    }

    fun fromHtml(source: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
    }

    fun fromHtml(context: Context, @StringRes strRes: Int): Spanned {
        return fromHtml(context.getString(strRes))
    }
}
