/*
 * Drives a wallet settings screen. It shows the stored biometric and dark-mode flags in switches
 * and writes switch changes back. Taps on its rows lead to password change, dapp pairing by QR
 * scan, the privacy policy, private-key reveal and wallet backup. View access goes through a
 * nullable binding that exists only between onCreateView and onDestroyView. The current wallet is
 * read from WalletManager at view creation and replaced when the shared selected-wallet LiveData
 * emits a different one, which re-decides whether the backup row shows. Private-key reveal passes
 * through the SDK auth sheet, then onVerifySuccess, a warning dialog and finally a separate
 * activity.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.MyApplication
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentSettingBinding
import com.example.walletapp.databinding.ShowPrivateKeyDialogBoxBinding
import com.example.walletapp.presentation.ui.activities.ChangePasswordActivity
import com.example.walletapp.presentation.ui.fragments.bottomsheets.QRScannerBottomSheetFragment
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.utils.ThemePreferences
import com.example.walletapp.presentation.ui.view.MyToast
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.EditWalletViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.activities.backup.WalletBackupActivity
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.web.OnWalletPairingListener
import kotlinx.coroutines.launch
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import android.content.Context

/**
 * Implements both listener interfaces, so auth-success and QR-scan callbacks arrive here as plain
 * method calls.
 */
class SettingFragment : Fragment(), OnWalletAuthSuccessListener, OnQRCodeScanListener {
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code running outside that
     * window must not touch it.
     */
    private val binding: FragmentSettingBinding get() = _binding!!
    private val REQUEST_DISABLE_FINGERPRINT = 444
    private val REQUEST_ENABLE_FINGERPRINT = 333
    private val REQUEST_DISABLE_FACE_LOCK = 222

    companion object {
        /**
         * Lives in the companion object, so the flag is process-wide and survives the activity
         * recreation that a night-mode change triggers; it is set to true on every theme toggle
         * and never reset here.
         */
        var isThemeUpdated: Boolean = false
    }

    private val REQUEST_ENABLE_FACE_LOCK = 111
    private val REQ_CODE = 124
    private lateinit var themePreferences: ThemePreferences
    /**
     * Assigned only by the ChainViewModel network observer and null until its first emission.
     */
    private var selectedChain: Network? = null
    private val viewModelChain by activityViewModels<ChainViewModel>()
    private val myWalletViewModel by activityViewModels<MyWalletViewModel>()
    private lateinit var editWalletViewModel: EditWalletViewModel
    private var myWallet: MyWallet? = null
    private lateinit var walletManger: WalletManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        walletManger = WalletManager(requireContext())
        // This initial value lets the selectedWallet observer skip an emission equal to the wallet
        // already shown.
        myWallet = walletManger.currentWallet
        // init runs before onViewCreated, so its backup check sees the WalletManager wallet rather
        // than the view model's.
        init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The network observer that fills selectedChain is registered further down, so on a fresh
        // fragment selectedChain is still null here, the let yields null and loadInfuraKey runs.
        val decryptedInfuraKey = selectedChain?.let {
            InfuraKeyPreferenceObject.getDecryptedInfuraKey(
                requireContext(),
                it.chainId
            )
        }
        if (decryptedInfuraKey == null) {
            loadInfuraKey()
        }
        // Taken from the activity-scoped provider, so it is the instance other fragments of the
        // same activity share; backupLauncher's callback relies on it being set.
        editWalletViewModel = ViewModelProvider(requireActivity()).get(EditWalletViewModel::class.java)
        viewModelChain.network.observe(viewLifecycleOwner) { network ->
            selectedChain = network
        }
        myWalletViewModel.selectedWallet.observe(viewLifecycleOwner) { myWallet ->
            if (this.myWallet != null && this.myWallet == myWallet) return@observe
            this.myWallet = myWallet
            checkWalletBackupStatus()
        }

    }

    /**
     * Registered as a property initializer, i.e. during construction, which
     * registerForActivityResult requires before the fragment reaches the created state.
     */
    private val backupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                result.data?.let { myIntent ->
                    val myWallet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myIntent.getParcelableExtra("myWallet", MyWallet::class.java)
                    } else {
                        myIntent.getParcelableExtra<MyWallet>("myWallet")
                    }
                    // If the extra is absent, nothing reaches the view model, yet the backup row
                    // is still hidden below because the result was RESULT_OK.
                    myWallet?.let {
                        editWalletViewModel.updateWallet(it)
                    }
                }
            } catch (e: Exception) {
                e.stackTraceToString()
            }
            // Runs for every RESULT_OK, even when reading the extra threw.
            binding.CLayoutBackup.visibility = View.GONE
        }
    }

    private fun init() {
        themePreferences = ThemePreferences(requireContext())
        val walletManager = WalletManager(requireContext())
        // Switches are seeded before their listeners are attached, so these assignments neither
        // write back to WalletManager nor change night mode.
        binding.switchFaceLock.isChecked = walletManager.isFaceIdEnabled
        binding.switchFingerPrint.isChecked = walletManager.isFingerprintEnabled
        binding.switchTheme.isChecked = themePreferences.isDarkModeEnabled
        // With no attached activity the row keeps its layout-defined visibility.
        activity?.let {
            if (checkDeviceHasBiometric(it)) {
                binding.CLayoutFingerPrint.visibility = View.VISIBLE
            } else {
                binding.CLayoutFingerPrint.visibility = View.GONE
            }
        }

        binding.switchFingerPrint.setOnCheckedChangeListener { _, isChecked ->
            walletManager.setFingerprintEnabled(isChecked)
        }

        binding.switchTheme.setOnCheckedChangeListener { _, isChecked ->
            isThemeUpdated = true
            // AppCompatDelegate recreates started AppCompat activities when the default night mode
            // actually changes; the preference is written after that call.
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            themePreferences.setDarkModeEnabled(isChecked)
        }

        binding.CLayoutChangePassword.setOnClickListener {
            val currentWalletAddress = walletManger.getCurrentWalletAddress()
            if (currentWalletAddress.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "No Wallet Connected", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val intent = Intent(activity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }


        // rootView is the tapped row, and its context is used for the pairing check.
        binding.CLayoutConnectWallet.setOnClickListener { rootView ->
            val currentWalletAddress = walletManger.getCurrentWalletAddress()
            if (currentWalletAddress.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "No Wallet Connected", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // If activity is null, the snackbar and the early return are both skipped and the flow
            // goes on to open the scanner.
            if (Wallet.IsAlreadyPaired(rootView.context)) {
                activity?.let { mActivity ->
                    MyToast.ShowSnackBar(
                        mActivity,
                        getString(R.string.wallet_connected_already),
                        true
                    )
                    return@setOnClickListener
                }
            }

            // Check if the instance already exists
            if (childFragmentManager.findFragmentByTag("ScanQr") == null) {
                val scanQr = QRScannerBottomSheetFragment.newInstance(
                    false
                )
                scanQr.show(childFragmentManager, "ScanQr")
            }
        }

        binding.CLayoutPrivacyPolicy.setOnClickListener {
            val intent = Intent(activity, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }

        binding.CLayoutShowPrivateKey.setOnClickListener {
            val currentWalletAddress = walletManger.getCurrentWalletAddress()
            if (currentWalletAddress.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "No Wallet Connected", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Revealing the key needs both a wallet address and a current network; either missing
            // ends with a toast.
            val currentNetwork = walletManger.currentMyNetwork
            if (currentNetwork != null) {
                // Check if the instance already exists
                if (childFragmentManager.findFragmentByTag("WalletAuthFragment") == null) {
                    val bottomSheetFragment = WalletAuthFragment.newInstance(
                        currentNetwork,
                        true
                    )
                    bottomSheetFragment.show(childFragmentManager, "WalletAuthFragment")
                }
            } else {
                Toast.makeText(requireContext(), "NetWork is null", Toast.LENGTH_SHORT).show()
            }
        }
        // Sets the initial backup-row state from the wallet read in onCreateView.
        checkWalletBackupStatus()
    }

    /**
     * Q and later use the platform BiometricManager, where only BIOMETRIC_SUCCESS counts, so
     * missing hardware, no enrollment or unavailable hardware all give false. Older releases need
     * both fingerprint hardware and at least one enrolled fingerprint. The return inside apply
     * exits the function itself.
     */
    fun checkDeviceHasBiometric(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (activity.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager).apply {
                return when (canAuthenticate()) {
                    BiometricManager.BIOMETRIC_SUCCESS -> true
                    else -> false
                }
            }
        } else {
            FingerprintManagerCompat.from(activity).apply {
                return if (!isHardwareDetected || !hasEnrolledFingerprints()) {
                    false
                } else true
            }
        }
    }

    /**
     * Shows the backup row and separator only when a wallet is held and isWalletBackedup() is
     * false; the early return skips the hiding at the end, and every other case hides both.
     */
    private fun checkWalletBackupStatus() {
        myWallet?.apply {
            if (!isWalletBackedup()) {
                binding.CLayoutBackup.visibility = View.VISIBLE
                binding.backupLineSeparator.visibility = View.VISIBLE
                // The listener is replaced on each call and reads myWallet and selectedChain when
                // clicked, not when attached.
                binding.CLayoutBackup.setOnClickListener {
                    // Looks up the wallet's network entry for the chain currently selected in
                    // ChainViewModel.
                    val mNetwork = myWallet!!.getCurrentNetwork(selectedChain?.chainId!!)
                    backupLauncher.launch(
                        WalletBackupActivity.newIntent(
                            binding.CLayoutBackup.context,
                            myWallet!!,
                            mNetwork
                        )
                    )
                }

                return
            }

        }
        binding.CLayoutBackup.visibility = View.GONE
        binding.backupLineSeparator.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the host's toolbar and bottom bar are set correctly again
        // after returning from other screens.
        MainActivityUtils.hideToolbar()
        MainActivityUtils.showBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding is dropped to stop it holding
        // destroyed views.
        _binding = null
    }

    /**
     * Any existing dapp session is disconnected before pairing with the scanned string. Both calls
     * run in the view lifecycle scope, so their coroutines are cancelled when the view is
     * destroyed, and reading viewLifecycleOwner throws if the view is already gone.
     */
    override fun onQRCodeReceived(result: String) {
        context?.let {
            MyApplication.DisconnectDapp(it, viewLifecycleOwner.lifecycleScope)
        }
        Wallet.pair(result, "Wallet Connected",
            viewLifecycleOwner.lifecycleScope,
            object : OnWalletPairingListener {
                override fun onPairSuccess(message: String) {
                }

                override fun onPairFail(error: String) {
                }
            })
    }

    /**
     * A successful verification only opens the warning dialog; the key is not read yet.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        showPrivateKeyWarningDialog(keystoreHelper)
    }

    override fun onVerifyFailed() {
    }

    private fun showPrivateKeyWarningDialog(keystoreHelper: BaseEncryptHelper) {
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        val dialogBinding = ShowPrivateKeyDialogBoxBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)

        dialogBinding.btnNext.setOnClickListener {
            // The key is read only when the user confirms, so cancelling the dialog never touches
            // it.
            val key = WalletAuthFragment.getPrivateKey(
                requireContext(),
                keystoreHelper
            )
            // The hex prefix is stripped before the key is handed to ShowPrivateKeyActivity.
            val finalKey = HexUtils.removePrefix(key)
            startActivity(
                ShowPrivateKeyActivity.instance(
                    requireContext(),
                    finalKey
                )
            )
            dialog.dismiss()
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Fetches per-chain Infura keys and stores each one encrypted. The service is built for the
     * selected chain id as an Int, or null when no chain is set, and the outer try keeps network
     * or parsing errors from escaping the coroutine.
     */
    private fun loadInfuraKey() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val apiService = RetrofitHelperWallet.getInstanceWithResult(
                    selectedChain?.chainId?.toInt()
                )
                    .create(APIServiceWallet::class.java)
                val authToken = SharedPreferencesHelper.getAuthToken(requireContext())
                // Without an auth token the request is skipped
                val result = if (authToken != null) {
                    apiService.getInfuraKeyRpcUrl(authToken)
                } else null

                // Unsuccessful or skipped requests write nothing, so keys stored earlier stay in
                // place.
                if (result != null && result.isSuccessful) {
                    result.body()?.apply {
                        try {
                            // Each entry is stored under its own chainId, so one response can fill
                            // keys for several chains; an exception stops the loop, and entries
                            // saved before it remain.
                            variables.forEach { key ->
                                InfuraKeyPreferenceObject.saveEncryptedInfuraKey(
                                    requireContext(),
                                    key.chainId,
                                    key.key
                                )
                            }
                        } catch (e: Exception) {
                            e.stackTraceToString()
                        }
                    }
                }
                if (result != null && result.isSuccessful.not()) {
                    result.errorBody()
                }
            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }
    }

    /**
     * Opens the system security settings screen, tagged with request code 222 for result routing.
     */
    private fun disableFaceLockAuthentication() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        startActivityForResult(intent, REQUEST_DISABLE_FACE_LOCK)
    }

    private fun enableFingerprintAuthentication() {
        // Checks only for fingerprint hardware, not enrollment, unlike checkDeviceHasBiometric.
        if (isFingerprintAvailable()) {
            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            startActivityForResult(intent, REQUEST_ENABLE_FINGERPRINT)
        }
    }

    /**
     * Opens the same security settings screen as the other helpers, told apart only by request
     * code 444.
     */
    private fun disableFingerprintAuthentication() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        startActivityForResult(intent, REQUEST_DISABLE_FINGERPRINT)
    }

    private fun isFingerprintAvailable(): Boolean {
        // The safe cast gives null when the service is absent, and the elvis operator turns that
        // into false.
        val fingerprintManager = requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
        return fingerprintManager?.isHardwareDetected ?: false
    }

}
