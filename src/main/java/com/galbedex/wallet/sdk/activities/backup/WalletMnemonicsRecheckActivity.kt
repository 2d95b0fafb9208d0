/*
 * Lets the user confirm a mnemonic phrase and then marks a wallet as backed up. newIntent packs
 * the phrase and the wallet as extras, and onCreate reads them back under the same keys. The
 * phrase is split into words for a DoubleCheckAdapter, which turns the continue button on or off
 * through setDoneButtonEnabled. Continue saves the wallet with its backup flag set and returns it
 * to the caller as a RESULT_OK extra. It then opens the success screen.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.activities.WalletBackupSuccessfullyActivity
import com.galbedex.wallet.sdk.adapter.DoubleCheckAdapter
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityMnemonicRecheckBinding
import com.galbedex.wallet.sdk.model.MyWallet

class WalletMnemonicsRecheckActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMnemonicRecheckBinding

    lateinit var preferences: WalletManager

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads; a mismatch makes the non-null
         * assertions there throw.
         */
        fun newIntent(mActivity: Context, myWallet: MyWallet, mnemonic: String): Intent {
            val intent = Intent(mActivity, WalletMnemonicsRecheckActivity::class.java)
            intent.putExtra("mnemonic", mnemonic)
            intent.putExtra("myWallet", myWallet)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMnemonicRecheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are required, and the !! assertions crash if either one is missing. An empty
        // phrase still passes here and is handled by the toast branch below.
        val mnemonic = intent.getStringExtra("mnemonic")!!
        val myWallet = intent.getParcelableExtra<MyWallet>("myWallet")!!

        // The adapter gets this activity's setter as a callback, so it alone decides when continue
        // becomes usable.
        val adapter = DoubleCheckAdapter(::setDoneButtonEnabled)
        val layoutManager = LinearLayoutManager(this)
        binding.doubleCheckList.layoutManager = layoutManager
        binding.doubleCheckList.isNestedScrollingEnabled = false
        binding.doubleCheckList.setHasFixedSize(false)
        binding.doubleCheckList.adapter = adapter
        // Continue starts disabled and is switched on only through the adapter callback.
        binding.btnContinue.isEnabled = false

        binding.btnContinue.setOnClickListener {

            val pref = WalletManager(this)
            // The wallet that came in the intent is changed in place, so the stored copy and the
            // returned copy both carry the flag.
            myWallet.isBackuped = true
            pref.updateWallet(myWallet)

            val intent = Intent()
            intent.putExtra("myWallet", myWallet)
            setResult(RESULT_OK, intent)
            finish()

            // The success screen is started after finish(), so it opens while the result still
            // goes to this activity's caller.
            startActivity(WalletBackupSuccessfullyActivity.newIntent(this))
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        // On an empty phrase the adapter receives no items.
        if (TextUtils.isEmpty(mnemonic)) {
            Toast.makeText(this, R.string.words_loading_error, Toast.LENGTH_LONG).show()
        } else {
            // Splitting on a single space keeps empty entries: "a b  c" becomes ["a", "b", "",
            // "c"].
            adapter.setItems(mnemonic.split(" "))
        }

    }

    internal fun setDoneButtonEnabled(isEnabled: Boolean) {
        binding.btnContinue.isEnabled = isEnabled
    }
}
