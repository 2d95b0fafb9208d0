/*
 * Shows a transaction to the user, who must check it and then approve or reject it. onCreate reads
 * the Transaction from the intent and takes the amount and recipient either from its native value
 * or from the decoded call data. It then fills the screen. The user must tick the wallet and
 * amount boxes, plus the network box when the transaction's chain differs from the current one,
 * before OK is enabled. OK launches AuthActivity, and the returned password is passed to the view
 * model for signing. Cancelling reports the decline to WebSocketManager and closes the screen.
 */
package com.galbedex.wallet.sdk.activities.websocket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.activities.AuthActivity
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.content.data.TransactionData
import com.galbedex.wallet.sdk.content.data.TransactionNetwork
import com.galbedex.wallet.sdk.core.extension.formatMoney
import com.galbedex.wallet.sdk.core.utils.ApplicationUtils
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.helpers.toEthValue
import com.galbedex.wallet.sdk.create.prefs.KeyStore
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.ActivityWebTransactionConfirmBinding
import com.galbedex.wallet.sdk.listener.AuthCallback
import com.galbedex.wallet.sdk.utils.EmoticonHelper
import com.galbedex.wallet.sdk.viewmodel.ConfirmTransactionViewModel
import java.math.BigDecimal
import java.math.BigInteger

 /**
  * Implements AuthCallback, so onAuthResult and onAuthCancel serve both the AuthActivity result
  * and the cancel button.
  */
 class WebTransactionConfirmActivity : AppCompatActivity(), AuthCallback {
    private lateinit var binding: ActivityWebTransactionConfirmBinding
    /**
     * Null when the intent had no transaction on API 33 and up; then none of the display or OK
     * setup runs.
     */
    private var transaction: Transaction? = null
    private lateinit var viewModel: ConfirmTransactionViewModel
    /**
     * Set in onCreate when the transaction's chainId differs from the current chain; only then
     * does updateOkButtonState require the network checkbox.
     */
    private var shouldConfirmNetwork = false
    /**
     * Created in onCreate and reused for chain lookups and for signing in onAuthResult; any access
     * before onCreate throws.
     */
    lateinit var preferences: WalletManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebTransactionConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = WalletManager(this)

        val statusBarHeight = ApplicationUtils.getStatusBarHeight(this)
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)

        viewModel = ViewModelProvider(this)[ConfirmTransactionViewModel::class.java]
        // API 33 and up uses the typed getter, which yields null when the extra is missing; older
        // versions use the untyped getter with !!, which throws instead.
        transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_TRANSACTION, Transaction::class.java)
        } else {
            intent.getParcelableExtra<Transaction>(EXTRA_TRANSACTION)!!
        }

        // Every transaction-dependent view, including the OK listener, is set only inside this
        // block.
        transaction?.let { transaction ->
            viewModel.setTransaction(transaction)
            // data must be non-null or this throws; fromString may still return null, which the
            // later safe calls handle.
            val transData = TransactionData.fromString(transaction.data!!)
            // Check if this is an unknown token transaction
            val isUnknownToken = transData?.function == "0xa9059cbb"

            var transactionValue: BigDecimal
            var recipientAddress: String?

            // Extract right data
            if (transaction.value == BigInteger.ZERO) {
                // A zero native value means the amount and recipient come from the decoded call
                // data rather than from value and to.
                if (transaction.currency == null) {
                    // With no currency, the parsed amount is used as is with trailing zeros
                    // stripped, e.g. 2.50 becomes 2.5; missing data gives zero.
                    transactionValue = transData?.amount?.toBigDecimal()?.stripTrailingZeros() ?: BigDecimal.ZERO
                } else {
                    // With a currency, the amount is converted through toEthValue using that
                    // currency's decimals.
                    transactionValue = transData?.let { trans ->
                        trans.amount?.toEthValue(transaction.currency!!.decimals)
                    } ?: BigDecimal.ZERO
                }
                recipientAddress = transData?.address
            } else {
                // A non-zero native value is converted with the current chain's decimals, and the
                // recipient is the transaction's to address.
                transactionValue = transaction.value?.toEthValue(preferences.applicationPreferences.currentChain.decimals) ?: BigDecimal.ZERO
                preferences.applicationPreferences.currentChain.getCurrency(this)
                recipientAddress = transaction.to

            }
            transactionValue.formatMoney(5)
            // Numeric value of the plain string form
            val amountValue = transactionValue.toPlainString().toDouble()
            // Sets the default title when the call data function does not match the compared
            // value; the amount checks below can still replace it with Transfer.
            if (!isUnknownToken) {
                binding.transactionConfirmedTitle.text = "Approve Transaction"
            }
            // Amount text and title
            if (transaction.value == BigInteger("1")){
                // amountValue is the Double of the plain string, so 1000 shows as "1000.0 EXS".
                // The length check is on that string: 1234567.89 has ten characters and switches
                // the title to Transfer, while 1.5 leaves it unchanged.
                if (amountValue.toString().length >= 10){
                    binding.transactionConfirmedTitle.text = "Transfer"
                    binding.confirmTransactionAmount.text = "$amountValue EXS"
                }else{
                    binding.confirmTransactionAmount.text = "$amountValue EXS"
                }
            }else{
                // Same rule here: the amount text is always "$amountValue EXS", and the title
                // becomes Transfer once the string reaches ten characters.
                if (amountValue.toString().length >= 10) {
                    binding.confirmTransactionAmount.text = "$amountValue EXS"
                    binding.transactionConfirmedTitle.text = "Transfer"
                }else{
                    binding.confirmTransactionAmount.text = "$amountValue EXS"
                }
                if (transaction.value == BigInteger("1")){
                    if (amountValue.toString().length >= 6){
                        binding.transactionConfirmedTitle.text = "Transfer"
                        binding.confirmTransactionAmount.text = "$amountValue EXS"
                    }else{
                        binding.confirmTransactionAmount.text = "$amountValue EXS"
                    }
                }else{
                    if (amountValue.toString().length >= 10) {
                        binding.confirmTransactionAmount.text = "$amountValue EXS"
                        binding.transactionConfirmedTitle.text = "Transfer"
                    }else{
                        binding.confirmTransactionAmount.text = "$amountValue EXS"
                    }
                }
                // The recipient address text is filled only on this branch, where value is not
                // exactly one.
                binding.confirmTransactionWalletAddress.text = recipientAddress
            }



            // Set title-network
            shouldConfirmNetwork = transaction.chainId != preferences.applicationPreferences.currentChain.chainId
            // The network row is shown only for a chain mismatch.
            if (shouldConfirmNetwork) {
                binding.confirmTransactionNetworkContainer.visibility = View.VISIBLE
                // Falls back to the unknown-network string when no TransactionNetwork matches the
                // chain id.
                binding.confirmTransactionNetwork.setText(TransactionNetwork.findByChaidId(transaction.chainId)?.title ?: R.string.confirm_transaction_transaction_network_unknown)
            } else {
                binding.confirmTransactionNetworkContainer.visibility = View.GONE
            }

            // Emoticon
            recipientAddress?.let {
                // Draws an image derived from the recipient address at the dimension's pixel size;
                // this is skipped when no address was found.
                binding.confirmTransactionWalletEmoticon.setImageBitmap(EmoticonHelper.draw(it,
                    resources.getDimension(R.dimen.confirm_transaction_image_size).toInt()
                ))
            }
            // Set up click listener for the OK button
            binding.confirmTransactionOk.setOnClickListener {
                // The authentication result arrives in authActivityResultListener; this button is
                // enabled only by updateOkButtonState.
                authActivityResultListener.launch(AuthActivity.newIntent(this))
            }
        }

        // Cancel is wired even with no transaction: it reports the decline, finishes this screen
        // and opens the declined screen.
        binding.confirmTransactionCancel.setOnClickListener {
            onAuthCancel()
            startActivity(WebTransactionDeclinedActivity.newIntent(this))
        }


        // Get data from previous activity
        val price = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // The price is optional and is null when newIntent received none.
            intent?.extras?.getSerializable(EXTRA_PRICE, BigDecimal::class.java)
        }else{
            intent?.extras?.getSerializable(EXTRA_PRICE) as BigDecimal?
        }

        // All three containers start disabled, and OK is evaluated once, after
        // shouldConfirmNetwork was set above.
        updateCheckBoxState(binding.confirmTransactionNetworkContainer, false)
        updateCheckBoxState(binding.confirmTransactionWalletContainer, false)
        updateCheckBoxState(binding.confirmTransactionAmountContainer, false)
        updateOkButtonState()
        // Each row toggles its checkbox, copies the state onto its container and re-evaluates OK;
        // the three listeners differ only in their views.
        binding.confirmTransactionNetworkClickable.setOnClickListener {
            binding.confirmTransactionNetworkCheckbox.isChecked = !binding.confirmTransactionNetworkCheckbox.isChecked
            updateCheckBoxState(binding.confirmTransactionNetworkContainer, binding.confirmTransactionNetworkCheckbox.isChecked)
            updateOkButtonState()
        }

        binding.confirmTransactionWalletClickable.setOnClickListener {
            binding.confirmTransactionWalletCheckbox.isChecked = !binding.confirmTransactionWalletCheckbox.isChecked
            updateCheckBoxState(binding.confirmTransactionWalletContainer, binding.confirmTransactionWalletCheckbox.isChecked)
            updateOkButtonState()
        }

        binding.confirmTransactionAmountClickable.setOnClickListener {
            binding.confirmTransactionAmountCheckbox.isChecked = !binding.confirmTransactionAmountCheckbox.isChecked
            updateCheckBoxState(binding.confirmTransactionAmountContainer, binding.confirmTransactionAmountCheckbox.isChecked)
            updateOkButtonState()
        }
    }

    /**
     * The container's enabled state serves as the visual checked marker.
     */
    private fun updateCheckBoxState(container: ViewGroup, isChecked: Boolean) {
        container.isEnabled = isChecked
    }

    private fun updateOkButtonState() {
        // The network box counts only when shouldConfirmNetwork is true. For example, on the same
        // chain, ticking wallet and amount enables OK even if the network box is unticked.
        val allChecked = (!shouldConfirmNetwork || binding.confirmTransactionNetworkCheckbox.isChecked) &&
                binding.confirmTransactionWalletCheckbox.isChecked &&
                binding.confirmTransactionAmountCheckbox.isChecked
        binding.confirmTransactionOk.isEnabled = allChecked
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; results other than OK are ignored and the screen stays open.
     */
    private val authActivityResultListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // AuthActivity must return the password under the pass extra; a missing result intent
            // or extra throws.
            val pass = result.data!!.getStringExtra("pass")!!
            onAuthResult(PasswordKeystoreHelper(pass), KeyStore.PASSWORD)
        }
    }

    override fun onAuthResult(helper: BaseEncryptHelper, keyStore: KeyStore) {
        // Signing is delegated to the view model with the chosen keystore; only the data of the
        // result is checked.
        val sign = viewModel.confirmTransaction(preferences, helper, keyStore)?.data
        // On a null or empty signature the decline is reported and the screen closes, and the
        // re-confirm screen is still opened; otherwise the re-confirm screen opens and this one
        // finishes.
        if (sign.isNullOrEmpty()) {
            onAuthCancel()
            startActivity(WebTransactionReConfirmActivity.newIntent(this))
        } else {
            startActivity(WebTransactionReConfirmActivity.newIntent(this))
            finish()
        }
    }

    override fun onAuthCancel() {
        // Tells the shared WebSocketManager that the transaction was declined before closing;
        // reached from Cancel and from a failed signing.
        WebSocketManager.getInstance().didDeclineTrans(this)
        finish()
    }

    companion object {
        private const val AUTH_REQUEST_CODE = 101
        private const val EXTRA_TRANSACTION = "transaction"
        private const val EXTRA_PRICE = "price"

        /**
         * The transaction is required; the price is added only when non-null and is read back as a
         * Serializable.
         */
        fun newIntent(mActivity: Context, transaction: Transaction , price: BigDecimal?): Intent {
            val intent = Intent(mActivity, WebTransactionConfirmActivity::class.java)
            // NEW_TASK lets callers start this activity from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_TRANSACTION, transaction)
            price?.let {
                intent.putExtra(EXTRA_PRICE, price)
            }
            return intent
        }
    }
}
