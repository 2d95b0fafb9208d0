/*
 * Offers to reset the wallet from a forgotten-password screen. Reset opens ResetWalletDialog,
 * whose listener wipes all data using the stored preferences. It then returns RESULT_OK with
 * showIntro set to true and closes. The back and restore buttons only finish without setting a
 * result, so the caller sees the default canceled result.
 */
package com.galbedex.wallet.sdk.activities.password

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityForgotWalletPasswordBinding
import com.galbedex.wallet.sdk.dialog.ResetWalletDialog
import com.galbedex.wallet.sdk.core.utils.ApplicationUtils

class ForgetWalletPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotWalletPasswordBinding
    lateinit var preferences: WalletManager

    companion object {
        fun newIntent(mActivity: AppCompatActivity): Intent {
            return Intent(mActivity, ForgetWalletPasswordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotWalletPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is set here because the dialog listener reads it later, and an unset lateinit would
        // throw at that point.
        preferences = WalletManager(this)

        binding.apply {

            forgotPasswordResetWallet.setOnClickListener {

                val dialog = ResetWalletDialog.newInstance().apply {
                    // Inside apply, `this` is the dialog, so the activity is named through a
                    // qualified this.
                    listener = {

                        ApplicationUtils.removeAllData(this@ForgetWalletPasswordActivity, this@ForgetWalletPasswordActivity.preferences)

                        val intent = Intent()
                        intent.putExtra("showIntro", true)
                        this@ForgetWalletPasswordActivity.setResult(RESULT_OK, intent)
                        this@ForgetWalletPasswordActivity.finish()
                    }
                }
                dialog.show(supportFragmentManager, "ResetWalletDialog")
            }

            forgetPasswordBackButton.setOnClickListener {
                finish()
            }

            // Restore behaves the same as back: it closes with no result and no extras.
            forgotPasswordRestoreWallet.setOnClickListener {
                finish()
            }


        }
    }

}
