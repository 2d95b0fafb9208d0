/*
 * Displays a recovery phrase in a two-column grid and, on continue, forwards it to the next step:
 * wallet generation for a new wallet, or a recheck screen for an existing one. Inputs arrive as
 * extras set by newIntent, and the phrase is split on spaces into WriteTheseWordsAdapter. Both
 * launchers are registered at construction. When its child succeeds, each launcher finishes this
 * activity with RESULT_OK; the recheck launcher also passes the wallet back, so the result reaches
 * WalletBackupActivity.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.activities.GenerateWalletActivity
import com.galbedex.wallet.sdk.adapter.WriteTheseWordsAdapter
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityMnemonicListBinding
import com.galbedex.wallet.sdk.model.MyWallet

class WalletMnemonicsActivity : AppCompatActivity() {

    lateinit var preferences: WalletManager

    private lateinit var binding: ActivityMnemonicListBinding

    /**
     * Created along with the activity and filled at the end of onCreate once the phrase is known.
     */
    val adapter = WriteTheseWordsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMnemonicListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null or empty; the final check in onCreate shows an error toast instead of
        // filling the grid.
        val mnemonic = intent.getStringExtra("mnemonic")
        val myWallet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("myWallet", MyWallet::class.java)
        } else { intent.getParcelableExtra("myWallet") }
        val isNewWallet = intent.getBooleanExtra("isNewWallet", false)

        if (isNewWallet) {
            binding.btnContinue.text = getString(R.string.btn_text_saved_phrase)
            binding.btnContinue.setTextColor(Color.WHITE)
            binding.btnContinue.setBackgroundResource(R.drawable.bg_button_gradient_wallet_module)
        } else {
            binding.btnContinue.text = getString(R.string.btn_text_saved_phrase)
            binding.btnContinue.setTextColor(Color.WHITE)
            binding.btnContinue.setBackgroundResource(R.drawable.bg_button_gradient_wallet_module)
        }

        // Two columns filled row by row, so a twelve-word phrase takes six rows.
        val layoutManager = GridLayoutManager(this, 2)
        binding.mnemonicListWords.layoutManager = layoutManager
        binding.mnemonicListWords.adapter = adapter
        binding.mnemonicListWords.isNestedScrollingEnabled = false
        binding.mnemonicListWords.setHasFixedSize(false)

        binding.btnContinue.setOnClickListener {
            if (isNewWallet) {
                // Sends the phrase with no wallet; success comes back through
                // generateWalletLauncher.
                generateWalletLauncher.launch(GenerateWalletActivity.newIntent(this, mnemonic, null, isNewWallet))
            }
            else {
                // Needs both wallet and phrase non-null here, since !! throws otherwise; the
                // recheck result returns through phrasesLauncher.
                phrasesLauncher.launch(WalletMnemonicsRecheckActivity.newIntent(this, myWallet!!, mnemonic!!))
            }

        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        // TextUtils.isEmpty is true for both null and "", so either case shows the toast.
        if (TextUtils.isEmpty(mnemonic)) {
            Toast.makeText(this, R.string.words_loading_error, Toast.LENGTH_LONG).show()
        } else {
            // Splits on single spaces: "a b c" gives three items, while two spaces in a row would
            // add an empty item.
            adapter.setItems(mnemonic!!.split(" "))
        }
    }

    // Finishes with RESULT_OK once wallet generation succeeds
    val generateWalletLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Returns RESULT_OK without data, which WalletBackupActivity then forwards as an
                // empty intent.
                result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    // Mnemonics Reconfirm
    val phrasesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Copies the recheck screen's wallet extra forward, so the wallet passes through
                // this screen to its caller.
                result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intentWallet = Intent()

                val myIntent = result.data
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
         * Always puts all three extras; a null wallet is stored as null and reads back as null in
         * onCreate.
         */
        fun newIntent(
            mActivity: Context,
            myWallet: MyWallet?,
            mnemonic: String,
            isNewWallet: Boolean
        ): Intent {
            val intent = Intent(mActivity, WalletMnemonicsActivity::class.java)
            intent.putExtra("mnemonic", mnemonic)
            intent.putExtra("myWallet", myWallet)
            intent.putExtra("isNewWallet", isNewWallet)
            return intent
        }
    }
}
