/*
 * Collects a receiver address and an amount for sending either the current network's native coin
 * or a token, checks both, and passes the filled-in TokenResultModel to a confirmation sheet.
 * onAttach finds the transfer-success listener, onCreate reads the model from the arguments, and
 * onCreateView builds the WalletManager before init wires the views and initBottomSheetBehavior
 * sizes the sheet. An empty TOKEN field selects the native-coin path, where the balance comes from
 * the model and "max" subtracts an estimated gas fee. Otherwise the balance and "max" come from
 * Wallet().tokenBalance. Scanned addresses arrive through onQRCodeReceived, and completed
 * transfers arrive through onTransferSuccess, which dismisses this sheet and forwards the model.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentSendBottomSheetBinding
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.view.MyToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.utils.Utils
import java.math.BigDecimal
import java.util.Locale

/**
 * Implements both listener interfaces so scanned addresses and transfer results can be delivered
 * to this sheet.
 */
class SendBottomSheetFragment : BottomSheetDialogFragment(), OnQRCodeScanListener,
    OnTransferSuccessLauncher {
    /**
     * Assigned in onCreateView before init() runs, because init reads the current network icon
     * from it.
     */
    private lateinit var walletManager: WalletManager
    private var _binding: FragmentSendBottomSheetBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Null when the arguments hold no "tokenDataModel". Before the confirmation sheet opens, its
     * receiverAccount and sendingAmount are overwritten.
     */
    private var tokenDataModel: TokenResultModel? = null
    /**
     * Resolved in onAttach from the host activity or the parent fragment.
     */
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher

    companion object {
        /**
         * Attaches an empty Bundle, so requireArguments() in onCreate finds arguments instead of
         * throwing.
         */
        fun newInstance(
        ): SendBottomSheetFragment {
            val args = Bundle()
            val fragment = SendBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // untyped one. Either returns null when the key is absent.
        tokenDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "tokenDataModel",
                TokenResultModel::class.java
            )
        } else {
            requireArguments().getParcelable<TokenResultModel>("tokenDataModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog adds the returned root view itself.
        _binding = FragmentSendBottomSheetBinding.inflate(inflater, container, false)
        // Must come before init(), which reads the current network through this manager.
        walletManager = WalletManager(requireContext())
        init()
        initBottomSheetBehavior()
        return binding.root
    }

    private fun init() {
        binding.let {
            // The network's icon resource is turned into a drawable. The !! operators throw if
            // there is no current network or it has no network object.
            val iconDrawable: Drawable? = walletManager.getCurrentMyNetwork()!!
                .network!!.icon
                .let { it1 -> ContextCompat.getDrawable(requireContext(), it1) }

            // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
            // would have no size; both sides are 18sdp.
            iconDrawable?.setBounds(
                0, 0,
                resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt(),
                resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
            )

            it.mTextViewSelectedChain.setCompoundDrawables(iconDrawable, null, null, null)
            it.mTextViewSelectedChain.text = tokenDataModel!!.SYMBOL.toString()
            // A non-empty TOKEN means a token, whose balance is fetched asynchronously; otherwise
            // the native balance already in the model is shown.
            if (!tokenDataModel?.TOKEN.isNullOrEmpty()) {
                tokenDataModel?.TOKEN?.let { it1 -> fetchBalance(it1) }
            } else {
                it.txtBalanceValue.text = tokenDataModel!!.balance
            }
            // Locale.ROOT keeps the uppercase symbol the same regardless of the device language.
            it.txtBalanceCurrency.text = tokenDataModel!!.SYMBOL!!.toString()
                .uppercase(Locale.ROOT)
            // The "#" placeholder in the amount label is replaced by the token symbol.
            it.mTextViewAmount.text =
                getString(R.string.amount).replace("#", tokenDataModel!!.SYMBOL.toString())

            // Fills the amount field with the largest sendable amount. Native coin needs a fee
            // estimate; a token uses its fetched balance.
            it.btnMaxAmount.setOnClickListener {
                try {
                    if (tokenDataModel?.TOKEN.isNullOrEmpty()) {
                        // Native coin: the maximum is the balance minus the estimated gas fee
                        val sdkWallet = Wallet()
                        // A separate WalletManager is built here rather than reusing the field.
                        val walletManager = WalletManager(requireContext())

                        val currentChain = walletManager.getCurrentChain()
                        val currentWallet = walletManager.getCurrentWallet()
                        val currentNetwork = currentWallet?.getCurrentNetwork(currentChain.chainId)

                        val balance = tokenDataModel?.balance
                        if (balance != null) {
                            // Estimates gas for sending the whole balance to the address typed so
                            // far. Results are posted with runOnUiThread so views change on the
                            // main thread whichever thread runs the callback.
                            sdkWallet.fetchGasPriceLimitEstimation(
                                requireContext(),
                                balance,
                                currentNetwork?.walletAddress ?: "",
                                null,
                                binding.txtToAddress.text.toString(),
                                viewLifecycleOwner.lifecycleScope
                            ) { gasEstimation, _, error ->
                                if (error != null) {
                                    requireActivity().runOnUiThread {
                                        Toast.makeText(
                                            requireContext(),
                                            error,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    val gasPrice = gasEstimation.first
                                    val gasLimit = gasEstimation.second
                                    val gasPriceCheck = Utils.GetCalculatedGasPrice(
                                        gasPrice = gasPrice,
                                        gasLimit = gasLimit
                                    )
                                    // For example, with balance "1.5" and a calculated fee of
                                    // 0.021 the field shows 1.479. If the balance does not parse,
                                    // the field shows 0.
                                    val balanceBigDecimal = balance.toBigDecimalOrNull()
                                    val balanceAfterGasFees =
                                        balanceBigDecimal?.subtract(gasPriceCheck) ?: BigDecimal.ZERO
                                    requireActivity().runOnUiThread {
                                        binding.edtAmount.setText(balanceAfterGasFees.toString())
                                    }
                                }
                            }
                        }
                    } else {
                        // For tokens the full fetched token balance is used and no fee is
                        // subtracted.
                        tokenDataModel?.TOKEN?.let { it1 -> fetchBalanceMax(it1) }
                    }
                } catch (e: Exception) {
                    e.stackTraceToString()
                }
            }

            // Starts in the same disabled look as updateButtonState's else branch, until both
            // fields have text.
            it.btnSendToken.isEnabled = false
            it.btnSendToken.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
            it.btnSendToken.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.galbedex.wallet.sdk.R.color.dark_grey_text_color
                )
            )

            // Registers watchers that re-evaluate the send button after each edit.
            checkEditTextWatcher()

            it.btnPaste.setOnClickListener {
                activity?.let {
                    // With no clip, the safe-call chain yields null, and null.toString() gives the
                    // string "null", which is then passed to the validator.
                    val pasteAddress =
                        (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(
                            0
                        )?.text.toString()
                    val validAddress =
                        Utils.IsValidEthereumAddress(address = pasteAddress)
                    // Here a null or empty result from IsValidEthereumAddress counts as invalid,
                    // whereas the send button rejects only null.
                    if (validAddress.isNullOrEmpty()) {
                        activity?.run {
                            MyToast.ShowSnackBar(
                                this,
                                "Invalid Address",
                                true
                            )
                        }
                    } else
                        binding.txtToAddress.setText(pasteAddress)
                }
            }

            it.btnScan.setOnClickListener {
                // The tag lookup stops a double tap from stacking two scanner sheets.
                if ((childFragmentManager.findFragmentByTag("ScanQr")) == null) {
                    val scanQr = QRScannerBottomSheetFragment.newInstance(isScanAddress = true)
                    scanQr.show(
                        childFragmentManager,
                        "ScanQr"
                    )
                }
            }
            binding.backButton.setOnClickListener {
                dismiss()
            }

            // Checks run in a fixed order: address present, address valid, amount present, amount
            // numeric, model present, balance limit, decimal places. Each failure shows a snackbar
            // and returns before the model is touched.
            binding.btnSendToken.setOnClickListener {
                // Clears any field errors left from an earlier attempt.
                binding.txtToAddress.error = null
                binding.edtAmount.error = null

                val receiverAddress =
                    binding.txtToAddress.text.toString()
                if (receiverAddress.isEmpty()) {
                    activity?.let { it1 ->
                        MyToast.ShowSnackBar(
                            it1,
                            getString(R.string.please_enter_receiver_address),
                            true
                        )
                    }
                    return@setOnClickListener
                }

                val validAddress = Utils.IsValidEthereumAddress(
                    address = receiverAddress
                )
                if (validAddress == null) {
                    activity?.let { it1 ->
                        MyToast.ShowSnackBar(
                            it1,
                            getString(R.string.invalid_receiver_address),
                            true
                        )
                    }
                    return@setOnClickListener
                }

                // Catches an empty field before parsing, so it gets its own message.
                if (binding.edtAmount.length() == 0) {
                    activity?.let { it1 ->
                        MyToast.ShowSnackBar(
                            it1,
                            getString(R.string.please_enter_valid_amount),
                            true
                        )
                    }
                    return@setOnClickListener
                }

                val enteredAmount =
                    binding.edtAmount.text.toString().toBigDecimalOrNull()
                if (enteredAmount == null) {
                    activity?.let { it1 ->
                        MyToast.ShowSnackBar(
                            it1,
                            getString(R.string.sent_token_amount_invalid),
                            true
                        )
                    }
                    return@setOnClickListener
                }
                if (tokenDataModel == null) {
                    activity?.let { it1 ->
                        MyToast.ShowSnackBar(
                            it1,
                            "Token Data not availabel",
                            true
                        )
                    }
                    return@setOnClickListener
                }

                // Native coin: the amount must be above zero and at most the model's balance. With
                // balance 2, an entry of 2.5 is rejected, and exactly 2 is accepted.
                if (tokenDataModel?.TOKEN.isNullOrEmpty()) {
                    if (tokenDataModel!!.balance.isNullOrEmpty()) {
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                "Token Balance is not available",
                                true
                            )
                        }
                        return@setOnClickListener
                    }
                    val availableNativeBalance =
                        tokenDataModel!!.balance.toString().toBigDecimal()
                    if (enteredAmount <= BigDecimal.ZERO) {
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                getString(R.string.sent_token_amount_invalid),
                                true
                            )
                        }
                        return@setOnClickListener
                    } else if (enteredAmount > availableNativeBalance) {
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                getString(R.string.sent_token_amount_exceed),
                                true
                            )
                        }
                        return@setOnClickListener
                    }

                } else {
                    // Compares against the text that fetchBalance wrote into txtBalanceValue.
                    val customTokenBalance =
                        binding.txtBalanceValue.text.toString().toBigDecimal()
                    if (enteredAmount > customTokenBalance) {
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                getString(R.string.sent_token_amount_exceed),
                                true
                            )
                        }
                        return@setOnClickListener
                    }
                }

                val amountString = binding.edtAmount.text.toString()
                // toBigDecimalOrNull has already rejected strings with two dots, so index 1 is the
                // whole fraction. For example, 0.1234567890123456789 has 19 decimals and is
                // rejected.
                if (amountString.contains('.')) {
                    val decimalPart = amountString.split('.')[1]
                    if (decimalPart.length > 18) {
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                "You can enter up to 18 decimal places only.",
                                true
                            )
                        }
                        return@setOnClickListener
                    }
                }

                // Writes into the shared model instance, which is then handed to the confirmation
                // sheet.
                tokenDataModel!!.receiverAccount = receiverAddress
                tokenDataModel!!.sendingAmount =
                    binding.edtAmount.text.toString()

                // The tag guard prevents opening a second confirmation sheet if one is already
                // showing.
                if (childFragmentManager.findFragmentByTag("ConfirmTransaction") == null) {
                    val confirmTransactionSheet =
                        SendTokenConfirmTransactionBottomSheetFragment.newInstance(tokenDataModel!!)
                    confirmTransactionSheet.show(
                        childFragmentManager,
                        "ConfirmTransaction"
                    )
                }

            }

        }
    }

    /**
     * Writes the full token balance into the amount field, used by the max button for tokens.
     * post() moves the update onto the main thread.
     */
    private fun fetchBalanceMax(
        tokenAddress: String,
    ) {
        Wallet().tokenBalance(this.requireContext(), tokenAddress) { balance ->
            binding.root.post {
                binding.edtAmount.setText(balance)
            }
        }
    }

    /**
     * Shows the token balance in txtBalanceValue, which later also serves as the limit checked by
     * the send button.
     */
    private fun fetchBalance(
        tokenAddress: String
    ) {
        Wallet().tokenBalance(this.requireContext(), tokenAddress) { balance ->
            binding.root.post {
                binding.txtBalanceValue.text = balance
            }
        }
    }

    /**
     * Attaches watchers to both inputs; only afterTextChanged does work, so both fields feed the
     * same button-state check.
     */
    private fun checkEditTextWatcher() {
        binding.txtToAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                char: CharSequence?,
                pos: Int,
                before: Int,
                begin: Int
            ) {
            }

            override fun onTextChanged(
                char: CharSequence?,
                pos: Int,
                before: Int,
                begin: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })

        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                char: CharSequence?,
                pos: Int,
                before: Int,
                begin: Int
            ) {
            }

            override fun onTextChanged(
                char: CharSequence?,
                pos: Int,
                before: Int,
                begin: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })

    }

    /**
     * Enables the button only when both fields are non-empty. Content is not validated here; the
     * click handler does that. Typing "abc" with any address still enables it.
     */
    private fun updateButtonState() {
        val walletAddress = binding.txtToAddress.text.toString()
        val amount = binding.edtAmount.text.toString()
        val enableBtn = (amount.isNotEmpty() && walletAddress.isNotEmpty())
        if (enableBtn) {
            binding.btnSendToken.isEnabled = true
            binding.btnSendToken.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.btnSendToken.setBackgroundResource(R.drawable.btn_bg_with_gradient)
        } else {
            binding.btnSendToken.isEnabled = false
            binding.btnSendToken.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
            binding.btnSendToken.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.galbedex.wallet.sdk.R.color.dark_grey_text_color
                )
            )
        }
    }

    /**
     * The activity is checked before the parent fragment. If neither implements the interface,
     * attaching throws, which happens before onCreate runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onTransferSuccessLauncher = when {
            activity is OnTransferSuccessLauncher -> activity as OnTransferSuccessLauncher
            parentFragment is OnTransferSuccessLauncher -> parentFragment as OnTransferSuccessLauncher
            else -> throw IllegalArgumentException("Must Implement OnTransferSuccessLauncher")
        }
    }

    /**
     * Opens fully expanded and non-draggable, with the collapsed state skipped. The sheet's height
     * is set to 90% of the screen, so a 2000 px screen gives 1800 px.
     */
    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetSend)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val layoutParams = binding.bottomSheetSend.layoutParams
        val screenHeight = resources.displayMetrics.heightPixels
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetSend.layoutParams = layoutParams
    }

    /**
     * Setting the text fires the address watcher, so the send button state updates. Validation
     * waits for the send click.
     */
    override fun onQRCodeReceived(result: String) {
        binding.txtToAddress.setText(result)
    }

    /**
     * Dismisses this sheet first, then passes the model on to the launcher resolved in onAttach.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        dismiss()
        onTransferSuccessLauncher.onTransferSuccess(tokenDataModel)
    }

}
