/*
 * Shows the declined-transaction screen. A string resource is rendered as HTML, and its links stay
 * tappable but are drawn without underline. The toolbar gets top padding equal to the status bar
 * height, and both the back and close buttons simply finish.
 */
package com.galbedex.wallet.sdk.activities.websocket

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.core.utils.ApplicationUtils
import com.galbedex.wallet.sdk.databinding.ActivityWebTransactionDeclinedBinding
import com.galbedex.wallet.sdk.utils.StringUtils

class WebTransactionDeclinedActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebTransactionDeclinedBinding

    companion object {
        fun newIntent(mActivity: AppCompatActivity): Intent {
            val intent = Intent(mActivity, WebTransactionDeclinedActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebTransactionDeclinedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarHeight = ApplicationUtils.getStatusBarHeight(this)
        // Only the top padding is set, and it moves the toolbar content down by the status bar
        // height; the other sides are set to zero.
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)

        setHtmlWithLinks(binding.transactionDeclinedDescription, R.string.transaction_declined_description)

        binding.btnBack.setOnClickListener { finish() }
        binding.transactionDeclinedClose.setOnClickListener { finish() }
    }

    // Shows the HTML string with clickable links drawn without underline.
    private fun setHtmlWithLinks(
        textView: TextView,
        @StringRes html: Int
    ) {
        // The cast needs fromHtml to return a Spannable; any other CharSequence throws
        // ClassCastException here.
        val sequence = StringUtils.fromHtml(getString(html)) as Spannable
        val spans = sequence.getSpans(0, sequence.length, URLSpan::class.java)
        for (urlSpan in spans) {
            // Each URLSpan is kept so its click still works. A second span covers the same start
            // and end and turns underlining off in its draw state.
            sequence.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isUnderlineText = false
                    }
                },
                sequence.getSpanStart(urlSpan),
                sequence.getSpanEnd(urlSpan),
                0
            )
        }
        textView.text = sequence
        // Without LinkMovementMethod, the URLSpans would be drawn but taps on them would not open
        // anything.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
