/*
 * Shows a wallet transaction request for the user to approve or decline, then signs and sends it.
 * The Transaction arrives as an intent extra, and init() fills in the fee, amount, method title
 * and recipient. It also wires two confirmation toggles that must both be on before the confirm
 * button opens wallet authentication. If the request's chain does not match the wallet's current
 * chain, the request is declined and a blocking dialog is shown. After authentication,
 * onVerifySuccess fetches the nonce, checks errorIfAny, signs through Wallet.sendTransaction and
 * hands the signature to WebSocketManager, whose status update moves on to
 * ContinueInBrowserActivity.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.R
import com.example.walletapp.databinding.ActivityApproveTransactionBinding
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.dialog.ProgressDialog
import com.google.android.material.button.MaterialButton
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.WCBinanceOrderSignature
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnSignatureLoadListener
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.blockchain.OnBlockChainRequestListener
import com.galbedex.wallet.sdk.utils.METHOD_NAME
import com.galbedex.wallet.sdk.utils.network.NetworkHandler
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ApproveTransactionActivity : AppCompatActivity(), OnWalletAuthSuccessListener {

    /**
     * Holds the view binding, which is set in onCreate. The binding getter below throws if it is
     * read before then.
     */
    private var _binding: ActivityApproveTransactionBinding? = null
    private val binding: ActivityApproveTransactionBinding get() = _binding!!
    /**
     * Although named for the amount, this flag is toggled by the gas row (lLCheckGas). Together
     * with isAddressChecked it gates the confirm button, and init() resets both flags for each new
     * transaction.
     */
    private var isAmountChecked: Boolean = false
    private var isAddressChecked: Boolean = false
    /**
     * Replaced by onNewIntent, so async work compares against it by identity to detect that a
     * newer request has arrived.
     */
    private var transaction: Transaction? = null
    val progressDialog = ProgressDialog.newInstance()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Whatever result the launched screen returns, this activity finishes.
     */
    val authResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        finish()
    }

    /**
     * A new request delivered to an existing instance replaces the current transaction and reruns
     * init(), which also clears both confirmation toggles.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // API 33 and later use the typed getParcelableExtra overload, and older versions use
            // the untyped one. On the older path, !! throws if the "transaction" extra is absent.
            transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "transaction",
                Transaction::class.java
            ) else intent.getParcelableExtra<Transaction>("transaction")!!
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityApproveTransactionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "transaction",
            Transaction::class.java
        ) else intent.getParcelableExtra<Transaction>("transaction")!!
        init()
    }

    /**
     * Builds the whole screen state from the current transaction and attaches the click listeners.
     * The chain check at the end runs even when the let block is skipped.
     */
    private fun init() {
        transaction?.let { transaction_data ->
            val gasPriceHex = transaction_data.gasPrice.toString(16)


            // Parse the hex string into a BigInteger
            val gasPriceDecimal = BigInteger(gasPriceHex, 16)

            // Gas Limit
            val gasLimit = BigInteger.valueOf(transaction_data.gasLimit.toLong())

            // Gas Fees (Gas Price * Gas Limit)
            val gasFees = gasPriceDecimal.multiply(gasLimit)

            // Example: a gas price of 20000000000 with a gas limit of 21000 gives fees of
            // 420000000000000. Dividing by 10^18 gives 0.00042 in the chain currency. Dividing by
            // a power of ten always terminates, so the unscaled divide cannot throw.
            val gasFeesBigDecimal = BigDecimal(gasFees)
            val amountInEther = gasFeesBigDecimal.divide(BigDecimal.TEN.pow(18))
            val currency =
                WalletManager(this).currentChain.getCurrency(this).uppercase(Locale.ROOT)

            // The native amount row is shown only for a nonzero value. A null or zero value hides
            // it.
            if (transaction_data.value != null && transaction_data.value != BigInteger.ZERO) {
                binding.layoutAmountContainer.visibility = View.VISIBLE
                val amount = transaction_data.value?.let {
                    // Converts the smallest unit to whole units. For example, 1500000000000000000
                    // becomes 1.5.
                    BigDecimal(it).divide(BigDecimal.TEN.pow(18))
                }
                binding.confirmTransactionAmount?.text = "$amount $currency"
            } else {
                binding.layoutAmountContainer.visibility = View.GONE
            }

            // This block runs after the native-value block. When there is an approve amount, the
            // token label replaces the native one once the fetch completes.
            val amountValueApprove = WebSocketManager.getApprove_transaction_amount()
            // A nonzero approve amount from WebSocketManager triggers a token lookup on the
            // recipient address. That lookup may overwrite the label set above.
            if (amountValueApprove != null && amountValueApprove != BigInteger.ZERO) {
                (this@ApproveTransactionActivity).let {
                    // Runs on the main dispatcher so the binding can be updated directly once the
                    // suspend calls resume.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // A null result, meaning no address or no cached value during a
                            // concurrent fetch, becomes (null to null). That path hides the amount
                            // row.
                            val (symbol, decimals) = fetchSymbolAndDecimals(
                                this@ApproveTransactionActivity,
                                transaction_data.to
                            ) ?: (null to null)
                            // Stops if onNewIntent replaced the transaction while the fetch was
                            // suspended, so a stale token label is never written over the newer
                            // request.
                            if (transaction !== transaction_data) return@launch

                            if (symbol != null) {
                                binding.layoutAmountContainer.visibility = View.VISIBLE
                                val amount = BigDecimal(amountValueApprove)
                                val divAmount = decimals?.let {
                                    // Scales by the token's decimals. For example, 1500000 with 6
                                    // decimals becomes 1.5. Without decimals, the label shows "0".
                                    amount.divide(BigDecimal.TEN.pow(it))
                                }
                                val finalAmount = divAmount?.toString() ?: "0"

                                binding.confirmTransactionAmount?.text = "$finalAmount $symbol"
                            } else {
                                binding.layoutAmountContainer.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            // A failed symbol or decimals read ends up here. The label and
                            // visibility then keep whatever the native-value block set.
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Resets both toggles and their icons, and disables the confirm button, so a
            // replacement request must be confirmed again.
            isAmountChecked = false
            isAddressChecked = false
            binding.checkAddressCheckBox.setImageResource(R.drawable.unseleected_checkbox)
            binding.checkgasCheckBox.setImageResource(R.drawable.unseleected_checkbox)
            binding.layoutgasContainer.visibility = View.VISIBLE
            // The fee is shown truncated to 8 decimal places.
            binding.confirmGasPrice.text = getFormattedValues(amountInEther, currency)
            binding.transactionConfirmedTitle.text =
                METHOD_NAME.GetMethodName("${transaction_data.method}")
            binding.txtToAddress.text = transaction_data.to
            binding.btnConfirmTransaction.isEnabled = false
            binding.btnConfirmTransaction.setBackgroundResource(R.drawable.btn_with_stroke_bg)
            binding.btnConfirmTransaction.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.no_stroke_btn_text
                )
            )

            // Flips isAmountChecked and its icon, then recomputes the confirm button state from
            // both flags.
            binding.lLCheckGas.setOnClickListener {
                if (isAmountChecked) {
                    isAmountChecked = false
                    binding.checkgasCheckBox.setImageResource(R.drawable.unseleected_checkbox)
                } else {
                    isAmountChecked = true
                    binding.checkgasCheckBox.setImageResource(R.drawable.selected_checkbox)
                }
                updateButtonState(
                    isAmountChecked,
                    isAddressChecked,
                    binding.btnConfirmTransaction
                )
            }
            // Flips isAddressChecked and its icon, with the same button recomputation as the gas
            // row.
            binding.lLCheckAddress.setOnClickListener {
                if (isAddressChecked) {
                    isAddressChecked = false
                    binding.checkAddressCheckBox.setImageResource(R.drawable.unseleected_checkbox)
                } else {
                    isAddressChecked = true
                    binding.checkAddressCheckBox.setImageResource(R.drawable.selected_checkbox)
                }
                updateButtonState(
                    isAmountChecked,
                    isAddressChecked,
                    binding.btnConfirmTransaction
                )
            }
            // Declining notifies WebSocketManager before this screen closes and
            // TransactionDeclinedActivity opens.
            binding.btnCancelTransaction.setOnClickListener {
                WebSocketManager.getInstance().didDeclineTrans(it.context)
                finish()
                startActivity(
                    TransactionDeclinedActivity.newIntent(
                        this
                    )
                )
            }
            // Acts only when both toggles are on. The tag lookup stops a second tap from stacking
            // another WalletAuthFragment. The !! throws if the wallet has no current network.
            binding.btnConfirmTransaction.setOnClickListener {
                if (isAmountChecked && isAddressChecked) {
                    val builder = WalletAuthFragment.newInstance(WalletManager(this).currentMyNetwork!!)
                    if (supportFragmentManager.findFragmentByTag("authLauncher") == null) {
                        builder.show(supportFragmentManager, "authLauncher")
                    }
                }
            }
        }
        //DECIDE CHAIN
        val walletManager = WalletManager(this)
        val currentNetwork = walletManager.currentChain
        val selectedChain = walletManager.currentChain.getName(this)
        // personal_sign requests skip the chain check. Any other request whose chainId differs
        // from the wallet's current chain is declined immediately.
        if (transaction!!.method != "personal_sign" && currentNetwork.chainId != transaction!!.chainId) {
            //chain mismatch error
            val tranIdNetwork = walletManager.getChainIfAvailable(transaction!!.chainId.toString())
                ?.getName(this) ?: "${transaction!!.chainId}" // Check if valid network exists

            WebSocketManager.getInstance().didDeclineTrans(this)
            val message = getString(
                R.string.dapp_mismatch_chain_error,
                tranIdNetwork,
                selectedChain
            )
            // The dialog cannot be cancelled, and its button closes the activity, so a mismatched
            // request can never reach the confirm step.
            DialogHelper.createSingleButtonWithIconDialog(
                mActivity = this,
                message = message,
                imageRes = R.drawable.ic_dialog_warning,
                buttonText = "Switch",
                isCancelable = false,
            ) {
                this.finish()
            }.show()
        }
    }

    /**
     * The in-progress flag and the last successful result are shared across calls to
     * fetchSymbolAndDecimals for this activity instance.
     */
    private val fetchingInProgress = AtomicBoolean(false)
    private val cachedResult = AtomicReference<Pair<String?, Int?>?>(null)
    private val fetchMutex = Mutex()

    /**
     * Reads the token symbol and then its decimals for tokenAddress. A successful pair is stored
     * in cachedResult. A call made while another fetch is running does not fetch again; it returns
     * the cached pair, which is null before any fetch has succeeded. A failed read propagates as
     * an exception to the caller.
     */
    private suspend fun fetchSymbolAndDecimals(
        context: Context,
        tokenAddress: String?
    ): Pair<String?, Int?>? {
        if (tokenAddress == null) return null

        // A fetch is already running: return the cached result instead
        if (fetchingInProgress.get()) {
            return fetchMutex.withLock { cachedResult.get() }
        }

        // compareAndSet makes exactly one caller the fetcher when two calls pass the check above
        // at the same time. The loser gets the cached value.
        if (!fetchingInProgress.compareAndSet(false, true)) {
            return fetchMutex.withLock { cachedResult.get() }
        }

        return try {
            val symbol = fetchSymbol(context, tokenAddress)
            // Decimals are read only after the symbol read succeeds, because a failed symbol read
            // throws out of the try.
            val decimals = fetchDecimals(context, tokenAddress)
            cachedResult.set(symbol to decimals)
            symbol to decimals
        } finally {
            // The flag is cleared even when a read throws, so a later call can fetch again.
            fetchingInProgress.set(false)
        }
    }

    /**
     * Wraps the callback-based readSymbol as a suspend call. A null symbol resumes with an
     * exception instead of a null value.
     */
    private suspend fun fetchSymbol(context: Context, tokenAddress: String): String? =
        suspendCoroutine { cont ->
            Wallet().readSymbol(context, tokenAddress) { symbol ->
                if (symbol != null) cont.resume(symbol)
                else cont.resumeWithException(Exception("Failed to fetch symbol"))
            }
        }

    /**
     * Same callback-to-suspend pattern for the token's decimals. A null result becomes an
     * exception.
     */
    private suspend fun fetchDecimals(context: Context, tokenAddress: String): Int? =
        suspendCoroutine { cont ->
            Wallet().readTokenDecimals(context, tokenAddress) { decimals ->
                if (decimals != null) cont.resume(decimals)
                else cont.resumeWithException(Exception("Failed to fetch decimals"))
            }
        }

    /**
     * Truncates toward zero to 8 places and avoids scientific notation. For example,
     * 0.000420001234 becomes "0.00042000", and 0.00042 is padded to "0.00042000".
     */
    private fun getFormattedValues(value: BigDecimal, currency: String): String {
        val formattedAmount = value.setScale(8, RoundingMode.DOWN).toPlainString()
        return "$formattedAmount $currency"
    }

    /**
     * The button is enabled with the gradient style only when isAmountChecked and isAddressChecked
     * are both true. Otherwise it is disabled with the stroke style that init() also applies.
     */
    private fun updateButtonState(
        checkbox1: Boolean,
        checkbox2: Boolean,
        btnConfirmTransaction: MaterialButton
    ) {
        if (isAmountChecked && isAddressChecked) {
            btnConfirmTransaction.isEnabled = true
            binding.btnConfirmTransaction.setBackgroundResource(R.drawable.bg_button_gradient)
            binding.btnConfirmTransaction.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            btnConfirmTransaction.isEnabled = false
            binding.btnConfirmTransaction.setBackgroundResource(R.drawable.btn_with_stroke_bg)
            binding.btnConfirmTransaction.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.no_stroke_btn_text
                )
            )
        }
    }

    /**
     * This is the OnWalletAuthSuccessListener callback and receives the keystore helper used for
     * signing. Every failure path dismisses the loader and shows a dialog.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        progressDialog.isCancelable = false
        // The fragment transaction removes progressDialog before showing it, so the same dialog
        // instance is not added twice.
        progressDialog.show(
            supportFragmentManager.beginTransaction().remove(progressDialog),
            "CustomDialog"
        )
        // The work runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            var nonceValue: BigInteger? = null
            try {
                // A failure to get the nonce shows the network error text and returns without
                // signing.
                nonceValue = WebSocketManager.getInstance().getNonce(this@ApproveTransactionActivity)
            } catch (e: Exception) {
                runOnUiThread {
                    DialogHelper.createSingleButtonWithIconDialog(
                        mActivity = this@ApproveTransactionActivity,
                        message = NetworkHandler.GetHttpError((e)),
                        imageRes = R.drawable.ic_dialog_warning,
                        buttonText = "Dismiss",
                        isCancelable = true
                    ) {

                    }.show()
                    progressDialog.dismissLoader()
                }
                return@launch
            }
            // The fetched nonce is stored on the transaction before any gas or signing step reads
            // it.
            transaction!!.setNonceValue(nonceValue!!)
            // Estimate gas
            if (!transaction!!.errorIfAny.isNullOrEmpty()) {
                WebSocketManager.getInstance().getEstimatedGas(
                    this@ApproveTransactionActivity,
                    transaction!!
                )
            }
            // A non-empty errorIfAny stops the flow with that message. Only an empty value reaches
            // signing.
            if (!transaction!!.errorIfAny.isNullOrEmpty()) {
                runOnUiThread {
                    DialogHelper.createSingleButtonWithIconDialog(
                        mActivity = this@ApproveTransactionActivity,
                        message = "${transaction!!.errorIfAny}",
                        imageRes = R.drawable.ic_dialog_warning,
                        buttonText = "Dismiss",
                        isCancelable = true
                    ) {

                    }.show()
                    progressDialog.dismissLoader()
                }
            } else {
                // Signs and submits through the wallet SDK. The result arrives through
                // OnSignatureLoadListener rather than as a return value.
                Wallet.sendTransaction(
                    this@ApproveTransactionActivity,
                    keystoreHelper,
                    transaction!!,
                    false,
                    false,
                    object : OnSignatureLoadListener {
                        override fun getSignature(signedMessage: WCBinanceOrderSignature) {
                            runOnUiThread {
                                // Forwards the signed result to WebSocketManager. Its listener
                                // reports either an error dialog or a status update.
                                WebSocketManager.getInstance().didApproveTrans(signedMessage,object: OnBlockChainRequestListener{
                                    override fun onError(
                                        error: String,
                                        errorDetail: String?,
                                        exception: Exception?,
                                        throwable: Throwable?
                                    ) {
                                        // Skips UI work once the activity is destroyed, since the
                                        // dialog needs a live activity.
                                        if (!isDestroyed) {
                                            runOnUiThread {
                                                try {
                                                    var dismissText = "Dismiss"
                                                    var error = error
                                                    if (exception!=null){
                                                        exception.stackTraceToString()
                                                    }
                                                    // For the "cannot find sequence for topic" case, the
                                                    // raw error text is replaced with a connection
                                                    // prompt, and the button reads "Try Again".
                                                    if (WebSocketManager.IsCannotFindSequenceForTopicException(
                                                            throwable
                                                        )
                                                    ) {
                                                        error= "Please make sure your wallet is connected"
                                                        dismissText="Try Again"
                                                    }
                                                    DialogHelper.createSingleButtonWithIconDialog(
                                                        mActivity = this@ApproveTransactionActivity,
                                                        message = error,
                                                        imageRes = R.drawable.ic_dialog_warning,
                                                        buttonText = dismissText,
                                                        isCancelable = true
                                                    ) {

                                                    }.show()
                                                    progressDialog.dismissLoader()
                                                }catch (e:Exception) {
                                                    e.stackTraceToString()
                                                }
                                            }
                                        }
                                    }

                                    override fun onStatusUpdate(
                                        status: Int,
                                        message: String?,
                                        nftModelData: Any?
                                    ) {
                                        // Any status update launches ContinueInBrowserActivity
                                        // through authResultLauncher. When that screen returns,
                                        // this activity finishes.
                                        runOnUiThread {
                                            try {
                                                authResultLauncher.launch(
                                                    ContinueInBrowserActivity.newIntent(
                                                        this@ApproveTransactionActivity
                                                    )
                                                )
                                            }catch (e:Exception) {
                                                e.stackTraceToString()
                                            }
                                        }
                                    }

                                    override fun onTransactionHistoryError() {

                                    }
                                })
                            }
                        }

                        // A signing failure from the SDK shows its message and dismisses the
                        // loader, unless the activity is already destroyed.
                        override fun onError(errorMessage: String, exception: Exception?) {
                            if (!isDestroyed) {
                                runOnUiThread {
                                    try {
                                        DialogHelper.createSingleButtonWithIconDialog(
                                            this@ApproveTransactionActivity,
                                            errorMessage,
                                            R.drawable.ic_dialog_warning,
                                            "Dismiss",
                                            true,
                                            null
                                        ).show()
                                        progressDialog.dismissLoader()
                                    }catch (e:Exception) {
                                        e.stackTraceToString()
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onVerifyFailed() {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Builds the launch intent with the transaction as the "transaction" extra, which onCreate
         * and onNewIntent read back. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this
         * screen.
         */
        fun newInstance(mContext: Context, transaction: Transaction): Intent {
            val intent = Intent(mContext, ApproveTransactionActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("transaction", transaction)
            return intent
        }
    }
}
