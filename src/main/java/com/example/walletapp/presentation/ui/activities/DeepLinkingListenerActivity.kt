/*
 * Takes a deep link, makes the user unlock an existing wallet (or sends them to wallet creation
 * when there is none), and then pairs the wallet with the link's embedded pairing string. onCreate
 * and onNewIntent both start the wallet auth screen through one launcher, whose result routes to
 * Home or AddWallet. Pairing happens later, in onStop: handleIntent takes the part after "uri=",
 * URL-decodes it and hands it to onQRCodeReceived, which calls DisconnectDapp and then
 * Wallet.pair.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.MyApplication
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.activities.backup.WalletAuthActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.web.OnWalletPairingListener
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.GlobalScope

class DeepLinkingListenerActivity : AppCompatActivity() , OnQRCodeScanListener {

    // Set once the wallet is unlocked. The link is paired in onStop, when Home is shown and has set
    // up the wallet SDK; this screen is finishing by then, so the pairing runs beyond it.
    private var unlocked = false



    /**
     * Result of the auth screen: RESULT_OK marks the wallet unlocked and opens Home,
     * RESULT_FIRST_USER opens wallet creation, and any other code just closes. finish runs in
     * every case.
     */
    private val onHomeActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == RESULT_OK) {
            unlocked = true
            val mainIntent = Intent(this, HomeActivity::class.java)
            startActivity(mainIntent)


        }

        if (result.resultCode == RESULT_FIRST_USER) {
            val mainIntent = Intent(this, AddWalletActivity::class.java)
            startActivity(mainIntent)
        }


        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val walletManager = WalletManager(this)
        val myWallets = walletManager.myWallets

        // With one or more stored wallets the user must unlock first. With none there is nothing
        // to pair, so the task is cleared and wallet creation takes its place.
        if (myWallets.size > 0) {


            val mainIntent = WalletAuthActivity.newIntent(this)
            onHomeActivityLauncher.launch(mainIntent)

        } else {

            val intent = Intent(this, AddWalletActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }



    }

    override fun onStop() {
        super.onStop()
        // Before a successful unlock, for example while the auth screen covers this one, nothing
        // is paired.
        if (unlocked) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Replacing the intent makes the later onStop read this new link, not the one that
            // first started the screen.
            setIntent(it)
            onHomeActivityLauncher.launch(WalletAuthActivity.newIntent(this))
        }
    }

    private fun handleIntent(intent: Intent): Int {
        // Extract data from the intent
        val dataUri: Uri? = intent.data


        // A link with no data ends with RESULT_CANCELED. The return value is not used by onStop.
        val value = dataUri?.toString() ?: return RESULT_CANCELED


        val parts = value.split("uri=")
        if (parts.size < 2 || parts[1].isEmpty()) {
            return RESULT_CANCELED
        }
        val onlyUri = parts[1]
        // Malformed percent escapes make decode throw IllegalArgumentException, and the link is
        // then dropped.
        val decoded = try {
            URLDecoder.decode(onlyUri, "UTF-8")
        } catch (e: IllegalArgumentException) {
            return RESULT_CANCELED
        }

        onQRCodeReceived(decoded)






        return RESULT_OK
    }

    override fun onQRCodeReceived(result: String) {
        try {

            // Both this call and pair run in GlobalScope, so they keep running after this activity
            // finishes.
            MyApplication.DisconnectDapp(this@DeepLinkingListenerActivity, GlobalScope)



            Wallet.pair(
                result,
                "Wallet Connected",
                GlobalScope,
                object : OnWalletPairingListener {

                    // Success closes this screen. A failure leaves it as it is.
                    override fun onPairSuccess(message: String) {
                        finish()

                    }

                    override fun onPairFail(error: String) {

                    }
                })
        } catch (e: IOException) {
            e.stackTraceToString()
        }
    }


}
