/*
 * Shows a transaction re-confirmation screen whose toolbar is padded by the status bar height.
 * Both the close and back buttons finish it. newIntent sets FLAG_ACTIVITY_CLEAR_TOP, so when an
 * instance already sits in the task, the activities above it are cleared instead of stacking a new
 * copy on top.
 */
package com.galbedex.wallet.sdk.activities.websocket

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.core.utils.ApplicationUtils
import com.galbedex.wallet.sdk.databinding.ActivityWebTransactionReConfirmBinding

class WebTransactionReConfirmActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebTransactionReConfirmBinding
    companion object {
        fun newIntent(mActivity: AppCompatActivity): Intent {
            val intent = Intent(mActivity, WebTransactionReConfirmActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebTransactionReConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarHeight = ApplicationUtils.getStatusBarHeight(this)
        // Only the top padding changes, and it offsets the toolbar by the status bar height.
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)

        binding.transactionConfirmedClose.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
    }
}
