/*
 * Shows a backup warning screen whose confirm button stays disabled until the user ticks an
 * acknowledgement checkbox, then opens WalletMnemonicsActivity to display a recovery phrase. For a
 * new wallet the phrase comes fresh from CreateWallets; for an existing wallet the stored mnemonic
 * is decrypted through a PasswordKeystoreHelper built from a fixed key constant. Extras set by
 * newIntent are read once in onCreate. When the mnemonic screen returns RESULT_OK, phrasesLauncher
 * copies any returned wallet into this activity's own result and finishes, so the outcome passes
 * back to whoever launched this screen.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.ApplicationPreferences
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityBackUpWalletBinding
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet

class WalletBackupActivity : AppCompatActivity(), OnWalletAuthSuccessListener {

    private lateinit var binding: ActivityBackUpWalletBinding

    /**
     * Filled from the "myWallet" extra; it must be non-null on the existing-wallet path, because
     * onVerifySuccess dereferences it with !!.
     */
    private var myWallet: MyWallet? = null
    private var myNetwork: MyNetwork? = null
    /**
     * Picks the confirm path: true generates a new phrase, false reveals the stored one.
     */
    private var isNewWallet: Boolean = false
    /**
     * Mirrors the checkbox state; each tap flips it and changeButtonState restyles the button to
     * match.
     */
    private var isRead: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackUpWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button starts disabled to match isRead's initial false, so the checkbox must be
        // ticked first.
        binding.backUpWalletConfirm.isEnabled = false

        // API 33 and above use the typed overload, older versions the untyped one; either returns
        // null when the extra is absent.
        myWallet =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("myWallet", MyWallet::class.java)
        } else { intent.getParcelableExtra("myWallet") }
        myNetwork =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("myNetwork", MyNetwork::class.java)
        } else { intent.getParcelableExtra("myNetwork") }
        isNewWallet = intent.getBooleanExtra("isNewWallet", false)

        binding.backUpWalletConfirm.setOnClickListener {
            if (isNewWallet) {
                // Passes no wallet and a newly generated phrase with isNewWallet true, so the
                // mnemonics screen continues to wallet generation.
                phrasesLauncher.launch(WalletMnemonicsActivity.newIntent(this, null,
                    CreateWallets.getNewWalletMnemonics(), isNewWallet))
            } else {
                // Existing wallets call onVerifySuccess directly with a helper keyed by the fixed
                // password constant.
                onVerifySuccess(PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
            }
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.yesCheckBox.setOnClickListener{
            // Each tap inverts the flag: false becomes true, showing the selected drawable and
            // enabling the button, and the next tap reverses both.
            isRead = !isRead
            if (isRead) {
                isRead = true
                binding.yesCheckBox.setImageResource(R.drawable.selected_checkbox_wallet)
            } else {
                binding.yesCheckBox.setImageResource(R.drawable.unseleected_check_box_wallet)
            }
            changeButtonState(isRead)
        }
    }

    /**
     * Reads the encrypted mnemonic from the wallet and preferences, decrypts it with the given
     * helper, and opens the mnemonics screen with isNewWallet false so it routes to the recheck
     * step.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        val preferences: ApplicationPreferences = WalletManager(this).applicationPreferences

        val mnemonic = keystoreHelper.decrypt(
            myWallet!!.getDecryptedMnemonics(this, preferences))
        phrasesLauncher.launch(WalletMnemonicsActivity.newIntent(this, myWallet!!, mnemonic, false))
    }

    override fun onVerifyFailed() { }

    /**
     * Styles from the isRead field: enabled with a white background when true, disabled with grey
     * colours otherwise.
     */
    private fun changeButtonState(read: Boolean) {
        if (isRead) {
            binding.backUpWalletConfirm.isEnabled = true
            binding.backUpWalletConfirm.setBackgroundResource(R.drawable.button_bg_white_wallet)
            binding.backUpWalletConfirm.setTextColor(ContextCompat.getColor(this, R.color.wallet_activity_bg))
        } else {
            binding.backUpWalletConfirm.isEnabled = false
            binding.backUpWalletConfirm.setBackgroundResource(R.drawable.btn_dark_grey_bg_wallet)
            binding.backUpWalletConfirm.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_text_color))
        }
    }

    // Passes the wallet returned by the mnemonics screen back to the caller
    val phrasesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Registered while the activity is constructed, before onCreate, as the result API
                // requires; only RESULT_OK is handled, so a cancelled child leaves this screen
                // open.
                result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intentWallet = Intent()

                val myIntent = result.data
                // The wallet is copied only if the child returned one; otherwise an empty intent
                // is still returned with RESULT_OK.
                if (myIntent != null && myIntent.hasExtra("myWallet")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intentWallet.putExtra("myWallet", myIntent.getParcelableExtra("myWallet", MyWallet::class.java))
                    } else {
                        intentWallet.putExtra("myWallet", myIntent.getParcelableExtra<MyWallet>("myWallet"))
                    }
                }
                setResult(RESULT_OK, intentWallet)
                finish()
            }
        }

    companion object {
        /**
         * Null wallet, network or flag values are left out of the intent; a missing flag reads
         * back as false in onCreate.
         */
        fun newIntent(
            mActivity: Context,
            myWallet: MyWallet?,
            myNetwork: MyNetwork?,
            isNewWallet: Boolean? = false
        ): Intent {
            val intent = Intent(mActivity, WalletBackupActivity::class.java)
            if (myWallet != null) {
                intent.putExtra("myWallet", myWallet)
            }
            if (myNetwork != null) {
                intent.putExtra("myNetwork", myNetwork)
            }
            if (isNewWallet != null) {
                intent.putExtra("isNewWallet", isNewWallet)
            }
            return intent
        }
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
}
