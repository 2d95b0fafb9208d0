/*
 * Shows a bottom sheet form where the user enters a token contract address, a symbol and a decimal
 * count, then saves the token and reports it to the parent fragment. Text watchers on the three
 * fields clear any shown error, look up decimals once the address is well formed, and call
 * updateButtonState to enable or disable the add button. The add click checks every field again in
 * a fixed order and stops at the first failure. It then asks Wallet for the token's decimals and
 * saves only when that lookup returns a value. onAttach must find a parent fragment that
 * implements OnNewTokenAddedListener, and the binding exists only from onCreateView on.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.walletapp.databinding.FragmentAddCustomTokenBottomSheetBinding
import com.example.walletapp.presentation.ui.interfaces.OnNewTokenAddedListener
import com.example.walletapp.presentation.ui.models.CustomTokenDataModel
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.presentation.ui.view.MyToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.utils.Utils

class AddCustomTokenBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. The binding getter throws while this is null, so views may only be
     * touched after inflation.
     */
    private var _binding: FragmentAddCustomTokenBottomSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onAttach, so it is ready before any click can reach it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onNewTokenAddedListener: OnNewTokenAddedListener
    /**
     * Tied to the main looper, so decimal lookup results from the address watcher are posted back
     * to the UI thread before they touch views.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come first because initBottomSheetBehavior and init both read binding.
        _binding = FragmentAddCustomTokenBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init(requireActivity())
        return binding.root
    }

    private fun init(activity: Activity) {

        // The button starts disabled and grey. Only updateButtonState, run from the text watchers,
        // can turn it on.
        binding.btnAddCustomToken.isEnabled = false
        binding.btnAddCustomToken.setBackgroundResource(R.drawable.btn_dark_grey_bg_wallet)
        binding.btnAddCustomToken.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_grey_text_color
            )
        )

        checkEditTextWatcher()

        binding.btnPaste.setOnClickListener {
            val clipboard: ClipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData? = clipboard.primaryClip
            // With an empty clipboard the chain yields null, and Kotlin's toString turns that into
            // the text "null". That text then fails the address check below instead of crashing.
            val pasteData: String = clipData?.getItemAt(0)?.text.toString()
            if (Utils.IsValidEthereumAddress(pasteData).isNullOrEmpty()) {
                MyToast.ShowSnackBar(
                    mContext = activity,
                    message = getString(com.example.walletapp.R.string.add_custom_token_wrong_contract_address),
                    isError = true
                )
            } else {
                // Setting the text fires the address watcher, so the decimal lookup and the button
                // update run just as they do for typed input.
                binding.edtContractAddress.setText(pasteData)
            }
        }

        binding.btnAddCustomToken.setOnClickListener {
            val contractAddress = binding.edtContractAddress.text.toString()
            val tokenSymbol = binding.edtTokenSymbol.text.toString()
            val decimal = binding.edtDecimal.text.toString()
            // Ensure the fragment is attached
            if (!isAdded) return@setOnClickListener

            // Clear previous errors
            binding.edtContractAddressLayout.error = null
            binding.edtTokenSymbolLayout.error = null
            binding.edtDecimalLayout.error = null

            // Checks run in order and stop at the first failing field, so only one error message
            // shows at a time.
            if (contractAddress.isEmpty()) {
                binding.edtContractAddressLayout.error = "Enter contract address"
                return@setOnClickListener
            }

            // A well-formed Ethereum address is "0x" plus 40 hex characters, 42 in all. The Utils
            // check must also return a non-empty result.
            if (contractAddress.length != 42 || Utils.IsValidEthereumAddress(contractAddress)
                    .isNullOrEmpty()
            ) {
                binding.edtContractAddressLayout.error = "Invalid contract address"
                return@setOnClickListener
            }

            if (tokenSymbol.isEmpty()) {
                binding.edtTokenSymbolLayout.error = "Enter symbol name"
                return@setOnClickListener
            }

            if (decimal.isEmpty()) {
                binding.edtDecimalLayout.error = "Enter decimal value"
                return@setOnClickListener
            }

            // A non-numeric entry parses to null and counts as 0. For example, "abc" and "0" fail,
            // "31" fails, and "18" passes.
            if ((decimal.toIntOrNull() ?: 0) <= 0 || (decimal.toIntOrNull()
                    ?: 0) > 30
            ) {
                binding.edtDecimalLayout.error = "Decimal value must be between 1 and 30"
                return@setOnClickListener
            }

            // The typed decimal only gates the form. The saved token takes its decimals from this
            // lookup, not from the field.
            context?.let {
                Wallet().readTokenDecimalsCustom(
                    it,
                    contractAddress = contractAddress
                ) { tokenDecimal ->
                    if (!isAdded) return@readTokenDecimalsCustom
                    // A null result means the contract could not be read. In that case nothing is
                    // saved and an error goes on the address field.
                    if (tokenDecimal != null) {
                        val walletManager = WalletManager(requireContext())
                        val newToken = CustomTokenDataModel(
                            tokenAddress = contractAddress,
                            chainId = walletManager.currentChain.chainId.toString(),
                            decimals = tokenDecimal,
                            name = tokenSymbol,
                            symbol = tokenSymbol,
                            currency = tokenSymbol
                        )
                        val tokenSaved = SharedPref.addUserToken(requireContext(), newToken)
                        // If addUserToken returns false, nothing more happens: no listener call,
                        // no message, and the sheet stays open.
                        if (tokenSaved) {
                            onNewTokenAddedListener.onNewToken(newToken)
                            MyToast.ShowSnackBar(
                                mContext = activity,
                                message = getString(com.example.walletapp.R.string.token_added_successfully),
                                isError = false
                            )
                            // Dismissal comes only after the parent has been told about the new
                            // token.
                            dismiss()
                        }
                    } else {
                        binding.edtContractAddressLayout.error = "Address not verified"
                    }
                }
            }
        }
        binding.backButton.setOnClickListener {
            dismiss()
        }
    }

    private fun checkEditTextWatcher() {
        binding.edtContractAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit removes a stale error, so a message from the last add attempt does not
                // stay while the user corrects the field.
                var errorValue = binding.edtContractAddressLayout.error
                if (!errorValue.isNullOrEmpty()) {
                    binding.edtContractAddressLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val contractAddress = s.toString()
                // The lookup runs once the address is complete and well formed. A
                // non-null result overwrites whatever the user typed in the decimal field.
                if (contractAddress.length == 42 && !Utils.IsValidEthereumAddress(contractAddress).isNullOrEmpty()) Wallet().readTokenDecimalsCustom(
                    requireContext(),
                    contractAddress = contractAddress
                ) { tokenDecimal ->
                    mainHandler.post {
                        // The result is dropped if the sheet has detached or the field now holds a
                        // different address. This happens when the user edits while the lookup is
                        // still running.
                        if (!isAdded || binding.edtContractAddress.text.toString() != contractAddress) return@post
                        if (tokenDecimal != null) {
                            // Writing the field fires the decimal watcher, which checks the range
                            // again and updates the button.
                            binding.edtDecimal.setText("$tokenDecimal")
                        } else {
                            binding.edtContractAddressLayout.error = "Address not verified."
                        }
                    }
                }
                // Runs on every edit, whether or not a lookup was started.
                updateButtonState()
            }
        })
        binding.edtTokenSymbol.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var errorValue = binding.edtTokenSymbolLayout.error
                if (!errorValue.isNullOrEmpty()) {
                    binding.edtTokenSymbolLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
        binding.edtDecimal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var errorValue = binding.edtDecimalLayout.error
                if (!errorValue.isNullOrEmpty()) {
                    binding.edtDecimalLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // "31" and "0" get an error here. Empty or non-numeric text parses to null, which
                // matches neither branch. A negative value such as "-5" gets no error here, but
                // updateButtonState still keeps the button disabled.
                if ((s.toString().toIntOrNull() ?: 0)>30){
                    binding.edtDecimalLayout.error = "Decimals must be greater then 0 and less then or equal to 30"
                } else if (s.toString().toIntOrNull() == 0){
                    binding.edtDecimalLayout.error = "Decimals must be greater then 0 and less then or equal to 30"
                }
                updateButtonState()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentFragment is set only when this sheet is shown through a fragment's child fragment
        // manager. Showing it from an activity, or from a parent that lacks the interface, throws
        // here.
        if (parentFragment !is OnNewTokenAddedListener) {
            throw IllegalArgumentException("Must Implement OnNewTokenAddedListener")
        } else {
            onNewTokenAddedListener = parentFragment as OnNewTokenAddedListener
        }
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetAddCustomToken)
        // The sheet opens fully expanded, skips the collapsed state and cannot be dragged. The
        // peek height of 900 pixels therefore plays no visible part.
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val layoutParams = binding.bottomSheetAddCustomToken.layoutParams
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a 2000-pixel-tall screen gives a sheet height of 1800 pixels.
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetAddCustomToken.layoutParams = layoutParams
    }

    /**
     * Enables the button only when all three fields are non-empty and the decimal parses to a
     * value from 1 to 30. For example, "8" enables it while "0" or "x" keeps it disabled. The
     * address format is not checked here, so a short address still enables the button and is
     * caught by the click handler.
     */
    private fun updateButtonState() {
        val contractAddress = binding.edtContractAddress.text.toString()
        val tokenSymbol = binding.edtTokenSymbol.text.toString()
        val decimal = binding.edtDecimal.text.toString()

        val isContractAddressValid = contractAddress.isNotEmpty()
        val isTokenSymbolValid = tokenSymbol.isNotEmpty()
        val isDecimalValid = decimal.isNotEmpty()
        val isDecimalGreaterThanZero = decimal.isNotEmpty() && (decimal.toIntOrNull() ?: 0) > 0 && (decimal.toIntOrNull() ?: 0) <= 30

        val isFormValid =
            isContractAddressValid && isTokenSymbolValid && isDecimalValid && isDecimalGreaterThanZero

        if (isFormValid) {
            binding.btnAddCustomToken.isEnabled = true
            binding.btnAddCustomToken.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.example.walletapp.R.color.white_black_text_color
                )
            )
            binding.btnAddCustomToken.setBackgroundResource(com.example.walletapp.R.drawable.btn_black_and_white_bg)
        } else {
            binding.btnAddCustomToken.isEnabled = false
            binding.btnAddCustomToken.setBackgroundResource(R.drawable.btn_dark_grey_bg_wallet)
            binding.btnAddCustomToken.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_grey_text_color
                )
            )
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; nothing is passed in.
         */
        fun newInstance() =
            AddCustomTokenBottomSheetFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
