/*
 * Sets the night mode from the stored preference and registers a connectivity receiver at startup,
 * and in debug builds configures ACRA to mail crash reports as JSON. The wallet SDK is set up
 * later, through initWalletSDK, which hands it a broadcast receiver and two listeners. The
 * receiver turns transaction-confirmation broadcasts into either a sign-message screen or an
 * approve-transaction screen. Connection status from the SDK goes to one activity-level listener,
 * set by addWalletStatusListener and cleared by removeWalletStatusListener, so only the most
 * recently added listener gets updates.
 */
package com.example.walletapp

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.example.walletapp.presentation.ui.activities.ApproveTransactionActivity
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.example.walletapp.presentation.ui.activities.SignTransactionActivity
import com.example.walletapp.presentation.ui.receiver.NetworkStateReceiver
import com.example.walletapp.presentation.ui.utils.ThemePreferences
import com.example.walletapp.viewmodel.NetworkViewModel
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.WalletApplication
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.listener.WebConnectionStatusListener
import com.galbedex.wallet.sdk.listener.WebTimeoutErrorListener
import com.galbedex.wallet.sdk.model.SignMessageContainer
import com.galbedex.wallet.sdk.utils.Status

import kotlinx.coroutines.CoroutineScope

import org.acra.config.mailSender
import org.acra.data.StringFormat
import org.acra.ktx.initAcra

class MyApplication : Application() {

    companion object {
        /**
         * Static, so it can be called without the application instance. The shared
         * HomeActivity.connectionStatus is reset before the SDK disconnect runs in the caller's
         * scope.
         */
        fun DisconnectDapp(mContext: Context, coroutineScope: CoroutineScope) {
            HomeActivity.connectionStatus = null
            Wallet.disconnectWallet(mContext, coroutineScope)
        }
    }

    /**
     * Built lazily through the AndroidViewModelFactory bound to this Application, so one
     * NetworkViewModel lives for the process. It is first created in onCreate, when the
     * connectivity receiver needs it.
     */
    val networkViewModel: NetworkViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            .create(NetworkViewModel::class.java)
    }

    /**
     * Handed to the SDK in initWalletSDK, and only the confirmation action is handled. A
     * "signMessageContainer" extra selects the signing screen. Otherwise the intent must carry a
     * "transaction" extra, and a missing one throws at the !! operator.
     */
    private val processBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COM.MWAN.TRANSACTION.CONFIRMATION.RECEIVED") {
                if (intent.hasExtra("signMessageContainer")) {

                    // The class-typed getParcelableExtra overload is used on API 34 and above.
                    // Older releases use the untyped one.
                    val signMessageContainer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        intent.getParcelableExtra(
                            "signMessageContainer",
                            SignMessageContainer::class.java
                        )
                    } else {
                        intent.getParcelableExtra<SignMessageContainer>("signMessageContainer")
                    }


                    // The safe call skips the whole startActivity, including its arguments, when
                    // context is null.
                    context?.startActivity(
                        SignTransactionActivity.newInstance(
                            context,
                            signMessageContainer!!
                        )
                    )
                } else {

                    val transaction =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(
                                "transaction",
                                Transaction::class.java
                            )
                        } else {
                            // Below API 33 the extra is read untyped and cast. A null extra throws
                            // at !!, and a different Parcelable type throws ClassCastException.
                            intent.getParcelableExtra<Parcelable>("transaction")!! as Transaction
                        }

                    context?.startActivity(
                        ApproveTransactionActivity.newInstance(
                            context,
                            transaction!!
                        )
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity is created, so the first screen already uses the stored night
        // mode.
        changeTheme()
        val networkStateReceiver: BroadcastReceiver =
            NetworkStateReceiver(networkViewModel);
        // Stays registered for the life of the process and feeds connectivity changes into
        // networkViewModel.
        registerReceiver(
            networkStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // ACRA is set up only in debug builds. With reportAsFile false, the JSON report goes in
        // the mail body rather than as an attachment.
        if(BuildConfig.DEBUG)
        {
            initAcra {
                //core configuration:
                buildConfigClass = BuildConfig::class.java
                reportFormat = StringFormat.JSON
                mailSender {
                    enabled = true
                    mailTo = "support@appmaker.example"
                    reportAsFile = false
                }
            }
        }

    }


    fun initWalletSDK(context: Context) {

        val walletApplication = WalletApplication()
        // The API base URL comes from the "wallet.api.url" system property and falls back to the
        // built-in default when the property is unset.
        walletApplication.init(
            context, this, System.getProperty("wallet.api.url", "https://dis.toruschain.com/"), true,
            processBroadcastReceiver,
            walletConnectionStatusListener,
            webTimeoutErrorListener
        )
    }

    private val webTimeoutErrorListener =
        object : WebTimeoutErrorListener {
            override fun onTransactionTimeoutError(e: Exception) {
                // The exception's toString is shown as a short toast on the application context.
                Toast.makeText(this@MyApplication, "" + e, Toast.LENGTH_SHORT)
                    .show()
            }
        }


    private fun changeTheme() {
        if (ThemePreferences(this).isDarkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


    /**
     * Holds at most one activity listener. While it is null, status updates from the SDK are
     * dropped.
     */
    private var walletConnectionForActivityListener: WebConnectionStatusListener? = null

    private val walletConnectionStatusListener: WebConnectionStatusListener =
        object : WebConnectionStatusListener {
            override fun walletConnectionStatus(status: Status, walletAddress: String?) {

                // Only the status is passed on, and walletAddress is not forwarded.
                walletConnectionForActivityListener?.walletConnectionStatus(status)

            }
        }




    fun addWalletStatusListener(walletConnectionStatusListener: WebConnectionStatusListener) {
        this.walletConnectionForActivityListener = walletConnectionStatusListener
    }


    fun removeWalletStatusListener() {
        this.walletConnectionForActivityListener = null
    }
}
