/*
 * Lets the user import a wallet through a bottom sheet or create one. Creation starts at password
 * setup when no app password exists, and at wallet backup otherwise. Creation results come back
 * through authResultLauncher and imports through onWalletImported. Both follow one rule: if
 * exactly one wallet now exists, open HomeActivity with "ignoreAuth"; otherwise return RESULT_OK
 * to the caller. On create, the activity also asks the Play Install Referrer service for the
 * install referrer until a referral URL is stored in shared preferences, then sends it to a
 * rewards endpoint and stores its decoded form.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.example.walletapp.databinding.ActivityAddWalletBinding
import com.example.walletapp.presentation.ui.fragments.ImportWalletBottomSheetFragment
import com.example.walletapp.presentation.ui.models.GetRewardsEngagePoints
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.galbedex.wallet.sdk.activities.PickPasswordActivity
import com.galbedex.wallet.sdk.activities.backup.WalletBackupActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnNewWalletImportedListener
import com.galbedex.wallet.sdk.utils.network.NetworkHandler

import java.net.URLDecoder

import kotlinx.coroutines.launch

class AddWalletActivity : AppCompatActivity(), OnNewWalletImportedListener {

    private lateinit var binding: ActivityAddWalletBinding
    private lateinit var walletManager: WalletManager




    /**
     * Private preferences file and key for the stored referral. Once a value is present,
     * checkReferrer stops contacting the referrer service.
     */
    private val PREFS_NAME = "MyPrefsFile"
    private val KEY_REFERRAL_URL = "referralUrl"

    /**
     * Lazy, so the client is built on first use. If checkReferrer returned early, the
     * endConnection call in onDestroy is what builds it.
     */
    private val installReferrerClient: InstallReferrerClient by lazy {
        InstallReferrerClient.newBuilder(this).build()
    }

    private fun getReferralUrl(): String? {
        val sharedPref = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPref.getString(KEY_REFERRAL_URL, null)
    }

    private fun setReferralUrl(value: String) {
        val sharedPref = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(KEY_REFERRAL_URL, value)
            // apply writes to disk asynchronously, but the in-memory value is updated at once, so
            // a later getReferralUrl already sees it.
            apply()
        }
    }
    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity starts. Results other than RESULT_OK leave this screen open.
     */
    val authResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // A count of exactly 1 means the first wallet was just created, so Home opens
                // without asking for authentication. With 2 or more, control returns to the caller
                // instead.
                if (walletManager.myWallets.size == 1) {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        putExtra("ignoreAuth", true)
                    })
                    finish()
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

    companion object {
        fun newIntent(activity: Context): Intent {
            return Intent(activity, AddWalletActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walletManager = WalletManager(this)
        checkReferrer()

        binding.importWalletCardView.setOnClickListener {
            val walletBottomSheetFragment = ImportWalletBottomSheetFragment.newInstance()
            // The sheet is shown only if no fragment with this tag is already registered in the
            // fragment manager.
            val existingFragment = supportFragmentManager.findFragmentByTag("ImportWalletBottomSheetFragment")
            if (existingFragment == null) {
                walletBottomSheetFragment.show(supportFragmentManager, "ImportWalletBottomSheetFragment")
            }
        }

        binding.mCardViewCreateNewWallet.setOnClickListener {
            val walletManager = WalletManager(this)
            // Without an app password, the user picks one first. Otherwise the flow goes straight
            // to WalletBackupActivity.
            if (!walletManager.applicationPreferences.isAppPasswordGenerated) {
                authResultLauncher.launch(PickPasswordActivity.newIntent(this, null, null))
            } else {
                authResultLauncher.launch(
                    WalletBackupActivity.newIntent(
                        this,
                        null,
                        null,
                        true
                    )
                )
            }
        }
        binding.crossBtn.setOnClickListener {
            finish()
        }

    }

    /**
     * Runs on every onCreate, but the referrer is only read, sent for rewards and saved once.
     */
    private fun checkReferrer() {
        if (getReferralUrl() != null) return
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            private var ended = false

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Only an OK response reads the referrer. Any other code just ends the
                    // connection without storing anything, so the next onCreate tries again.
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response = installReferrerClient.installReferrer
                        if (response != null) {
                            handleReferrerDetails(response)
                        }
                    }
                }
                // Set before endConnection, so a disconnect callback fired by closing the
                // connection does not start a reconnect.
                ended = true
                installReferrerClient.endConnection()
            }

            // The connection is ended once setup finishes or the screen is destroyed, so a
            // reconnect only happens before the referrer has been read.
            override fun onInstallReferrerServiceDisconnected() {
                // Reconnect right away when the referrer service drops.
                if (!ended && !isDestroyed) installReferrerClient.startConnection(this)
            }
        })
    }

    private fun handleReferrerDetails(referrerDetails: ReferrerDetails) {
        val referrerUrl = referrerDetails.installReferrer
        // URLDecoder throws IllegalArgumentException on a malformed percent escape, and the raw
        // string is kept then. For example, "utm_source%3Dads" decodes to "utm_source=ads".
        val decodedReferrerUrl = try {
            URLDecoder.decode(referrerUrl, "UTF-8")
        } catch (e: IllegalArgumentException) {
            referrerUrl
        }
        val basePlayStoreUrl = "https://appmaker.example/"
        // The rewards request gets the raw, undecoded referrer appended to the base URL, while
        // preferences store the decoded form.
        val completeReferrerUrl = basePlayStoreUrl+referrerDetails.installReferrer

        getReward(completeReferrerUrl)
        // The reward request runs asynchronously, so the URL is saved whether or not that request
        // succeeds. This blocks any later retry of the reward.
        setReferralUrl(decodedReferrerUrl)
    }

    private fun getReward(url: String) {
        val AppClientId = "YOUR_CLIENT_ID" //client key
        // Runs in lifecycleScope and is cancelled when the activity is destroyed. A failed Result
        // is passed to NetworkHandler.GetHttpError, and exceptions thrown by the call land in the
        // outer catch.
        lifecycleScope.launch {

            try {
                val result =
                    RetrofitHelper.getRewardsFromEngagePoint().create(APIService::class.java)
                        .getRewardsPoints(AppClientId, url)

                if (result.isSuccess) {
                    val body = result.getOrNull()

                    val getRewardsResponseModel: GetRewardsEngagePoints? =
                        body

                }
                result.exceptionOrNull()?.let { e ->
                    // Handle error
                    NetworkHandler.GetHttpError(e)
                }
            } catch (e: Exception) {
                // Handle exception
                e.stackTraceToString()
            }
        }
    }

    override fun onDestroy() {
        // Ending the connection before super.onDestroy stops further referrer callbacks.
        installReferrerClient.endConnection()
        super.onDestroy()
    }

    override fun onWalletImported() {
        // Same rule as authResultLauncher: the importer has shown the success screen, so the first
        // wallet goes on to Home. Otherwise return RESULT_OK to the caller.
        if (walletManager.myWallets.size == 1) {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("ignoreAuth", true)
            })
            finish()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

}
