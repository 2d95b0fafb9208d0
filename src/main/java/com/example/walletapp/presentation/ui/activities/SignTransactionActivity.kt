/*
 * Shows a dapp signing request carried in the launching Intent and lets the user decline it or
 * approve it after wallet authentication. The request is read in onCreate and again in
 * onNewIntent, and each time init rebuilds the screen from it and rebinds the buttons. Confirm
 * opens an authentication dialog, and onVerifySuccess then signs the message as a personal message
 * or as typed data, opens a follow-up screen and sends the signature through the socket manager.
 * Decline, or a request for a chain other than the current one, sends a decline instead. The
 * nullable request field is shared by all these steps and must be set before init runs.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.ActivitySignTransactionBinding
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.utils.Utils
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.model.SignMessageContainer
import com.galbedex.wallet.sdk.utils.METHOD_NAME

/**
 * Implements the authentication callbacks; onVerifySuccess holds the signing step.
 */
class SignTransactionActivity : AppCompatActivity(), OnWalletAuthSuccessListener {

    private var _binding: ActivitySignTransactionBinding? = null
    /**
     * Non-null view access that is valid only after onCreate assigns _binding and throws before
     * that.
     */
    private val binding get() = _binding!!
    // Closes this screen once the launched activity returns
    val authResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }
    /**
     * Current signing request, replaced whenever a new Intent arrives and read by init and
     * onVerifySuccess.
     */
    private var signMessageContainer: SignMessageContainer? = null
    companion object {
        /**
         * Builds the launch Intent with the request under the same extra key that onCreate and
         * onNewIntent read back.
         */
        fun newInstance(mContext: Context, signMessageContainer: SignMessageContainer): Intent {
            return Intent(
                mContext,
                SignTransactionActivity::class.java
            ).apply {
                // NEW_TASK lets the Intent be started from a Context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("signMessageContainer", signMessageContainer)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySignTransactionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // From API level 34 the typed overload is used, and older levels fall back to the
        // deprecated untyped call.
        signMessageContainer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableExtra(
                "signMessageContainer",
                SignMessageContainer::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("signMessageContainer")
        }
        init()
    }

    /**
     * Delivers a request to an already running instance by overwriting the field and running init
     * again. Because setOnClickListener replaces the previous listener, the buttons then act on
     * the new request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            signMessageContainer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    intent.getParcelableExtra(
                        "signMessageContainer",
                        SignMessageContainer::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("signMessageContainer")
                }
            init()
        }
    }
    private fun init(){
        binding.apply {
            btnConfirmTransaction.isEnabled = true
            btnCancelTransaction.setOnClickListener {
                // Reports the decline before closing, then opens the declined screen.
                WebSocketManager.getInstance().didDeclineTrans(it.context)
                finish()
                startActivity(
                    TransactionDeclinedActivity.newIntent(
                        this@SignTransactionActivity
                    )
                )
            }

            //Transaction type
            transactionConfirmedTitle.text =
                METHOD_NAME.GetMethodName(signMessageContainer?.method.toString())
            //metadata
            Glide.with(this@SignTransactionActivity).load(
                signMessageContainer?.icon
            ).placeholder(Utils.GetPlaceHolder(this@SignTransactionActivity, -1)).into(imgDapp)
            txtTitle.text = signMessageContainer?.title.toString()
            // A "0x" hex message has the prefix dropped and is decoded for display; any other message is shown as it is.
            if (signMessageContainer!!.method == "personal_sign") {
                val message = signMessageContainer!!.messageToSign
                val hex = message.removePrefix("0x").lowercase()
                txtMessage.text =
                    if (message.startsWith("0x") && hex.length % 2 == 0 && hex.all { it in "0123456789abcdef" })
                        decodeHex(hex)
                    else message
            }

            //sign transaction
            btnConfirmTransaction.setOnClickListener {
                val authLauncher =
                    WalletAuthFragment.newInstance(WalletManager(this@SignTransactionActivity).currentMyNetwork!!)
                // The tag lookup keeps repeated taps from stacking a second authentication dialog.
                if (supportFragmentManager.findFragmentByTag("authLauncher") == null) authLauncher.show(
                    supportFragmentManager,
                    "authLauncher"
                )
            }

            val walletManager = WalletManager(this@SignTransactionActivity)
            val selectedNetwork: Network = walletManager.currentChain
            val selectedChainName: String = walletManager.currentChain.getName(
                this@SignTransactionActivity
            )

            // Chain ids are compared as strings, so a current chain id 1 against a requested "137"
            // counts as a mismatch, and personal_sign requests skip this check.
            if (signMessageContainer!!.method != "personal_sign" && selectedNetwork.chainId.toString() != signMessageContainer!!.chain) {
                val requestedNetwork: Network? =
                    walletManager.getChainIfAvailable(signMessageContainer!!.chain)
                // If the requested chain is not known locally, the raw chain value is shown in the
                // message.
                val requestedChainName: String =
                    requestedNetwork?.getName(this@SignTransactionActivity)
                        ?: signMessageContainer!!.chain

                // The request is declined at once, before the dialog appears, and the dialog's
                // button only closes the screen.
                WebSocketManager.getInstance().didDeclineTrans(
                    this@SignTransactionActivity
                )

                DialogHelper.createSingleButtonWithIconDialog(
                    this@SignTransactionActivity,

                    getString(
                        R.string.dapp_mismatch_chain_error,
                        requestedChainName,
                        selectedChainName
                    ),
                    R.drawable.ic_dialog_warning, "Switch", false

                ) { finish() }
                    .show()
            }
        }
    }
    /**
     * Converts an even-length lowercase hex string to bytes, two digits per byte, and reads them
     * as UTF-8, and the caller checks that format first.
     */
    fun decodeHex(hexString: String): String {
        val hexChars = "0123456789abcdef"
        val bytes = ByteArray(hexString.length / 2)
        for (i in hexString.indices step 2) {
            val index1 = hexChars.indexOf(hexString[i])
            val index2 = hexChars.indexOf(hexString[i + 1])
            // The high digit is shifted into the upper four bits, so for "48" the value is (4 shl
            // 4) or 8 = 72.
            val byteValue = (index1 shl 4) or index2
            bytes[i / 2] = byteValue.toByte()
        }
        return String(bytes, Charsets.UTF_8)
    }

    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        // Picks the signing routine from the request method, personal_sign for plain messages and
        // typed data V4 otherwise, and signs the original messageToSign rather than the decoded
        // display text.
        val signedMessage =
            if (signMessageContainer!!.method == "personal_sign") {
                Wallet.getPersonalSignMessage(
                    this@SignTransactionActivity,
                    keystoreHelper, signMessageContainer!!.messageToSign
                )
            } else {
                Wallet.signEthSignTypedData_V4(
                    this@SignTransactionActivity,
                    keystoreHelper,
                    signMessageContainer!!.messageToSign
                )
            }
        // The follow-up screen is started first and the signature is sent right after, and when
        // that screen returns, authResultLauncher finishes this activity.
        authResultLauncher.launch(
            ContinueInBrowserActivity.newIntent(this@SignTransactionActivity)
        )
        WebSocketManager.getInstance().didApproveTranString(signedMessage, null)
    }

    /**
     * Failed verification leaves the screen and the request as they are.
     */
    override fun onVerifyFailed() {

    }
}
