/*
 * Shows a bottom sheet where the user imports a wallet from either a recovery phrase or a private
 * key, typed or pasted from the clipboard. Text watchers on both fields enable the confirm button
 * whenever either field has text. The confirm handler then requires exactly one filled field and
 * validates it. If an app password already exists it imports directly; otherwise it opens the
 * password picker first. A direct import shows a non-cancelable progress dialog, calls the wallet
 * SDK, and on success opens a success screen through the same result launcher, so the host
 * activity (captured in onAttach) is told of the import when either activity returns RESULT_OK.
 * Each confirm tap also fetches an auth token in the view's lifecycle scope and stores it in
 * shared preferences.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentImportWalletBottomSheetBinding
import com.example.walletapp.presentation.ui.dialog.ProgressDialog
import com.example.walletapp.presentation.ui.view.MyToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.activities.PickPasswordActivity
import com.galbedex.wallet.sdk.activities.WalletImportedSuccessfullyActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.OnNewWalletImportedListener
import com.galbedex.wallet.sdk.listener.OnWalletCreatedListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.KeyboardUtils
import com.galbedex.wallet.sdk.utils.Utils
import kotlinx.coroutines.launch

/**
 * The host activity must implement OnNewWalletImportedListener, because the result callback reads
 * the lateinit listener that only onAttach assigns.
 */
class ImportWalletBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "ImportWalletBottomSheetFragment"
        /**
         * The argument Bundle is empty, and nothing in this class reads arguments.
         */
        fun newInstance(): ImportWalletBottomSheetFragment {
            val args = Bundle()
            val importWalletBottomSheetFragment = ImportWalletBottomSheetFragment()
            importWalletBottomSheetFragment.setArguments(args)
            return importWalletBottomSheetFragment
        }
    }

    /**
     * Assigned only in onAttach, and only when the host activity implements the interface; read
     * only by the authResultLauncher callback.
     */
    private lateinit var onNewWalletImportedListener: OnNewWalletImportedListener
    /**
     * Set in init, but the confirm handler builds its own local WalletManager instances, which
     * shadow this field.
     */
    private var walletManager: WalletManager? = null
    private var _binding: FragmentImportWalletBottomSheetBinding? = null
    /**
     * Valid from onCreateView onward; any access while _binding is null throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * A single dialog instance is reused for every import attempt; importWallet removes it in the
     * same transaction that shows it, so it can be shown again.
     */
    val progressDialog = ProgressDialog.newInstance()
    /**
     * Registered as a property initializer so registration happens before the fragment starts,
     * which the Activity Result API requires. RESULT_OK from PickPasswordActivity or from the
     * success screen is treated as a finished import.
     */
    val authResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onNewWalletImportedListener.onWalletImported()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself; the
        // sheet behavior is configured before the root is returned.
        _binding = FragmentImportWalletBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    private fun init() {
        walletManager = WalletManager(requireContext())
        // The button starts disabled and grey, the same look as the empty branch of
        // updateButtonState, until a watcher fires.
        binding.btnConfirmWallet.isEnabled = false
        binding.btnConfirmWallet.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
        binding.btnConfirmWallet.setTextColor(
            ContextCompat.getColor(requireContext(), com.galbedex.wallet.sdk.R.color.dark_grey_text_color)
        )
        // Watchers are attached before the paste handlers, so a successful paste through setText
        // also enables the button.
        checkEditTextWatcher()
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.btnPastePhraseKey.setOnClickListener {
            val clipboardManager: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item's text is used.
            val pasteData = clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
            // Only a phrase that passes mnemonic validation reaches the field; otherwise a
            // snackbar appears and the field keeps its content.
            if (Utils.ValidateMnemonic(pasteData)) {
                binding.mTextViewWalletPhrase.setText(pasteData)
            } else {
                MyToast.ShowSnackBar(
                    activity,
                    getString(R.string.wrong_recovery_phrase),
                    true
                )
            }
        }
        binding.btnPastePrivateKey.setOnClickListener {
            val clipboardManager: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipText = clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
            // For example, "0xabc123" becomes "abc123" before validation, and text without the
            // prefix is used as is.
            var pasteData = if (clipText.startsWith("0x")) {
                // Remove the "0x" prefix
                clipText.substring(2)

            } else {
                clipText
            }
            if (Utils.isValidBitcoinPrivateKey(pasteData)) {
                binding.mEdtPrivateKey.setText(pasteData)
            } else {
                MyToast.ShowSnackBar(
                    activity,
                    getString(R.string.wrong_private_key),
                    true
                )
            }
        }
        // Done hides the keyboard and returns true to consume the action; other actions return
        // false so the default handling runs.
        binding.mTextViewWalletPhrase.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.mTextViewWalletPhrase)
                true
            } else {
                false
            }
        }
        binding.mEdtPrivateKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.mEdtPrivateKey)
                true
            } else {
                false
            }
        }
        binding.btnConfirmWallet.setOnClickListener {
            // The token fetch runs asynchronously and is not awaited, so the validation and import
            // below proceed right away.
            loadAuthToken()
            val phrases: String = binding.mTextViewWalletPhrase.text.toString()
            val privateKey: String = binding.mEdtPrivateKey.text.toString()
            // With both fields empty the tap does nothing.
            if (phrases.isEmpty() && privateKey.isEmpty()) {
                return@setOnClickListener
            }
            // Exactly one source is allowed, so with both filled the user is told to choose and
            // nothing is imported.
            if (phrases.isNotEmpty() && privateKey.isNotEmpty()) {
                MyToast.ShowSnackBar(
                    activity,
                    "Please enter any one of recovery phrases or private key",
                    true
                )
                return@setOnClickListener
            }
            if (phrases.isNotEmpty()) {
                if (Utils.ValidateMnemonic(phrases)) {
                    binding.btnConfirmWallet.isEnabled = true
                    activity?.let {
                        val walletManager = WalletManager(it)
                        // An existing app password means direct import; otherwise
                        // PickPasswordActivity receives the phrase with a null key, and its
                        // RESULT_OK reaches the shared launcher callback.
                        if (walletManager.applicationPreferences.isAppPasswordGenerated) {
                            importWallet(it, phrases, null)
                        } else {
                            authResultLauncher.launch(
                                PickPasswordActivity.newIntent(
                                    it, phrases, null
                                )
                            )
                        }
                    }
                } else MyToast.ShowSnackBar(
                    activity,
                    getString(R.string.wrong_recovery_phrase),
                    true
                )

                return@setOnClickListener
            } else if (privateKey.isNotEmpty() && Utils.isValidBitcoinPrivateKey(privateKey)) {
                val walletManager = WalletManager(requireContext())
                if (walletManager.applicationPreferences.isAppPasswordGenerated) {
                    context?.let { it1 ->
                        importWallet(it1, null, privateKey)
                    }
                } else {
                    activity?.let {
                        binding.btnConfirmWallet.isEnabled = true
                        authResultLauncher.launch(
                            PickPasswordActivity.newIntent(
                                it, null, privateKey
                            )
                        )
                    }
                }
            } else {
                MyToast.ShowSnackBar(
                    activity,
                    getString(R.string.wrong_private_key),
                    true
                )
            }
        }
    }

    /**
     * Callers pass exactly one of the mnemonic and the private key, with the other null.
     */
    private fun importWallet(mContext: Context, menemonics: String?, privateKey: String?) {
        progressDialog.isCancelable = false
        // show(transaction, tag) commits the transaction; removing the dialog first detaches any
        // earlier showing of the same instance.
        progressDialog.show(
            childFragmentManager.beginTransaction().remove(progressDialog),
            "CustomDialog"
        )

        Wallet.ImportWallet(mContext, menemonics, privateKey,
            object : OnWalletCreatedListener {
                override fun onWalletCreated(myWallet: MyWallet, walletAddress: String) {
                    // The SDK callback can arrive after the fragment has lost its activity, so the
                    // loader dismissal and success screen run only while the activity is present
                    // and not destroyed.
                    if (activity != null && !requireActivity().isDestroyed) {
                        progressDialog.dismissLoader()
                        // The host hears of the import once this success screen returns RESULT_OK.
                        authResultLauncher.launch(
                            WalletImportedSuccessfullyActivity.newIntent(
                                requireActivity(),
                                walletAddress, false
                            )
                        )
                    }
                }
            })
    }

    /**
     * Both fields use the same afterTextChanged hook, so the button state is recomputed from both
     * fields after every edit in either one.
     */
    private fun checkEditTextWatcher() {
        binding.mTextViewWalletPhrase.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Update button state based on combined input
                updateButtonState()

            }
        })
        binding.mEdtPrivateKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Update button state based on combined input
                updateButtonState()

            }
        })
    }

    private fun updateButtonState() {
        val walletPhrase = binding.mTextViewWalletPhrase.text.toString()
        val walletPrivatekey = binding.mEdtPrivateKey.text.toString()
        if (!Utils.IsValidEthereumAddress(walletPrivatekey).isNullOrEmpty()) {

        }
        // Only emptiness matters here, not validity; for example, an empty phrase with the key
        // "abc" enables the button, and the confirm handler then rejects the key.
        val isPhraseNotEmpty = walletPhrase.isNotEmpty()
        val isPrivateKeyNotEmpty = walletPrivatekey.isNotEmpty()

        val isButtonEnabled =
            isPhraseNotEmpty || isPrivateKeyNotEmpty // Require at least one input to be not empty

        // Enabled uses the app's white text and gradient background; disabled uses the SDK's grey
        // drawable and text color.
        if (isButtonEnabled) {
            binding.btnConfirmWallet.isEnabled = true
            binding.btnConfirmWallet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.btnConfirmWallet.setBackgroundResource(R.drawable.btn_bg_with_gradient)

        } else {
            binding.btnConfirmWallet.isEnabled = false
            binding.btnConfirmWallet.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
            binding.btnConfirmWallet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.galbedex.wallet.sdk.R.color.dark_grey_text_color
                )
            )
        }
    }


    /**
     * The listener is taken from the host activity, not from a parent fragment, and is left
     * unassigned if the activity does not implement the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            if (it is OnNewWalletImportedListener) {
                onNewWalletImportedListener = it
            }
        }
    }

    private fun loadAuthToken() {
        // Tied to the view lifecycle, so the request is cancelled if the view is destroyed before
        // it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val service =
                    RetrofitHelperWallet.getInstanceWithResult().create(APIServiceWallet::class.java)
                val result = service.getAuthToken()
                // On success with a non-null body, the token is saved; a null body saves nothing.
                if (result.isSuccessful) {
                    result.body()?.let { it ->
                        try {
                            SharedPreferencesHelper.saveAuthToken(requireContext(), it.token)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (!result.isSuccessful) {
                    val error = result.errorBody()
                }
            } catch (e: Exception) {
                // Network or parsing failures are printed and swallowed, so the confirm flow is
                // never interrupted by the token request.
                e.printStackTrace()
            }
        }
    }


    private fun initBottomSheetBehavior() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetImportWallet)
        // Define the peek height
        val peekHeightPx = 900
        bottomSheetBehavior.peekHeight = peekHeightPx

        // Set the peek height, skipCollapsed behavior, and non-draggable
        bottomSheetBehavior.skipCollapsed = true
        // With skipCollapsed, non-draggable and an expanded starting state, the sheet opens fully
        // and cannot be dragged down; it is closed through the back button's dismiss.
        bottomSheetBehavior.isDraggable = false

        // Set the default state to expanded
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Adjust the layout height to match your desired behavior
        val params = binding.bottomSheetImportWallet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a 2000-pixel-tall screen gives 1800.0, and toInt truncates any fraction.
        val desiredHeight = (screenHeight * 0.9) // 90% of screen height
        params.height = desiredHeight.toInt()
        binding.bottomSheetImportWallet.layoutParams = params
    }

}
