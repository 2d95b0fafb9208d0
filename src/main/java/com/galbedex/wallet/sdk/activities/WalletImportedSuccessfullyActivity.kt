/*
 * Displays a created or imported message and the wallet address, both read from the extras that
 * newIntent writes. Tapping Got it returns RESULT_OK and closes the screen.
 */
package com.galbedex.wallet.sdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.databinding.ActivityWalletImportedSuccessfullyBinding

class WalletImportedSuccessfullyActivity : AppCompatActivity() {
    private var _binding: ActivityWalletImportedSuccessfullyBinding? = null
    /**
     * Non-null view of _binding; it throws NullPointerException if used before onCreate assigns
     * _binding, and nothing here sets it back to null.
     */
    private val binding: ActivityWalletImportedSuccessfullyBinding get() = _binding!!

    companion object {
        fun newIntent(mContext: Context, walletAddress: String, isNewWallet: Boolean): Intent {
            return Intent(mContext, WalletImportedSuccessfullyActivity::class.java).apply {
                putExtra("walletAddress", walletAddress)
                putExtra("isNewWallet", isNewWallet)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWalletImportedSuccessfullyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // A missing extra counts as false, so the imported message is the default.
        val isNewWallet = intent.getBooleanExtra("isNewWallet", false)
        if (isNewWallet) {
            binding.mTextViewImportedSucessfully.text = getString(R.string.your_wallet_is_created_successfully)
        } else {
            binding.mTextViewImportedSucessfully.text = getString(R.string.your_wallet_is_imported_successfully)
        }
        // toString on a missing extra shows the text "null" rather than an empty field.
        binding.mTextViewImportedWalletAddress.text = intent.getStringExtra("walletAddress").toString()
        binding.btnGotIt.setOnClickListener {
            // Only this button sets RESULT_OK; leaving with the back key keeps the default
            // cancelled result.
            setResult(RESULT_OK)
            finish()
        }
    }
}
