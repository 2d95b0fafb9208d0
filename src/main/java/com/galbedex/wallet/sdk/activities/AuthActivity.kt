/*
 * Gates a wallet action behind the app password or the fingerprint. The typed password is checked
 * by WalletAuthFragment.verifyPassword through a PasswordKeystoreHelper. The fingerprint path
 * skips that check and goes straight to authorized(). The "Forgot password" link hands off to
 * ForgetWalletPasswordActivity. If that screen succeeds, this one closes without setting a result,
 * so the caller receives RESULT_CANCELED.
 */
package com.galbedex.wallet.sdk.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.activities.password.ForgetWalletPasswordActivity
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityAuthBinding
import com.galbedex.wallet.sdk.listener.EmptyTextWatcher
import com.galbedex.wallet.sdk.listener.OnBiometricStatusListener
import com.galbedex.wallet.sdk.utils.BioMetricAuthUtils

/**
 * Asks for the app password (or the fingerprint when enabled). On success it returns RESULT_OK
 * with the extra "pass": the key the wallet's private keys are encrypted with.
 */
class AuthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAuthBinding

    companion object {
        fun newIntent(mActivity: Context): Intent {
            return Intent(mActivity, AuthActivity::class.java)
        }
    }

    // After a wallet reset there is nothing left to authorize.
    private val forgetPasswordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        // Enter stays disabled until the field has text, and every edit clears the wrong-password
        // error.
        binding.authEnter.isEnabled = false
        binding.authPasswordText.addTextChangedListener(object : EmptyTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.authPasswordInputLayout.error = null
                binding.authEnter.isEnabled = s.isNotEmpty()
            }
        })
        binding.authEnter.setOnClickListener {
            // A new helper is built from the field's current text on each tap, so nothing from an
            // earlier attempt is reused.
            val keystoreHelper = PasswordKeystoreHelper(binding.authPasswordText.text.toString())
            if (WalletAuthFragment.verifyPassword(this, keystoreHelper)) {
                authorized()
            } else {
                binding.authPasswordInputLayout.error = getString(R.string.auth_wrong_password_error)
            }
        }

        val biometricUtils = BioMetricAuthUtils(this)
        // The fingerprint button is hidden below Android P, when fingerprint is off in
        // WalletManager, or when the device reports no biometric support. Its click listener is
        // still set, but a gone view cannot be tapped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !WalletManager(this).isFingerprintEnabled || !biometricUtils.checkBiometricSupport()) {
            binding.authFingerprint.visibility = View.GONE
        }
        binding.authFingerprint.setOnClickListener {
            biometricUtils.authenticateFingerprint(object : OnBiometricStatusListener {
                override fun onAuthSuccess() { authorized() }

                // Failure, cancellation and the not-enabled case all leave the screen as it is, so
                // the password can still be typed.
                override fun onAuthFailed() { }

                override fun onAuthCancelled() { }

                override fun onNotSupported() {
                    // Support is checked again at prompt time, and the button is hidden if the
                    // device now reports none.
                    binding.authFingerprint.visibility = View.GONE
                }

                override fun onNotEnabled() { }
            })
        }

        binding.authForgotPassword.setOnClickListener {
            forgetPasswordLauncher.launch(ForgetWalletPasswordActivity.newIntent(this))
        }
    }

    private fun authorized() {
        // Both success paths return the same constant, whatever was typed.
        setResult(RESULT_OK, Intent().putExtra("pass", CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
        finish()
    }
}
