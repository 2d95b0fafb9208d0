/*
 * Shows the splash screen, makes sure a wallet password key exists, and after three seconds sends
 * the user on. If wallets exist, the user goes through wallet authentication and then to Home or
 * AddWallet; otherwise the user goes straight to AddWallet. onCreate starts loadAuthToken, which
 * calls loadInfuraKey once its request ends. This network chain runs beside the delayed
 * navigation, and nothing waits for it. CreateWallets.WALLET_UNIQUE_PASSWORD_KEY is shared state
 * that onCreate sets before anything else reads wallets.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.MyApplication
import com.example.walletapp.databinding.ActivitySplashBinding
import com.galbedex.wallet.sdk.activities.backup.WalletAuthActivity
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

class SplashActivity : AppCompatActivity(), SplashScreen.OnExitAnimationListener {
    /**
     * Registered as a field so it exists before the activity starts. RESULT_OK opens Home and
     * RESULT_FIRST_USER opens AddWallet. Any other code, such as a cancelled authentication, opens
     * nothing, and finish() still closes the splash, so the task ends.
     */
    private val onHomeActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val mainIntent =
                Intent(this@SplashActivity, HomeActivity::class.java)
            startActivity(mainIntent)
        }
        // RESULT_FIRST_USER: the wallet data was reset, so the user adds a wallet again.
        if (result.resultCode == RESULT_FIRST_USER) {
            val mainIntent =
                Intent(this@SplashActivity, AddWalletActivity::class.java)
            startActivity(mainIntent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed and given its exit listener before super.onCreate, as the
        // splashscreen library requires.
        val screen = installSplashScreen()
        screen.setOnExitAnimationListener(this)
        super.onCreate(savedInstanceState)
        // Only starts a coroutine, so onCreate continues without waiting for the token.
        loadAuthToken()

        // Check if the unique password key exists in SharedPreferences
        val walletPasswordKey = SharedPreferencesHelper.getSaveWalletPasswordKeyAtCreate(this)
        // An empty stored value counts as missing and is replaced by a new key.
        if (walletPasswordKey.isNullOrEmpty()) {
            // Key doesn't exist, generate a dynamic key and save it to SharedPreferences
            val dynamicKey = generateDynamicKey()
            SharedPreferencesHelper.saveWalletPasswordKeyAtCreate(this, dynamicKey)
            // Both branches set this static key, so it always holds the persisted value once
            // onCreate returns.
            CreateWallets.WALLET_UNIQUE_PASSWORD_KEY = dynamicKey
        } else {
            // Key exists in SharedPreferences, set it as the current key
            CreateWallets.WALLET_UNIQUE_PASSWORD_KEY = walletPasswordKey
        }
        val walletManager = WalletManager(this)
        // The wallet list is read once, before the delay, so changes made during the three seconds
        // are not seen.
        val myWallets = walletManager.myWallets

        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the activity is destroyed within the three seconds the
            // coroutine is cancelled and no navigation happens.
            delay(3000)
            if (myWallets.isNotEmpty()) {
                // Authenticate before showing the home activity
                runOnUiThread {
                    val mainIntent = WalletAuthActivity.newIntent(
                        this@SplashActivity
                    )
                    onHomeActivityLauncher.launch(mainIntent)
                }
            } else {
                // Show add wallet activity
                val mainIntent = AddWalletActivity.newIntent(
                    this@SplashActivity
                )
                // This path finishes at once, while the authentication path finishes only in the
                // result callback.
                startActivity(mainIntent)
                finish()
            }
            // Disconnect dApp
            try {
                // Runs after either branch has started its navigation, and any exception it throws
                // is only printed.
                MyApplication.DisconnectDapp(this@SplashActivity, lifecycleScope)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * Returns a random 36-character UUID string, used as the persisted wallet password key.
     */
    private fun generateDynamicKey(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Inflates the splash layout into the system splash view only when that view is a ViewGroup,
     * then animates it with an empty end callback.
     */
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        val splashScreenView = splashScreenViewProvider.view

        if (splashScreenView is ViewGroup) {
            ActivitySplashBinding.inflate(layoutInflater, splashScreenView, true)

            animate(splashScreenView) { }
        }
    }

    /**
     * withEndAction calls doOnFinish on the UI thread when the animation completes.
     */
    private fun animate(view: View, doOnFinish: () -> Unit) {
        view.animate().withEndAction {
            doOnFinish()
        }.start()
    }

    /**
     * A successful response with a body saves its token. Errors and exceptions are printed or
     * ignored. loadInfuraKey is called after the try block whether or not the token was saved.
     */
    private fun loadAuthToken() {
        lifecycleScope.launch {
            try {
                val apiService =
                    RetrofitHelperWallet.getInstanceWithResult().create(APIServiceWallet::class.java)
                val responseAuthToken =
                    apiService.getAuthToken()

                if (responseAuthToken.isSuccessful) {
                    val myAuthTokenResponse = responseAuthToken.body()

                    if (myAuthTokenResponse != null) {
                        try {
                            SharedPreferencesHelper.saveAuthToken(
                                this@SplashActivity,
                                myAuthTokenResponse.token
                            )
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }


                    }
                }
                if (!responseAuthToken.isSuccessful) {
                    responseAuthToken.errorBody()

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadInfuraKey()
        }
    }

    private fun loadInfuraKey() {
        lifecycleScope.launch {
            try {
                val apiService =
                    RetrofitHelperWallet.getInstanceWithResult().create(APIServiceWallet::class.java)
                // Reads whatever token is stored, which may come from an earlier launch if this
                // launch's request failed; with no token, no Infura request is made.
                val tokenValue = SharedPreferencesHelper.getAuthToken(this@SplashActivity)

                if (tokenValue != null) {
                    val responseInfuraKeyRpcUrl =
                        apiService.getInfuraKeyRpcUrl(tokenValue)

                    if (responseInfuraKeyRpcUrl.isSuccessful) {
                        val variablesResponse = responseInfuraKeyRpcUrl.body()

                        if (variablesResponse != null) {
                            try {
                                // Saves one encrypted key per chainId. An exception on one item
                                // skips all items after it, while keys saved before it remain.
                                for (item in variablesResponse.variables) {
                                    InfuraKeyPreferenceObject.saveEncryptedInfuraKey(
                                        this@SplashActivity,
                                        item.chainId, item.key
                                    )
                                }

                            } catch (ex: java.lang.Exception) {
                                ex.stackTraceToString()
                            }


                        }
                    }
                    if (!responseInfuraKeyRpcUrl.isSuccessful) {
                        responseInfuraKeyRpcUrl.errorBody()

                    }
                }


            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }
    }

}
