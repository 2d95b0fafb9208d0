/*
 * Lets the user replace the wallet password. Tapping reset validates the three fields and verifies
 * the current password through WalletAuthFragment.doAuth. A second verified call then re-encrypts
 * the stored wallet password under the new one and saves it. Each field has a text watcher that
 * clears its error as the user types and recomputes whether the reset button is enabled. The
 * isCorrect field carries the first verification's outcome from the listener back to the click
 * handler.
 */
package com.example.walletapp.presentation.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentChangePasswordBinding
import com.example.walletapp.presentation.ui.utils.OnBackPressUtils
import com.example.walletapp.presentation.ui.view.MyToast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener

class ChangePasswordActivity : AppCompatActivity() {
    private var _binding: FragmentChangePasswordBinding? = null
    /**
     * Assigned in onCreate before init runs, and every listener here reads views through it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChangePasswordBinding
    var isCorrect : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentChangePasswordBinding.inflate(layoutInflater)

        init()

        setContentView(binding.root)
    }


    private fun init() {
        // Handle system back press
        val onBackPressedCallback = OnBackPressUtils.createOnBackPressedCallback(this)
        // Registered with this activity as lifecycle owner; the back button below calls the same
        // callback, so the system gesture and the button behave alike.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Set click listener for the back button
        binding.backBtnSetting.setOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        // Each field is paired with its own layout, so typing clears only that field's error.
        addTextWatcher(binding.mEditTextCurrentPassword , binding.txtInputCurrentPassword)
        addTextWatcher(binding.mEditTextPassword , binding.txtInputNewPassword)
        addTextWatcher(binding.mEditTextConfirmPassword , binding.txtInputConfirmPassword)

        binding.btnResetPassword.setOnClickListener{
            val currentPassword = binding.mEditTextCurrentPassword.text.toString()
            val password = binding.mEditTextPassword.text.toString()
            val rePassword = binding.mEditTextConfirmPassword.text.toString()
            // Checks stop at the first failure in a fixed order, e.g. current "abc" and new "abc"
            // pass the emptiness check and verification, then fail as identical before the confirm
            // field is examined.
            if (currentPassword.isEmpty()) {
                binding.txtInputCurrentPassword.error = "Enter current password"
                return@setOnClickListener
            }
            else{
               // The first pass only verifies (shouldProcess false); it yields true only if
               // onVerifySuccess has set isCorrect by the time doAuth returns.
               val isCurrentPasswordCorrect = checkCurrentPassword(currentPassword , password, false)
                if (isCurrentPasswordCorrect == true){
                    if (password.isEmpty()) {
                        binding.txtInputNewPassword.error = "Enter new password"
                        return@setOnClickListener
                    }
                    else if (currentPassword ==  password){
                        binding.txtInputNewPassword.error = "Current and new passwords can’t be same"
                        return@setOnClickListener
                    }
                    else if (rePassword.isEmpty()) {
                        binding.txtInputConfirmPassword.error = "Enter confirm password"
                        return@setOnClickListener
                    }
                    else if (password != rePassword) {
                        binding.txtInputConfirmPassword.error = "Passwords must match"
                        return@setOnClickListener
                    }
                    else{
                        // The second pass verifies again with shouldProcess true, so
                        // onVerifySuccess hands the helper and new password to changePassword.
                        checkCurrentPassword(currentPassword , password, true)
                    }
                }

            }
        }

    }
    private fun checkCurrentPassword(currentPassword: String, password: String? , shouldProcess:Boolean?): Boolean {
        // Reset first so an earlier verification's result cannot carry into this one.
        isCorrect = false
        WalletAuthFragment.doAuth(this, currentPassword, object : OnWalletAuthSuccessListener {
            override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
               if (shouldProcess == true){
                   password?.let {
                       changePassword(keystoreHelper, it)
                   }
               }
                else{
                   isCorrect = true
               }
            }
            // On failure only the current-password field shows an error, and isCorrect stays
            // false.
            override fun onVerifyFailed() {
                binding.txtInputCurrentPassword.error = "Current password incorrect"
            }
        })
        return isCorrect
    }

    private fun addTextWatcher(editText: TextInputEditText, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // A shown message such as "Passwords must match" disappears as soon as that field is
            // edited.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear error when user starts typing
                if (!textInputLayout.error.isNullOrEmpty()) {
                    textInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Call button update after text changes
                updateButtonState()
            }
        })
    }

    /**
     * Runs after every edit in any of the three fields and tests emptiness only, leaving content
     * rules to the click handler, e.g. current "a", new "b", confirm "" leaves the button disabled
     * and grey.
     */
    internal fun updateButtonState() {
        // Retrieve the text from the EditTexts
        val editTextNewPassword = binding.mEditTextPassword.text.toString()
        val editTextCurrentPassword = binding.mEditTextCurrentPassword.text.toString()
        val editTextConfirmPassword = binding.mEditTextConfirmPassword.text.toString()

        // Check if the EditTexts are empty
        val isNewPasswordNotEmpty = editTextNewPassword.isNotEmpty()
        val isCurrentPasswordNotEmpty = editTextCurrentPassword.isNotEmpty()
        val isConfirmPasswordNotEmpty = editTextConfirmPassword.isNotEmpty()

        // Enable the button if all EditTexts have text, otherwise disable
        val isButtonEnabled = isNewPasswordNotEmpty && isCurrentPasswordNotEmpty && isConfirmPasswordNotEmpty

        // Update button state and style based on the condition
        if (isButtonEnabled) {
            // Update button for when enabled
            binding.btnResetPassword.isEnabled = true
            binding.btnResetPassword.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            // Update button for when disabled
            binding.btnResetPassword.isEnabled = false
            binding.btnResetPassword.setTextColor(ContextCompat.getColor(this, com.galbedex.wallet.sdk.R.color.dark_grey_text_color))
        }
    }


    /**
     * Called from onVerifySuccess when shouldProcess is true. The stored wallet password is
     * encrypted with a PasswordKeystoreHelper built from the new password, then passed with the
     * stored key to getEncryptedAppPassword, whose result is what gets saved.
     */
    internal fun changePassword(keystoreHelper: BaseEncryptHelper , newPassword : String) {
        val walletPassword = SharedPreferencesHelper.getWalletPassword(this) ?: ""
        val walletPasswordKey = SharedPreferencesHelper.getSaveWalletPasswordKey(this) ?: ""

        // Step 1: Encrypt wallet password with new password
        val newKeystoreHelper = PasswordKeystoreHelper(newPassword)
        val reEncryptedWalletPassword = newKeystoreHelper.encrypt(walletPassword)

        // Step 2: Get the application preferences
        val prefs = WalletManager(this).applicationPreferences

        // Step 3: Save updated password only if retrieved password is not null
        val updatedPassword = prefs.getEncryptedAppPassword(walletPasswordKey, reEncryptedWalletPassword)
        // Returning here skips both the save and finish, leaving the screen open with its fields
        // for another attempt.
        if (updatedPassword == null) {
            MyToast.ShowSnackBar(this, "Password could not be changed" , false)
            return
        }
        prefs.setEncryptedAppPassword(updatedPassword) // Save the updated password

        MyToast.ShowSnackBar(this, "Password changed successfully" , false)

        finish()
    }

    override fun onResume() {
        super.onResume()
        _binding = null
    }
}
