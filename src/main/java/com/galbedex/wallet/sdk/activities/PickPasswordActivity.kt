/*
 * Sets the app password across two layouts inflated up front and swapped with setContentView on a
 * single activity. The pick layout enables Next only above the weak level. The re-type layout must
 * match exactly before anything is saved. Saving stores a random wallet password, a random key and
 * an encrypted copy, then launches either the new-wallet backup or GenerateWalletActivity when a
 * mnemonic or private key came in. Only a RESULT_OK from that next screen finishes this one; any
 * other result leaves the re-type layout showing.
 */
package com.galbedex.wallet.sdk.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.activities.backup.WalletBackupActivity
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityWalletPickPasswordBinding
import com.galbedex.wallet.sdk.databinding.ActivityWalletRePasswordBinding
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.EmptyTextWatcher
import com.galbedex.wallet.sdk.utils.Utils
import java.util.UUID

/**
 * Sets the app password: the pick screen with its strength meter, then the re-type screen. The
 * flow then goes on to the new wallet's backup screens, or to importing the given mnemonic or
 * private key, and their RESULT_OK is passed back to the caller.
 */
class PickPasswordActivity : AppCompatActivity() {

    private lateinit var pickBinding: ActivityWalletPickPasswordBinding
    private lateinit var rePasswordBinding: ActivityWalletRePasswordBinding
    /**
     * Holds the picked text from the first layout's Next until the re-type check compares against
     * it.
     */
    private var password = ""

    companion object {
        fun newIntent(mActivity: Context, mnemonic: String?, privateKey: String?): Intent {
            val intent = Intent(mActivity, PickPasswordActivity::class.java)
            // Extras are added only when non-null, so a missing one reads back as null later and
            // selects the backup branch.
            if (mnemonic != null) {
                intent.putExtra(Utils.EXTRA_MNEMONIC, mnemonic)
            }
            if (privateKey != null) {
                intent.putExtra(Utils.EXTRA_PRIVATE_KEY, privateKey)
            }
            return intent
        }
    }

    private val nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The next screen's data is forwarded as it is, so the caller sees that screen's
            // extras.
            setResult(RESULT_OK, it.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickBinding = ActivityWalletPickPasswordBinding.inflate(layoutInflater)
        // Both layouts are inflated here, so their listeners are attached once. The re-type root
        // has a parent only while it is showing.
        rePasswordBinding = ActivityWalletRePasswordBinding.inflate(layoutInflater)
        setContentView(pickBinding.root)

        pickBinding.btnNext.isEnabled = false
        pickBinding.edtPickPassword.addTextChangedListener(object : EmptyTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val strength = passwordStrength(s.toString())
                showStrength(pickBinding.pickPasswordStrengthProgress, pickBinding.pickPasswordStrengthText, strength)
                // Under 8 characters the strength is exactly STRENGTH_WEAK, so Next stays
                // disabled.
                pickBinding.btnNext.isEnabled = strength > Utils.STRENGTH_WEAK
            }
        })
        pickBinding.btnNext.setOnClickListener {
            password = pickBinding.edtPickPassword.text.toString()
            // The re-type layout shows the same meter for the password just picked.
            showStrength(rePasswordBinding.pickPasswordStrengthProgress, rePasswordBinding.pickPasswordStrengthText, passwordStrength(password))
            setContentView(rePasswordBinding.root)
        }
        pickBinding.btnBack.setOnClickListener { finish() }

        rePasswordBinding.edtPickPassword.addTextChangedListener(object : EmptyTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                rePasswordBinding.rePasswordInputLayout.error = null
            }
        })
        rePasswordBinding.btnNext.setOnClickListener {
            // The comparison is exact and case-sensitive. A mismatch shows an error and saves
            // nothing.
            if (rePasswordBinding.edtPickPassword.text.toString() == password) {
                savePassword()
                val mnemonic = intent.getStringExtra(Utils.EXTRA_MNEMONIC)
                val privateKey = intent.getStringExtra(Utils.EXTRA_PRIVATE_KEY)
                nextLauncher.launch(
                    if (mnemonic == null && privateKey == null) {
                        WalletBackupActivity.newIntent(this, null, null, true)
                    } else {
                        GenerateWalletActivity.newIntent(this, mnemonic, privateKey, false)
                    }
                )
            } else {
                rePasswordBinding.rePasswordInputLayout.error = getString(R.string.wallet_re_password_again_error)
            }
        }
        rePasswordBinding.btnBack.setOnClickListener { backToPickScreen() }
    }

    override fun onBackPressed() {
        // A parent on the re-type root means it is the layout showing, so Back returns to the pick
        // layout instead of leaving the activity.
        if (rePasswordBinding.root.parent != null) backToPickScreen() else super.onBackPressed()
    }

    private fun backToPickScreen() {
        // Only the confirmation is cleared. The pick field keeps its text, and password changes
        // only on the next press of Next.
        rePasswordBinding.edtPickPassword.text?.clear()
        setContentView(pickBinding.root)
    }

    /**
     * A random wallet password is stored, and with it its copy encrypted with the user's password;
     * WalletAuthFragment.verifyPassword and the password change read both back.
     */
    private fun savePassword() {
        // The wallet password and the key are two independent random UUIDs, neither derived from
        // the user's password.
        val walletPassword = UUID.randomUUID().toString()
        val walletPasswordKey = UUID.randomUUID().toString()
        SharedPreferencesHelper.saveWalletPassword(this, walletPassword)
        SharedPreferencesHelper.saveWalletPasswordKey(this, walletPasswordKey)
        val prefs = WalletManager(this).applicationPreferences
        // The wallet password is encrypted with the user's password and combined with the key. The
        // result is stored only when it is non-null, while the two plain values above are saved
        // either way.
        prefs.getEncryptedAppPassword(walletPasswordKey, PasswordKeystoreHelper(password).encrypt(walletPassword))?.let {
            prefs.setEncryptedAppPassword(it)
        }
    }

    /**
     * Under 8 characters is weak; from 8 on, each of mixed case, a digit, a symbol and 12+
     * characters adds a step, up to very strong.
     */
    private fun passwordStrength(password: String): Int {
        // Example: "abcdefgh" gives 0 steps and STRENGTH_FAIR. "Abcdefg1!xyz" meets mixed case,
        // digit, symbol and 12 characters for 4 steps, and is capped at STRENGTH_VERY_STRONG. A
        // space counts as a symbol because it is neither a letter nor a digit.
        if (password.length < 8) return Utils.STRENGTH_WEAK
        val steps = listOf(
            password.any { it.isLowerCase() } && password.any { it.isUpperCase() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() },
            password.length >= 12
        ).count { it }
        return minOf(Utils.STRENGTH_FAIR + steps, Utils.STRENGTH_VERY_STRONG)
    }

    private fun showStrength(progress: ProgressBar, text: TextView, strength: Int) {
        val (label, colour) = when (strength) {
            // Fair reuses the weak colour. Every level above good gets the "great" label and
            // colour.
            Utils.STRENGTH_WEAK -> R.string.wallet_pick_password_strength_weak to R.color.pick_password_strength_weak
            Utils.STRENGTH_FAIR -> R.string.wallet_pick_password_strength_so_so to R.color.pick_password_strength_weak
            Utils.STRENGTH_GOOD -> R.string.wallet_pick_password_strength_good to R.color.pick_password_strength_good
            else -> R.string.wallet_pick_password_strength_great to R.color.pick_password_strength_great
        }
        // Both max and progress are shifted by one, so STRENGTH_VERY_STRONG fills the bar exactly.
        progress.max = Utils.STRENGTH_VERY_STRONG + 1
        progress.progress = strength + 1
        progress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(this, colour))
        text.setText(label)
        text.setTextColor(ContextCompat.getColor(this, colour))
    }
}
