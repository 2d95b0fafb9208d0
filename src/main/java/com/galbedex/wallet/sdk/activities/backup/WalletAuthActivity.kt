/*
 * Gates access to the wallet behind a password or biometric check and reports the outcome to
 * whoever launched it through the activity result. onCreate inflates the binding and wires the
 * listeners. Typed passwords go through doAuth, which verifies them via
 * WalletAuthFragment.verifyPassword and either finishes with RESULT_OK or hands the failure to
 * AuthAttemptsHelper. That helper drives a lockout callback that disables Confirm and shows the
 * remaining time, and it is paused and resumed with the activity lifecycle. A biometric prompt,
 * chosen by SDK level, finishes the same way on success, and a reset dialog removes the wallet and
 * finishes with result code 1.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.auth.AuthAttemptsHelper
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.prefs.ApplicationPreferences
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityWalletAuthBinding
import com.galbedex.wallet.sdk.databinding.ResetPasswordDialogBoxBinding
import com.galbedex.wallet.sdk.listener.EmptyTextWatcher
import com.galbedex.wallet.sdk.listener.OnBiometricStatusListener
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.utils.BioMetricAuthUtils
import com.galbedex.wallet.sdk.utils.KeyboardUtils
import com.galbedex.wallet.sdk.utils.network.NetworkHandler

class WalletAuthActivity : AppCompatActivity() {

    private var isNormalAuth = false                                        //Normal Authentication
    private var myNetwork: MyNetwork? = null
    private lateinit var keystoreHelper: PasswordKeystoreHelper
    private lateinit var attemptsHelper: AuthAttemptsHelper
    /**
     * Passed to AuthAttemptsHelper together with the lockout callback.
     */
    private val handler = Handler()
    private lateinit var biometricUtils: BioMetricAuthUtils
    /**
     * Set in onCreate before initialize runs, and every view access in this class goes through it.
     */
    private lateinit var binding: ActivityWalletAuthBinding

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances, and onCreate sets it
         * back to false each time.
         */
        private var isNextEnabled = false

        /**
         * Builds an explicit intent. The launcher learns the outcome from the result code:
         * RESULT_OK after a successful unlock, or 1 after the wallet is removed.
         */
        fun newIntent(mActivity: Context) : Intent{
            return Intent(mActivity, WalletAuthActivity::class.java)
        }
    }

    //--- Initialize layout and variables
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initialize, which reads views through it.
        binding = ActivityWalletAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isNextEnabled = false
        initialize()
    }


    //--- Initialize views and pre-process
    private fun initialize() {
        // On each keystroke, clears the layout's wrong-password error set by doAuth and puts back
        // the password toggle icon.
        binding.edtWalletPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.enterWalletPassword.error = null
                binding.enterWalletPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }
            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.mTextViewForgotPassword.setOnClickListener {
            showResetDialogBox()
        }
        val mContext = binding.root.context
        val walletManager = WalletManager(mContext)
        // The biometric helper is built before checkBioMetricValidation, which reads it. When
        // fingerprint unlock is on, the prompt opens at once, before the attempts helper below is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            biometricUtils = BioMetricAuthUtils(this)
            checkBioMetricValidation(walletManager)
            if (walletManager.isFingerprintEnabled)
                launchBioMetric()
        } else {
            biometricUtils = BioMetricAuthUtils(this)
            checkBioMetricValidation(walletManager)
            if (walletManager.isFingerprintEnabled)
                launchBioMetric()
        }

        val preferences = WalletManager(this)
        val applicationPreferences : ApplicationPreferences = preferences.applicationPreferences
        // Called with the remaining lockout time; 0:00 means input is allowed again
        val function: (Int, Int) -> Unit = { minutes, seconds ->
            if (isNormalAuth) {
                binding.mEnterPasswordDescription.text = getString(R.string.wallet_auth_desc_normal)
            }
            if (minutes == 0 && seconds == 0) {
                setEnterButtonEnabled(binding.edtWalletPassword.length()>0)
            } else {
                setEnterButtonEnabled(false)
                binding.edtWalletPassword.error = getString(R.string.auth_incorrect_attempts, minutes, seconds)
            }
        }
        // Created here in onCreate, so onResume and onPause, which use this lateinit field, find
        // it set.
        attemptsHelper = AuthAttemptsHelper(handler, applicationPreferences, function)

        binding.edtWalletPassword.addTextChangedListener(object : EmptyTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Through the attempts helper, so typing does not enable Confirm while locked
                attemptsHelper.resume()
            }
        })

        // DONE hides the keyboard and authenticates only when Confirm is enabled, so the lockout
        // and empty-field rules apply here too. It returns true, so the action is consumed even
        // when nothing is done.
        binding.edtWalletPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.edtWalletPassword)
                if (binding.btnConfirm.isEnabled) {
                    doAuth(binding.edtWalletPassword.text.toString())
                }
                true
            } else {
                false
            }
        }
        binding.btnConfirm.setOnClickListener {
            // Authentication runs only when NetworkHandler reports a connection. Otherwise a short
            // toast is shown and the field is left as it is.
            if (NetworkHandler.IsNetworkAvailable(this)){
                doAuth(binding.edtWalletPassword.text.toString())
            }
            else {
                Toast.makeText(this, getString(R.string.no_internet_connected), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.mUserBioMetric.setOnClickListener {
            launchBioMetric()
        }
    }

    /**
     * Builds a dialog that erases the wallet only after the user types the confirm word. Reset
     * starts disabled and the watcher toggles it. The click re-checks the text case-insensitively,
     * so "reset" or "RESET" pass but " Reset" with a leading space does not. On a match the wallet
     * is removed, the dialog is closed and the activity finishes with result code 1.
     */
    private fun showResetDialogBox() {
        val dialog = Dialog(this, R.style.CustomDialogWallet).apply {
            val mDialogBinding = ResetPasswordDialogBoxBinding.inflate(LayoutInflater.from(this@WalletAuthActivity))
            setContentView(mDialogBinding.root)
            disableButton(mDialogBinding.btnResetApp)
            resetEditTextWatcher(mDialogBinding.edtReset, mDialogBinding.btnResetApp)
            mDialogBinding.btnResetApp.setOnClickListener {
                if (mDialogBinding.edtReset.text.toString().equals("Reset", ignoreCase = true)) {
                    val walletManager = WalletManager(this@WalletAuthActivity)
                    walletManager.removeWallet()
                    dismiss()
                    setResult(1)
                    finish()
                }
            }
            mDialogBinding.btnCancelIt.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    /**
     * Re-evaluates after every edit. Null text counts as empty and keeps the button disabled.
     */
    private fun resetEditTextWatcher(editText: EditText, button: MaterialButton) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                val inputText = text?.toString() ?: ""
                if (inputText.isNotBlank() && isValidReset(inputText)) {
                    // Valid input, enable the button
                    enableButton(button)
                } else {
                    // Invalid input or empty, disable the button
                    disableButton(button)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun isValidReset(text: String): Boolean {
        return text.equals("Reset", ignoreCase = true)
    }

    /**
     * Sets both clickable and enabled, matching disableButton, so the two flags always move
     * together.
     */
    private fun enableButton(btnResetApp: MaterialButton) {
        btnResetApp.isClickable = true
        btnResetApp.isEnabled = true
    }

    private fun disableButton(btnResetApp: MaterialButton) {
        btnResetApp.isClickable = false
        btnResetApp.isEnabled = false
    }

    /**
     * Picks the prompt by SDK level: authenticateFingerprint from Android P,
     * authenticateFingerprintForM below. Success finishes with RESULT_OK. Only onNotSupported
     * changes the screen, by hiding the biometric icon; failure, cancel and not-enabled leave the
     * password field as the way in.
     */
    private fun launchBioMetric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            biometricUtils.authenticateFingerprint(object : OnBiometricStatusListener {

                override fun onAuthSuccess() { gotoHomeActivity() }

                override fun onAuthFailed() { }

                override fun onAuthCancelled() { }

                override fun onNotSupported() {
                    binding.mUserBioMetric.visibility = View.GONE
                }

                override fun onNotEnabled() { }

            })
        } else {
            biometricUtils.authenticateFingerprintForM(object : OnBiometricStatusListener {
                override fun onAuthSuccess() { gotoHomeActivity() }

                override fun onAuthFailed() { }

                override fun onAuthCancelled() { }

                override fun onNotSupported() {
                    binding.mUserBioMetric.visibility = View.GONE
                }

                override fun onNotEnabled() { }

            })
        }
    }

    /**
     * Decides the icon's state from device support and the user's fingerprint setting. Example on
     * Android P or later: supported and enabled shows and enables the icon, supported but off
     * hides, disables and greys it, and unsupported hides it. Below P the same outcomes come from
     * checkFingerprintSupport, using btn_disable_color as the grey.
     */
    private fun checkBioMetricValidation(walletManager: WalletManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (biometricUtils.checkBiometricSupport()) {
                if (walletManager.isFingerprintEnabled) {
                    binding.mUserBioMetric.isEnabled = true
                    binding.mUserBioMetric.visibility = View.VISIBLE
                } else {
                    binding.mUserBioMetric.isEnabled = false
                    binding.mUserBioMetric.visibility = View.GONE
                    val colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(this, R.color.dark_grey_text_color),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.mUserBioMetric.colorFilter = colorFilter
                }
            } else {
                binding.mUserBioMetric.visibility = View.GONE
            }
        } else if (biometricUtils.checkFingerprintSupport()) {
            // Shown first, then hidden again below if fingerprint unlock is off.
            binding.mUserBioMetric.visibility = View.VISIBLE
            if (walletManager.isFingerprintEnabled) {
                binding.mUserBioMetric.isEnabled = true
            } else {
                binding.mUserBioMetric.isEnabled = false
                binding.mUserBioMetric.visibility = View.GONE
                val colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.btn_disable_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.mUserBioMetric.colorFilter = colorFilter
            }
        } else {
            binding.mUserBioMetric.visibility = View.GONE
        }
    }

    /**
     * Each attempt builds a fresh PasswordKeystoreHelper from the typed text, replacing the
     * previous one in the field. A failure shows the wrong-password error on the layout, which the
     * first text watcher clears on the next keystroke. A success finishes with RESULT_OK.
     */
    private fun doAuth(password: String) {
        keystoreHelper = PasswordKeystoreHelper(password)
        val OK = WalletAuthFragment.verifyPassword(this, keystoreHelper)
        if (!OK) {
            // Wrong password: update the attempts helper and show the error
            attemptsHelper.reset()
            binding.enterWalletPassword.error = getString(R.string.auth_wrong_password_error)
        } else {
            gotoHomeActivity()
        }
    }
    /**
     * The only code in this class that changes Confirm's enabled state; it is called from the
     * lockout callback.
     */
    private fun setEnterButtonEnabled(mEnabled: Boolean) {
        binding.btnConfirm.isEnabled = mEnabled
    }

    override fun onResume() {
        super.onResume()
        attemptsHelper.resume()
    }

    /**
     * Mirrors onResume: the helper is paused before super.onPause when the activity leaves the
     * foreground, and resumed after super.onResume when it returns.
     */
    override fun onPause() {
        attemptsHelper.pause()
        super.onPause()
    }

    /**
     * Starts no other screen itself. It sets RESULT_OK and finishes, leaving navigation to the
     * caller, and both password and biometric success end here.
     */
    fun gotoHomeActivity() {
        setResult(RESULT_OK)
        finish()
    }
}
