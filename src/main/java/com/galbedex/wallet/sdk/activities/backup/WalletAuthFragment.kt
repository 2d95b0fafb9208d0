/*
 * Shows a bottom sheet that unlocks the wallet with a password or with biometrics, and reports the
 * result to a host that implements OnWalletAuthSuccessListener. onAttach finds the host, and
 * onCreate reads the MyNetwork and mode flag that newInstance stored. onCreateView then sizes the
 * sheet and wires up the field, the button and the biometric icon. A typed password is checked by
 * verifyPassword. On success the host gets a helper built from
 * CreateWallets.WALLET_UNIQUE_PASSWORD_KEY, an auth token is fetched in the background and the
 * sheet closes. AuthAttemptsHelper is paused and resumed with the fragment and drives a lock-out
 * countdown that disables the continue button.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.auth.AuthAttemptsHelper
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.databinding.FragmentWalletAuthBottomSheetBinding
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.EmptyTextWatcher
import com.galbedex.wallet.sdk.listener.OnBiometricStatusListener
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.BioMetricAuthUtils
import com.galbedex.wallet.sdk.utils.KeyboardUtils
import com.galbedex.wallet.sdk.utils.network.NetworkHandler

import kotlinx.coroutines.launch

import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/**
 * Must be created through newInstance, because onCreate requires the "myNetwork" argument, and
 * must be attached under a parent fragment or activity that implements
 * OnWalletAuthSuccessListener.
 */
class WalletAuthFragment : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; every view access below depends on it, so nothing may touch views
     * before that call.
     */
    private lateinit var binding: FragmentWalletAuthBottomSheetBinding
    /**
     * Passed only to AuthAttemptsHelper, which receives it for its countdown callbacks.
     */
    private val handler = Handler()
    /**
     * Assigned in onAttach, which throws if no host implements the listener, so it is set before
     * any auth path can run.
     */
    private lateinit var listener: OnWalletAuthSuccessListener
    private lateinit var myNetwork: MyNetwork
    /**
     * Rebuilt from the typed text on every password attempt in the instance doAuth.
     */
    private lateinit var keystoreHelper: PasswordKeystoreHelper
    /**
     * When true, the attempts callback swaps the description text for the normal-auth wording.
     */
    private var isNormalAuth: Boolean = false
    private lateinit var biometricUtils: BioMetricAuthUtils

    /**
     * Created in init during onCreateView, which runs before onResume; onResume and onPause depend
     * on that order.
     */
    private lateinit var attemptsHelper: AuthAttemptsHelper

    companion object {

        /**
         * The bundle keys must match those read in onCreate. When isNormalAuth is null, no boolean
         * is stored and onCreate falls back to false.
         */
        fun newInstance(
            myNetwork: MyNetwork,
            isNormalAuth: Boolean? = false
        ): WalletAuthFragment {

            val args = Bundle()
            val fragment = WalletAuthFragment()
            args.putParcelable("myNetwork", myNetwork)
            isNormalAuth?.let {
                args.putParcelable("myNetwork", myNetwork)
                args.putBoolean("isNormalAuth", isNormalAuth)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Checks a password without any UI or attempt counting. On success the listener receives a
         * helper keyed by the fixed wallet key, not by the typed password.
         */
        fun doAuth(
            context: Context, password: String, listener: OnWalletAuthSuccessListener
        ) {
            val keystoreHelper = PasswordKeystoreHelper(password)
            if (verifyPassword(context, keystoreHelper)) {
                listener.onVerifySuccess(PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
            } else {
                listener.onVerifyFailed()
            }
        }

        /**
         * Looks up the current network and that chain's stored private key, decrypts the key with
         * the given helper and returns it as 0x-prefixed hex; for example, bytes 0x0a 0xff become
         * "0x0aff". Both !! throw NullPointerException when no current network or no stored key
         * exists.
         */
        fun getPrivateKey(context: Context, keystoreHelper: BaseEncryptHelper): String {
            var walletInfo = WalletManager(context)
            var currentNetwork = walletInfo.getCurrentMyNetwork()!!
            val privateKey = WalletManager(context).getApplicationPreferences()
                .getCurrentWalletPrivateKeyDecrypted(context, currentNetwork.chainId)!!

            val currentWalletPrivateKey =  Numeric.toHexString(keystoreHelper.decryptToBytes(privateKey))

            return  currentWalletPrivateKey
        }

        /**
         * The stored password and its key become empty strings when absent. The app password is
         * decrypted with the saved key and then decrypted again with the candidate helper, and the
         * password counts as correct only if that result equals the stored password exactly.
         */
        fun verifyPassword(context: Context, keystoreHelper: BaseEncryptHelper): Boolean {
            val applicationPreferences = WalletManager(context).getApplicationPreferences()
            val password = SharedPreferencesHelper.getWalletPassword(context) ?: ""
            val key = SharedPreferencesHelper.getSaveWalletPasswordKey(context) ?: ""
            val decryptedAppPassword = applicationPreferences.getDecryptedAppPassword(key)
            return keystoreHelper.decrypt(decryptedAppPassword) == password
        }

        /**
         * Rebuilds the key pair from the decrypted private key, derives its address, adds the hex
         * prefix and compares it to myNetwork.walletAddress by exact string equality. It returns
         * false when decryption yields null.
         */
        private fun checkPrivateKey(
            context: Context,
            myNetwork: MyNetwork,
            keystoreHelper: BaseEncryptHelper
        ): Boolean {
            val applicationPreferences = WalletManager(context).getApplicationPreferences()

            val privateKey = applicationPreferences.getCurrentWalletPrivateKeyDecrypted(
                context,
                myNetwork.chainId
            )!!
            keystoreHelper.decryptToBytes(privateKey)?.let {
                val nd = ECKeyPair.create(it)
                nd?.let {
                    val addr = Keys.getAddress(nd)
                    return HexUtils.withPrefix(addr!!) == myNetwork.walletAddress
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload and older releases the untyped
        // one. The !! throws if the argument is missing.
        myNetwork = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("myNetwork", MyNetwork::class.java)!!
        } else {
            requireArguments().getParcelable("myNetwork")!!
        }

        isNormalAuth = requireArguments().getBoolean("isNormalAuth", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before initBottomSheetBehavior and init, since both read views
        // from it.
        binding = FragmentWalletAuthBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    private fun initBottomSheetBehavior() {
        // The sheet opens fully expanded, skips the collapsed state and cannot be dragged, so only
        // dismiss() or the system closes it.
        BottomSheetBehavior.from(binding.bottomSheetVerifyTransaction).apply {
            peekHeight = 900
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        val layoutParams = binding.bottomSheetVerifyTransaction.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Example: a 2400 px tall screen gives a sheet height of 2160 px.
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetVerifyTransaction.layoutParams = layoutParams

    }

    private fun init() {
        // Each keystroke clears any error, including the lock-out message, and restores the
        // password toggle icon; the attempts callback may set the error again.
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.edtPasswordLayout.error = null
                binding.edtPasswordLayout.endIconMode =
                    TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        val walletManager = WalletManager(binding.root.context)

        // Both branches do the same work. The prompt starts automatically only when WalletManager
        // reports fingerprint as enabled.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            biometricUtils = BioMetricAuthUtils(requireContext())
            checkBioMetricValidation(walletManager)
            if (walletManager.isFingerprintEnabled())
            launchBioMetric()
        } else {
            biometricUtils = BioMetricAuthUtils(requireContext())
            checkBioMetricValidation(walletManager)
            if (walletManager.isFingerprintEnabled())
                launchBioMetric()
        }

        // The callback receives the remaining lock-out time. 0 min 0 s means no lock-out, so the
        // button follows whether the field has text. Any other value, for example 1 min 30 s,
        // disables the button and formats both numbers into the error.
        attemptsHelper = AuthAttemptsHelper(
            handler, WalletManager(requireContext()).getApplicationPreferences()
        ) { minute, second ->
            if (isNormalAuth) {
                binding.mEnterPasswordDescription.setText(getString(R.string.wallet_auth_desc_normal))
            }
            if (minute == 0 && second == 0) {
                setEnterButtonEnabled(binding.edtPassword.length() > 0)
            } else {
                setEnterButtonEnabled(false)
                binding.edtPasswordLayout.error =
                    getString(R.string.auth_incorrect_attempts, minute, second)
            }
        }

        // The button's enabled state changes only inside the attempts callback, so this watcher
        // resumes the helper on every keystroke to let that state follow the typed text.
        binding.edtPassword.addTextChangedListener(object : EmptyTextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                attemptsHelper.resume()
            }
        })

        // Done on the keyboard hides it and authenticates only when the button is enabled, so a
        // lock-out also blocks this path. Unlike the button, it skips the network check. Returning
        // true consumes the action.
        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.edtPassword)
                if (binding.btnContinue.isEnabled) doAuth(binding.edtPassword.text.toString())
                true
            } else false
        }

        // Authentication runs only when a network is available; otherwise a short toast is shown
        // and nothing is verified.
        binding.btnContinue.setOnClickListener {
            if (NetworkHandler.IsNetworkAvailable(requireActivity()))
                doAuth(binding.edtPassword.text.toString())
            else
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connected),
                    Toast.LENGTH_SHORT
                ).show()


        }

        binding.mUserBioMetric.setOnClickListener {
            launchBioMetric()
        }

    }

    /**
     * API 28 and later use authenticateFingerprint and older releases authenticateFingerprintForM.
     * Success follows the same order as the password path: notify the host, fetch a token,
     * dismiss. Failure, cancel and not-enabled do nothing, not-supported hides the icon, and the
     * attempt counter is never touched here.
     */
    private fun launchBioMetric() {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            biometricUtils.authenticateFingerprint(object : OnBiometricStatusListener {
                override fun onAuthSuccess() {

                    listener.onVerifySuccess(PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
                    loadAuthToken()
                    this@WalletAuthFragment.dismiss()
                }

                override fun onAuthFailed() {
                }

                override fun onAuthCancelled() {
                }

                override fun onNotSupported() {
                    binding.mUserBioMetric.visibility = View.GONE
                }

                override fun onNotEnabled() {
                }
            })
        } else {
            biometricUtils.authenticateFingerprintForM(object : OnBiometricStatusListener {
                override fun onAuthSuccess() {

                    listener.onVerifySuccess(PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
                    loadAuthToken()
                    this@WalletAuthFragment.dismiss()
                }

                override fun onAuthFailed() {
                }

                override fun onAuthCancelled() {
                }

                override fun onNotSupported() {
                    binding.mUserBioMetric.visibility = View.GONE
                }

                override fun onNotEnabled() {
                }
            })
        }

    }

    /**
     * The icon ends up visible only when the platform check passes and fingerprint is enabled in
     * WalletManager; in every other case it is set to GONE. The tint in the disabled branch is
     * applied to an icon that is already hidden.
     */
    private fun checkBioMetricValidation(walletManager: WalletManager) {

        if (SDK_INT >= Build.VERSION_CODES.P) {
            if (biometricUtils.checkBiometricSupport()) {
                binding.mUserBioMetric.visibility = View.VISIBLE
                if ((walletManager.isFingerprintEnabled())) {
                    binding.mUserBioMetric.setEnabled(true)
                } else {
                    binding.mUserBioMetric.setEnabled(false)
                    binding.mUserBioMetric.visibility = View.GONE
                    val colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_grey_text_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding.mUserBioMetric.colorFilter = colorFilter
                }
            } else {
                binding.mUserBioMetric.visibility = View.GONE
            }
        } else {
            if (biometricUtils.checkFingerprintSupport()) {
                binding.mUserBioMetric.visibility = View.VISIBLE
                if ((walletManager.isFingerprintEnabled())) {
                    binding.mUserBioMetric.setEnabled(true)
                } else {
                    binding.mUserBioMetric.setEnabled(false)
                    binding.mUserBioMetric.visibility = View.GONE
                    val colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.btn_disable_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding.mUserBioMetric.colorFilter = colorFilter
                }
            } else {
                binding.mUserBioMetric.visibility = View.GONE
            }
        }
    }

    /**
     * On a match, the attempt history is cleared before the host is notified. The listener runs
     * before dismiss(), so the host acts while the sheet is still attached. On a mismatch, the
     * attempts helper is reset and the wrong-password error is shown.
     */
    private fun doAuth(password: String) {
        keystoreHelper = PasswordKeystoreHelper(password)
        if (verifyPassword(requireContext(), keystoreHelper)) {
            attemptsHelper.clear()

            listener.onVerifySuccess(PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
            loadAuthToken()
            this@WalletAuthFragment.dismiss()
        } else {
            attemptsHelper.reset()
            binding.edtPasswordLayout.error = getString(R.string.auth_wrong_password_error)
        }
    }

    /**
     * The coroutine runs in the activity's lifecycleScope so the request continues after the sheet
     * is dismissed right after this call. The application context is captured first so saving the
     * token does not need the fragment to stay attached.
     */
    private fun loadAuthToken() {
        val appContext = requireContext().applicationContext
        requireActivity().lifecycleScope.launch {
            try {
                val apiCallingService =
                    RetrofitHelperWallet.getInstanceWithResult().create(APIServiceWallet::class.java)
                // A token is saved only from a successful response with a body. Error responses
                // and exceptions are printed and never shown to the user.
                apiCallingService.getAuthToken().let {
                    if (it.isSuccessful) {
                        it.body()?.let {
                            try {
                                SharedPreferencesHelper.saveAuthToken(appContext, it.token)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        it.errorBody()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setEnterButtonEnabled(enable: Boolean) {
        binding.btnContinue.isEnabled = (enable)
    }

    /**
     * The parent fragment is preferred as the listener. Otherwise the activity must implement it,
     * or attaching throws IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent != null && parent is OnWalletAuthSuccessListener) {
            this.listener = parent
        } else {
            if (activity !is OnWalletAuthSuccessListener) {
                throw IllegalArgumentException("Must Implement OnWalletAuthSuccessListener")
            }
            this.listener = activity as OnWalletAuthSuccessListener
        }
    }

    /**
     * Restarts the countdown reporting paused in onPause, so a lock-out that runs on in the
     * background is shown correctly on return.
     */
    override fun onResume() {
        super.onResume()
        attemptsHelper.resume()
    }

    override fun onPause() {
        // Pauses the attempts helper before super.onPause, so no countdown callback updates views
        // while the fragment is paused.
        attemptsHelper.pause()
        super.onPause()
    }
}
