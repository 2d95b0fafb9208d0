/*
 * Creates or imports a wallet from the mnemonic or private key in the launching Intent while a
 * text animation plays, then opens the success screen. onCreate asks for an avatar path, prepares
 * the animation strings and runs CreateWallets. The creation callback either stores the new
 * wallet, with the avatar path and an auth-token request, or selects a matching stored wallet, and
 * then records the address for the current chain. The start button opens
 * WalletImportedSuccessfullyActivity with that address and returns RESULT_OK, and so does the back
 * key once an address has been recorded.
 */
package com.galbedex.wallet.sdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityGenerateWalletBinding
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.OnWalletAvatarGenerateListener
import com.galbedex.wallet.sdk.listener.OnWalletCreatedListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.KeyboardUtils
import com.galbedex.wallet.sdk.utils.Utils
import kotlinx.coroutines.launch

class GenerateWalletActivity : AppCompatActivity() {
    /**
     * Read from the Intent in onCreate; it decides which CreateWallets parameter gets the phrase
     * and which message the success screen shows.
     */
    private var isNewWallet: Boolean = false
    lateinit var binding: ActivityGenerateWalletBinding
    /**
     * Set in the creation callback to the wallet's address on the current chain; reading it
     * earlier throws UninitializedPropertyAccessException, which is why onBackPressed checks
     * isInitialized.
     */
    lateinit var walletAddressCreated: String
    /**
     * Stays empty until GetWalletAvatar reports a path; a new wallet takes whatever value this
     * holds when its creation callback runs.
     */
    var avatarImagePath: String = ""

    companion object {
        /**
         * Only non-null arguments become extras; isNewWallet goes under the literal key
         * "isNewWallet", the same key onCreate reads back.
         */
        fun newIntent(
            mActivity: Context,
            mnemonic: String? = null,
            privateKey: String? = null,
            isNewWallet: Boolean? = false,
        ): Intent {
            val intent = Intent(mActivity, GenerateWalletActivity::class.java).apply {
                if (mnemonic != null) {
                    putExtra(Utils.EXTRA_MNEMONIC, mnemonic)
                }
                if (privateKey != null) {
                    putExtra(Utils.EXTRA_PRIVATE_KEY, privateKey)
                }
                if (isNewWallet != null) {
                    putExtra("isNewWallet", isNewWallet)
                }
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false, so an Intent without this extra is treated as an import.
        isNewWallet = intent.getBooleanExtra("isNewWallet", false)

        Utils.GetWalletAvatar(this, object : OnWalletAvatarGenerateListener {

            override fun onAvatarGenerated(avatarPath: String) {
                avatarImagePath = avatarPath
            }

        })

        KeyboardUtils.hideKeyboard(binding.btnStartUsingWallet)
        // Each animation string containing "#highlightColor" has that token replaced with the
        // colour string resource before the strings reach the animated view.
        var strings = resources.getStringArray(R.array.generating_animation_strings)
        for (i in strings.indices) {
            if (strings[i].contains("#highlightColor")) {
                strings[i] =
                    strings[i].replace("#highlightColor", getString(R.string.wallet_generating_animated_highlight_color))
            }
        }
        // Stays "" when there is no mnemonic extra; getStringExtra can still yield null if the
        // extra is present with a null value.
        var passPhrase: String? = ""
        if (intent.hasExtra(Utils.EXTRA_MNEMONIC)) {
            passPhrase = intent.getStringExtra(Utils.EXTRA_MNEMONIC)
        }
        // Hidden until the animation listener reports that it has finished, which then reveals the
        // button.
        binding.btnStartUsingWallet.visibility = View.GONE
        binding.generatingContent.setListener {
            binding.btnStartUsingWallet.visibility = View.VISIBLE
        }
        binding.generatingContent.addStrings(strings)
        binding.btnStartUsingWallet.setOnClickListener {
            startActivity(WalletImportedSuccessfullyActivity.newIntent(this, walletAddressCreated, isNewWallet))
            setResult(RESULT_OK)
            finish()
        }
        val walletManager = WalletManager(this)
        // The same passPhrase goes to mnemonic for an import or to newWalletMnemonic for a new
        // wallet, and walletIndex is taken from getNextWalletIndex before creation starts.
        CreateWallets(this, walletManager, object : OnWalletCreatedListener {

            override fun onWalletCreated(myWallet: MyWallet, walletAddress: String) {
                // IsWalletExist returns a stored wallet or null; only an unknown wallet is added,
                // given the avatar and an auth-token fetch, while a known one is just made
                // current.
                val existingWallet = walletManager.IsWalletExist(myWallet)
                if (existingWallet == null) {
                    myWallet.imagePath = avatarImagePath
                    walletManager.getApplicationPreferences().addNewWallet(myWallet)
                    walletManager.setWalletLastIndex(myWallet.walletIndex)
                    walletManager.setCurrentWallet(myWallet)
                    loadAuthToken()
                } else {
                    walletManager.setWalletLastIndex(existingWallet.walletIndex)
                    walletManager.setCurrentWallet(existingWallet)
                }
                // Takes the address of the network whose chainId equals the current chain; with
                // several matches the last one wins, and with none walletAddressCreated stays
                // unset. A null myNetworks throws here.
                myWallet.myNetworks!!.forEach { item ->
                    if (item.chainId.equals(walletManager.getCurrentChain().chainId)) {
                        walletAddressCreated = item.walletAddress
                    }
                }
                // runOnUiThread keeps the view change on the main thread, whichever thread
                // delivers the callback.
                this@GenerateWalletActivity.runOnUiThread {
                    binding.btnStartUsingWallet.isEnabled = true
                }
            }

        }).execute(
            CreateWallets.Params(
                mnemonic = if (isNewWallet) null else passPhrase,
                newWalletMnemonic = if (isNewWallet) passPhrase else null,
                privateKey = intent.getStringExtra(Utils.EXTRA_PRIVATE_KEY),
                walletIndex = walletManager.getNextWalletIndex()
            )
        ) {}
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. Any failure or error response
     * is logged and no token is saved.
     */
    fun loadAuthToken() {
        lifecycleScope.launch {
            try {
                val authService = RetrofitHelperWallet.getInstanceWithResult().create(APIServiceWallet::class.java)
                val response = authService.getAuthToken()
                // A successful response with a null body saves nothing and logs nothing.
                if (response.isSuccessful) {
                    val authResponse = response.body()
                    authResponse?.let {
                        try {
                            // This inner try makes a failed save log its own message instead of
                            // falling through to the outer request-failure log.
                            SharedPreferencesHelper.saveAuthToken(this@GenerateWalletActivity, it.token)
                        } catch (e: Exception) {
                            Log.e("GenerateWalletActivity", "Saving auth token failed", e)
                        }
                    }
                }
                if (!response.isSuccessful) {
                    Log.e("GenerateWalletActivity", "Auth token request failed: ${response.code()} ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                Log.e("GenerateWalletActivity", "Auth token request failed", e)
            }
        }
    }

    /**
     * When an address exists, the success screen is started and the result is set before
     * super.onBackPressed closes this activity, so back acts much like the start button.
     */
    override fun onBackPressed() {
        // The address is only set once the wallet has been created
        if (::walletAddressCreated.isInitialized && walletAddressCreated.isNotEmpty()) {
            setResult(RESULT_OK)
            startActivity(WalletImportedSuccessfullyActivity.newIntent(this, walletAddressCreated, isNewWallet))
        }
        super.onBackPressed()
    }

}
