/*
 * Shows a backup-confirmation screen whose only action, the Got it button, closes it; newIntent
 * needs no extras.
 */
package com.galbedex.wallet.sdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.databinding.ActivityWalletBackupSuccessfullyBinding

class WalletBackupSuccessfullyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWalletBackupSuccessfullyBinding
    companion object {
        fun newIntent(mContext: Context): Intent {
            return Intent(mContext, WalletBackupSuccessfullyActivity::class.java)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBackupSuccessfullyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Finishes without calling setResult, so a caller waiting for a result gets
        // RESULT_CANCELED.
        binding.btnGotIt.setOnClickListener {
            finish()
        }
    }
}
