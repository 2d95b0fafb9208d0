/*
 * Shows the wallet home screen: a pager with Tokens and History tabs, a chain picker, the current
 * wallet's address and image, the balance for the selected chain, and send, receive and scan
 * actions that open bottom sheets. Three activity-scoped view models drive it. A network change
 * calls initToolbar and then initWallet, a wallet change calls initWallet, and an update-balance
 * signal calls reloadChainBalance. initWallet needs a selected chain and a measured address width,
 * so it runs more than once as these arrive. onViewCreated also starts coroutines that fetch an
 * auth token and per-chain keys into shared preferences.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.example.walletapp.MyApplication
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentWalletBinding
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.example.walletapp.presentation.ui.adapters.HomeViewPagerAdapter
import com.example.walletapp.presentation.ui.fragments.bottomsheets.ChainBottomSheetFragment
import com.example.walletapp.presentation.ui.fragments.bottomsheets.QRScannerBottomSheetFragment
import com.example.walletapp.presentation.ui.fragments.bottomsheets.ReceiveTokenBottomSheetFragment
import com.example.walletapp.presentation.ui.fragments.bottomsheets.SendTokenBottomSheetFragment
import com.example.walletapp.presentation.ui.interfaces.OnDrawerListener
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.view.MyToast
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.EditWalletViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.activities.backup.WalletBackupActivity
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.OnWeb3BalanceListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.Utils
import com.galbedex.wallet.sdk.web.OnWalletPairingListener

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Implements the scan and transfer callbacks. onQRCodeReceived first disconnects any dApp session
 * and then pairs with the scanned string. onTransferSuccess re-runs initWallet for the current
 * wallet and refreshes the pager.
 */
class WalletFragment : Fragment(), OnQRCodeScanListener, OnTransferSuccessLauncher {

    private lateinit var binding: FragmentWalletBinding

    private lateinit var pagerAdapter: HomeViewPagerAdapter

    private val myWalletViewModel: MyWalletViewModel by activityViewModels()
    private val viewModelChain: ChainViewModel by activityViewModels()

    /**
     * Stays 0 until the global layout listener reads the measured width of the address view. It is
     * passed as the width argument when the address is formatted, so any formatting done before
     * layout uses 0.
     */
    private var addressWidth = 0
    /**
     * Only the network observer assigns this, and it is null until that observer's first emission.
     * initWallet returns early while it is null. reloadChainBalance and the backup button use it
     * with !!, so they must only run after a chain is chosen.
     */
    private var selectedChain: Network? = null
    private lateinit var walletManager: WalletManager
    /**
     * Set only by initWallet, so it holds the last wallet actually shown. The selectedWallet
     * observer compares against it to skip repeats, the update-balance observer reloads it, and
     * the backup banner reads it with !!.
     */
    private var myWallet: MyWallet? = null
    /**
     * Assigned in onAttach only when the host activity implements OnDrawerListener. The wallet
     * image click reads it, so the host must implement that interface.
     */
    private lateinit var onDrawerListener: OnDrawerListener
    private lateinit var editWalletViewModel: EditWalletViewModel

    private var balanceSelectedChain: BigDecimal? = null


    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, as the Activity Result API requires. On RESULT_OK it reads the "myWallet"
     * parcelable, using the typed overload on API 33 and above, and passes it to
     * EditWalletViewModel. It then hides the banner even when the extra is missing. Any other
     * result code leaves the banner as it was.
     */
    private val backupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val myIntent = result.data
                myIntent?.let {
                    val myWallet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("myWallet", MyWallet::class.java)
                    } else {
                        it.getParcelableExtra<MyWallet>("myWallet")
                    }
                    myWallet?.let { wallet ->
                        editWalletViewModel.updateWallet(wallet)
                    }
                }
                binding.layouWalletBackup.layoutBackup.visibility = GONE
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentWalletBinding.inflate(inflater, container, false)

        // Initialize the fragments
        val fragments = listOf(TokensFragment(), HistoryFragment())
        // Titles pair with the fragments by index, so both lists must keep the same order and
        // length.
        val titles = listOf("Tokens", "History")

        // Set up the ViewPager
        pagerAdapter = HomeViewPagerAdapter(childFragmentManager, fragments, titles)
        // childFragmentManager makes the tab fragments children of this fragment, so they are tied
        // to its lifecycle.
        binding.viewPager.adapter = pagerAdapter

        // Link the TabLayout with the ViewPager
        binding.tbLayout.setupWithViewPager(binding.viewPager)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loaders launch on the view's lifecycle scope. On a first view creation the network
        // observer has not fired yet, so both requests get a null chain id. loadInfuraKey reads
        // whatever token is already stored and does not wait for this token request to finish.
        loadAuthToken()
        loadInfuraKey()

        walletManager = WalletManager(binding.mTextViewTokenAddress.context)

        // This is activity-scoped, so it is the same instance other fragments of the activity get.
        // backupLauncher uses it, and a backup result can only arrive after this line has run.
        editWalletViewModel = ViewModelProvider(requireActivity())[EditWalletViewModel::class.java]

        binding.mTextViewSelectedChain.setOnClickListener {
            val chainBottomSheetFragment = ChainBottomSheetFragment.newInstance()
            // The tag lookup stops rapid taps from stacking a second chain sheet. The same guard
            // is used for the send, receive and scan sheets.
            if (childFragmentManager.findFragmentByTag("chainBottomSheetFragment") == null) {
                chainBottomSheetFragment.show(childFragmentManager, "chainBottomSheetFragment")
                // No stored key for the current chain, or no chain selected yet, gives null here.
                // In either case the keys are fetched again.
                val infuraKey = selectedChain?.let { net ->
                    InfuraKeyPreferenceObject.getDecryptedInfuraKey(
                        requireContext(),
                        net.chainId
                    )
                }
                if (infuraKey == null) {
                    loadInfuraKey()
                }
            }
        }

        walletManager.currentWallet?.let {
            Glide.with(this)
                .load(it.imagePath)
                .error(R.drawable.img_wallet_sample)
                .into(binding.imgWallet)
        }

        // Without a wallet, the address and copy icon stay invisible. initWallet makes them
        // visible again.
        if (walletManager.currentWallet == null) {
            binding.mTextViewTokenAddress.visibility = INVISIBLE
            binding.imgCopy.visibility = INVISIBLE
        }

        // Observers can call initWallet before layout, while addressWidth is still 0. After the
        // first layout this listener records the width and removes itself, so it runs once per
        // view. It then calls initWallet again so the address is formatted with the real width. If
        // no chain is selected yet, that call does nothing, and the later network emission
        // performs it with the stored width.
        binding.mTextViewTokenAddress.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                addressWidth = binding.mTextViewTokenAddress.width
                binding.mTextViewTokenAddress.viewTreeObserver.removeOnGlobalLayoutListener(this)
                walletManager.currentWallet?.let {
                    initWallet(it)
                }
            }
        })

        binding.imgWallet.setOnClickListener {
            onDrawerListener.getDrawerLayout()?.openDrawer(
                GravityCompat.START
            )
        }

        // sendTokenImage is nullable in the binding, so the view is absent from some layout
        // configuration. In that case no listener is set.
        binding.sendTokenImage?.setOnClickListener {
            val walletAddress = walletManager.currentWalletAddress
            // Send, receive and scan all need a non-empty current wallet address. Without one they
            // only show a snackbar.
            if (!walletAddress.isNullOrEmpty()) {
                val bottomSheetFragment = SendTokenBottomSheetFragment.newInstance()
                if (childFragmentManager.findFragmentByTag("bottomSheetFragment") == null) {
                    bottomSheetFragment.show(childFragmentManager, "bottomSheetFragment")
                }
            } else {
                activity?.let {
                    MyToast.ShowSnackBar(
                        it,
                        getString(R.string.no_wallet_connected),
                        true
                    )
                }
            }
        }

        binding.receiveTokenImage.setOnClickListener {
            val walletAddress = walletManager.currentWalletAddress
            if (!walletAddress.isNullOrEmpty()) {
                val receiveTokenBottomSheetFragment = ReceiveTokenBottomSheetFragment.newInstance()
                if (childFragmentManager.findFragmentByTag("receiveTokenBottomSheetFragment") == null) {
                    receiveTokenBottomSheetFragment.show(
                        childFragmentManager,
                        "receiveTokenBottomSheetFragment"
                    )
                }
            } else {
                activity?.let {
                    MyToast.ShowSnackBar(
                        it,
                        getString(R.string.no_wallet_connected),
                        true
                    )
                }
            }
        }

        myWalletViewModel.updateBalance
            .observe(viewLifecycleOwner) { resume ->
                if (resume) {
                    // A true emission refreshes the balance of the last wallet shown. If
                    // initWallet has never got past its chain check, myWallet is null and nothing
                    // happens.
                    myWallet?.let { reloadChainBalance(it) }
                }
            }

        myWalletViewModel.selectedWallet.observe(viewLifecycleOwner) {
            // The check uses MyWallet equality, so re-emitting an equal wallet neither reloads the
            // image nor calls initWallet. The first emission, or a different wallet, does both.
            if (myWallet != null && myWallet == it) return@observe
            // Glide.with(view) ties the image request to that view's lifecycle.
            val request: RequestBuilder<Drawable> = Glide.with(binding.imgWallet)
                .load(it.imagePath)
                .error(R.drawable.img_wallet_sample)
            request.into(binding.imgWallet)
            initWallet(it)
        }

        viewModelChain.network
            .observe(viewLifecycleOwner) {
                // Repeated emissions of the same network are ignored. selectedChain must be
                // assigned before initWallet runs, because initWallet returns early on null and
                // reads chainId to choose which address and balance to show.
                if (selectedChain != null && selectedChain == it) return@observe
                selectedChain = it
                initToolbar(it)
                walletManager.currentWallet?.let { myWallet ->
                    initWallet(myWallet)
                }
            }

        binding.scanTokenImage.setOnClickListener {
            val walletAddress = walletManager.currentWalletAddress
            if (!walletAddress.isNullOrEmpty()) {

                // If a pairing already exists, the snackbar is shown and the scanner is not
                // opened.
                if (Wallet.IsAlreadyPaired(it.context)) {
                    activity?.let {
                        MyToast.ShowSnackBar(
                            it,
                            getString(R.string.wallet_connected_already),
                            true
                        )
                        return@setOnClickListener
                    }
                }

                if (childFragmentManager.findFragmentByTag("ScanQr") == null) {
                    val scanQr = QRScannerBottomSheetFragment.newInstance(false)
                    scanQr.show(childFragmentManager, "ScanQr")
                }


            } else {
                activity?.let {
                    MyToast.ShowSnackBar(
                        it,
                        "No Wallet Connected",
                        true
                    )
                }
            }
        }
    }

    /**
     * The caller must have set myWallet, since it is read with !!. A backed-up wallet only hides
     * the banner. Otherwise the HomeActivity dismiss flag suppresses the banner for any wallet
     * once it has been closed.
     */
    private fun showBackupDialogIfNecessary() {
        if (myWallet!!.isWalletBackedup){
            binding.layouWalletBackup.layoutBackup.visibility = GONE
            return
        }
        if (HomeActivity.isWalletBackupDialogDismissed) return
        val myWalletAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        val popUpBinding =  binding.layouWalletBackup
        popUpBinding.layoutBackup.startAnimation(myWalletAnimation)
        myWalletAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The banner becomes visible when the fade-in starts, not before.
                popUpBinding.layoutBackup.visibility = VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {

            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })

        // These listeners are set again on every call. Closing records the dismissal first, then
        // fades the banner out and sets it to GONE when the animation ends.
        popUpBinding.btnBackupClose.setOnClickListener {
            HomeActivity.isWalletBackupDialogDismissed = true
            val myWalletAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            popUpBinding.layoutBackup.startAnimation(myWalletAnimation)
            myWalletAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    popUpBinding.layoutBackup.visibility = GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
        }
        popUpBinding.btnBackUpNow.setOnClickListener {
            // Reads the wallet's network entry for the selected chain when the button is clicked.
            // The backup activity gets the wallet and that entry, and its result goes back through
            // backupLauncher.
            val myNetwork = myWallet!!.getCurrentNetwork(selectedChain!!.chainId)
            val intent = WalletBackupActivity.newIntent(
                popUpBinding.btnBackUpNow.context,
                myWallet!!,
                myNetwork
            )
            backupLauncher.launch(intent)
        }

    }



    /**
     * fullName and icon are resource ids, as their use with getString and getDrawable shows.
     * setCompoundDrawables draws nothing unless each drawable has bounds, so both are sized
     * explicitly: 18sdp for the chain icon and 15sdp for the arrow.
     */
    private fun initToolbar(selectedChain: Network) {
        val mContext = binding.mTextViewSelectedChain.context
        binding.mTextViewSelectedChain.text = getString(selectedChain.fullName)
        val leftDrawable = ContextCompat.getDrawable(mContext, selectedChain.icon)
        val rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_drop_down)
        leftDrawable?.setBounds(
            0,
            0,
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
        ); // Set your desired size
        rightDrawable?.setBounds(
            0,
            0,
            resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt()
        );

        binding.mTextViewSelectedChain.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
    }

    private fun initWallet(myWallet: MyWallet) {
        // With no chain there is nothing to show, so even the wallet field is left unchanged.
        if (selectedChain == null) return
        this.myWallet = myWallet
        binding.mTextViewTokenAddress.visibility = VISIBLE
        binding.imgCopy.visibility = VISIBLE
        showBackupDialogIfNecessary()
        // Formats the wallet's address for the selected chain into the address view, using the
        // width measured at layout.
        Utils.SetWalletAddressFormatted(
            binding.mTextViewTokenAddress, addressWidth, myWallet
                .getCurrentNetwork(
                    selectedChain!!.chainId
                ).walletAddress
        )

        // The listener is replaced on every call. It keeps this call's wallet but reads
        // selectedChain when clicked, so it copies that wallet's address for the chain selected at
        // click time.
        binding.layoutAddress.setOnClickListener {
            activity?.let {
                com.example.walletapp.presentation.ui.utils.Utils.CopyToClipboard(
                    it,
                    myWallet
                        .getCurrentNetwork(selectedChain!!.chainId)
                        .walletAddress,
                    "Copied"
                )
            }
        }
        reloadChainBalance(myWallet)

    }

    /**
     * The caller must ensure selectedChain is non-null. The value is hidden and the spinner shown
     * until one of the callbacks below runs.
     */
    private fun reloadChainBalance(myWallet: MyWallet) {
        binding.mTextViewSelectedBCValue.visibility = INVISIBLE
        binding.progressBalance.visibility = VISIBLE
        Wallet.getBalance(
            requireContext(), myWallet, selectedChain!!.chainId,
            viewLifecycleOwner.lifecycleScope, object : OnWeb3BalanceListener {
                override fun onBalanceReceived(
                    address: String,
                    balanceWei: BigInteger,
                    balanceSelectedChain: BigDecimal
                ) {
                    // The callback posts to the UI thread and drops the result if the activity is
                    // already destroyed, since it touches views. The currency label comes from
                    // walletManager.currentChain, not from selectedChain.
                    activity?.let { mActivity ->
                        mActivity.runOnUiThread {
                            if (mActivity.isDestroyed) return@runOnUiThread
                            this@WalletFragment.balanceSelectedChain = balanceSelectedChain
                            binding.mTextViewSelectedBCValue.visibility = VISIBLE
                            binding.progressBalance.visibility = GONE
                            binding.mTextViewSelectedBCValue.text = Utils.SetAmount(
                                balanceSelectedChain,
                                9,
                                walletManager.currentChain.getCurrency(mActivity).uppercase(Locale.ROOT)
                            )
                        }
                    }

                }

                // An error hides the spinner but leaves the value invisible. The snackbar shows
                // the exception message, or a fallback text when the message is null.
                override fun onError(e: Exception) {
                    activity?.let { mActivity ->
                        mActivity.runOnUiThread {
                            if (mActivity.isDestroyed) return@runOnUiThread
                            e.stackTraceToString()
                            binding.progressBalance.visibility = GONE
                            MyToast.ShowSnackBar(
                                mActivity,
                                e.message ?: "Unable to load balance",
                                true
                            )
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        MainActivityUtils.showToolbar()
        MainActivityUtils.showBottomNavigation()
        // The auth token is fetched again on every resume, after the toolbar and bottom navigation
        // are shown.
        loadAuthToken()
    }

    override fun onQRCodeReceived(result: String) {
        context?.let { context ->
            MyApplication.DisconnectDapp(context, viewLifecycleOwner.lifecycleScope)
        }

        // The pairing callbacks are empty, so success or failure gives no feedback on this screen.
        Wallet.pair(result, "Wallet Connected", viewLifecycleOwner.lifecycleScope,
            object : OnWalletPairingListener {
                override fun onPairSuccess(message: String) {

                }

                override fun onPairFail(error: String) {

                }
            })
    }

    /**
     * Fetches an auth token and stores it; the coroutine runs in the view lifecycle scope, so it
     * is cancelled when the view is destroyed. If selectedChain is null, a null chain id is passed
     * on.
     */
    private fun loadAuthToken() {
        viewLifecycleOwner.lifecycleScope
            .launch {
                try {
                    val apiService =
                        RetrofitHelperWallet.getInstanceWithResult(selectedChain?.chainId?.toInt())
                            .create(
                                APIServiceWallet::class.java
                            )
                    val result =
                        apiService.getAuthToken()
                    // Storage errors are caught on their own here. The outer catch covers failures
                    // of the request itself.
                    if (result.isSuccessful) {
                        result.body()?.let {
                            try {
                                SharedPreferencesHelper.saveAuthToken(requireContext(), it.token)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (!result.isSuccessful) {
                        result.errorBody()
                    }
                } catch (e: Exception) {
                    // Any failure, such as a network error, is only printed, and the stored token
                    // is left as it was.
                    e.printStackTrace()
                }
            }
    }


    /**
     * As in loadAuthToken, a missing chain id is passed on here as null.
     */
    private fun loadInfuraKey() {
        viewLifecycleOwner.lifecycleScope
            .launch {
                try {
                    val apiService =
                        RetrofitHelperWallet.getInstanceWithResult(selectedChain?.chainId?.toInt())
                            .create(
                                APIServiceWallet::class.java
                            )
                    // Nothing is requested until an auth token is in preferences. The token is
                    // sent with the key request.
                    SharedPreferencesHelper.getAuthToken(requireContext())?.let { token ->
                        val result =
                            apiService.getInfuraKeyRpcUrl(token)
                        if (result.isSuccessful) {
                            result.body()?.let { response ->
                                try {
                                    // Each entry is stored encrypted under its own chain id. An
                                    // exception stops the remaining entries, but the ones already
                                    // saved stay.
                                    response.variables.forEach { item ->
                                        InfuraKeyPreferenceObject.saveEncryptedInfuraKey(
                                            requireContext(),
                                            item.chainId,
                                            item.key
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.stackTraceToString()
                                }
                            }
                        }
                        if (!result.isSuccessful) {
                            result.errorBody()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are swallowed, and keys stored earlier remain in use.
                    e.stackTraceToString()
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity is already set when onAttach runs, so the cast is checked against the real
        // host.
        if (activity is OnDrawerListener) {
            onDrawerListener = activity as OnDrawerListener
        }
    }

    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        // Nothing happens without a current wallet. Otherwise initWallet reloads the address and
        // balance, and the pager adapter is told to refresh its pages.
        walletManager.currentWallet?.let { myWallet ->
            initWallet(myWallet)
            pagerAdapter.notifyDataSetChanged()
        }

    }
}
