/*
 * Shows the NFTs owned by the current wallet on the current chain as a paged two-column grid,
 * fetched from a backend with a stored auth token. Wallet and chain LiveData observers clear the
 * grid and call init, which calls loadNfts. loadNfts starts a coroutine that requests one page and
 * hands a non-empty result to initData, which either sets or appends the adapter list.
 * handleProgress switches between the spinner, grid, empty and try-again layouts, or just the
 * adapter's loading footer once items exist. The isApiLoadingInProgress flag lets only one request
 * run at a time, and nftLoadJob lets the observers cancel it.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentNftMarketplaceBinding
import com.example.walletapp.presentation.ui.activities.NftActivity
import com.example.walletapp.presentation.ui.adapters.NftMarketPlaceLoadmoreAdapter
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnLoadMoreListener
import com.example.walletapp.presentation.ui.models.NFTContainer
import com.example.walletapp.presentation.ui.models.NFTMarketPlace
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.network.NetworkHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's item click listener, and reloads through the network-available callback of
 * NetworkAwareFragment.
 */
class NFTMarketplaceFragment : NetworkAwareFragment(), OnItemClickListener<NFTMarketPlace> {

    private var _binding: FragmentNftMarketplaceBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used once onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView; the result launcher and onNetworkAvailable read it, so they rely
     * on the view having been created first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nftAdapter: NftMarketPlaceLoadmoreAdapter
    lateinit var walletManager: WalletManager
    private val viewModelChain: ChainViewModel by activityViewModels()
    /**
     * Last chain emitted by viewModelChain; it stays null until the first emission, which
     * therefore always gets past the duplicate check.
     */
    private var selectedChain: Network? = null

    /**
     * Its for perform Wallet Change event
     */
    private val myWalletViewModel: MyWalletViewModel by activityViewModels()
    /**
     * Wallet the grid currently belongs to; a selectedWallet emission equal to it is ignored.
     */
    private var myWallet: MyWallet? = null

    /**
     * Coroutine of the latest loadNfts call, kept so a wallet or chain switch can cancel a request
     * still in flight.
     */
    private var nftLoadJob: Job? = null

    /**
     * Single-flight guard: loadNfts returns early while it is true; it is cleared after empty,
     * failed, tokenless or throwing requests, in initData after data arrives, and by the observers
     * after a cancel.
     */
    var isApiLoadingInProgress = false

    /**
     * Cleared whenever a non-empty page arrives.
     */
    val failedImageUrls = mutableListOf<String>()

    /**
     * This is for Launch activity for result to NFT Details Activity
     * It will help to get result of NFT Transferred Successfully
     */
    private val onNftTransferSuccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After a successful transfer the grid is emptied, so itemCount is 0 and loadNfts
                // asks for the first page (page argument null) rather than the next one.
                WalletManager(requireContext()).let { walletManager ->
                    getMyNetwork()?.let { myNetwork ->
                        walletManager.currentWalletAddress?.apply {
                            if (this.isEmpty().not()) {
                                nftAdapter.setItemList(arrayListOf(), null)
                                loadNfts(requireActivity(), myNetwork)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Looks up the current wallet's network entry for the current chain id; a null result makes
     * every caller skip loading.
     */
    private fun getMyNetwork(): MyNetwork? {
        val myChain = walletManager.currentChain
        return walletManager.currentWallet?.getCurrentNetwork(myChain.chainId)
    }

    /**
     * Its for when internet becomes available on this fragment, it reloads the NFTs if none are shown
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        // Stops here when the fragment has no activity, since the steps below need it.
        if(getActivity() == null){
            return
        }
        // Restores the normal empty-state image and text, which loadNfts replaces with the
        // no-internet ones when offline.
        binding.imgNoData.setImageResource(R.drawable.no_nft_found)
        binding.noNftFoundTextView.text = getString(R.string.no_nfts_found)
        // Reloads only when nothing is shown, so pages already loaded are not fetched again.
        if (nftAdapter.itemCount == 0 && getActivity() != null) {
            getActivity()?.let {
                getMyNetwork()?.let { it1 ->
                    loadNfts(
                        it,
                        it1
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNftMarketplaceBinding.inflate(inflater, container, false)
        // walletManager is built here, after inflation, and getMyNetwork and the observers below
        // depend on it.
        walletManager = WalletManager(binding.imgNoData.context)
        myWallet = walletManager.currentWallet
        // When no chain has been observed yet, selectedChain is null, so infuraKey is null and the
        // keys are fetched from the server.
        val infuraKey = selectedChain?.let {
            InfuraKeyPreferenceObject.getDecryptedInfuraKey(
                requireContext(),
                it.chainId
            )
        }
        if (infuraKey == null)
            loadInfuraKey()

        val gridLayoutManager = GridLayoutManager(getActivity(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // An item takes one of the two columns, giving two items per row; any other type,
                // such as the loading footer, spans the full width.
                return when (nftAdapter.getItemViewType(position)) {
                    NftMarketPlaceLoadmoreAdapter.VIEW_TYPE_ITEM -> 1
                    else -> 2
                }
            }
        }
        binding.nftRecyclerview.setLayoutManager(gridLayoutManager)
        // The load-more listener reuses loadNfts; because itemCount is then above 0, the request
        // sends the adapter's pageNo and the result is appended.
        nftAdapter = NftMarketPlaceLoadmoreAdapter(
            ArrayList(),
            this,
            OnLoadMoreListener {
                WalletManager(requireContext()).let { walletManager ->
                    getMyNetwork()?.let { myNetwork ->
                        walletManager.currentWalletAddress?.apply {
                            if (this.isEmpty()
                                    .not()
                            ) loadNfts(requireActivity(), myNetwork)
                        }
                    }
                }
            })
        binding.nftRecyclerview.setAdapter(nftAdapter)

        // The try-again button reuses the reload handler, so it gets the same animation and guard.
        binding.btnTryReload.setOnClickListener {
            binding.btnReload.performClick()
        }

        binding.btnReload.setOnClickListener {
            val clkRotate =
                AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clockwise)
            binding.btnReload.startAnimation(clkRotate)
            // The spin animation plays even when a load is running, but the click then does
            // nothing else.
            if (isApiLoadingInProgress) return@setOnClickListener
            // Emptying the list first makes itemCount 0, so the first page is requested and
            // handleProgress uses the full-screen layouts instead of the footer.
            nftAdapter.setItemList(arrayListOf(), null)

            getMyNetwork()?.let {
                walletManager.currentWalletAddress?.apply {
                    if (this.isEmpty()
                            .not()
                    ) loadNfts(requireActivity(), it)
                }
            }
        }

        // Get the selected wallet to the View.
        myWalletViewModel.selectedWallet.observe(viewLifecycleOwner) { selectedWallet: MyWallet? ->
            if (myWallet != null && myWallet == selectedWallet) return@observe
            // The running request is cancelled and the flag cleared, or the guard in loadNfts
            // would block the load for the new wallet.
            if (isApiLoadingInProgress) {
                try {
                    nftLoadJob?.cancel()
                } catch (e: Exception) {
                    e.stackTraceToString()
                }
                isApiLoadingInProgress = false
            }
            nftAdapter.setItemList(ArrayList(), null)
            // myWallet starts as walletManager.currentWallet, so a first emission of that same
            // wallet is skipped; the initial load then comes from the chain observer.
            myWallet = selectedWallet
            init()
        }

        // Get the selected chain to the View.
        viewModelChain.network.observe(viewLifecycleOwner) { selectedChain: Network? ->

            if (this.selectedChain != null && this.selectedChain == selectedChain) return@observe

            // Same cancel-and-clear as the wallet observer, so the load for the new chain is not
            // blocked.
            if (isApiLoadingInProgress) {
                try {
                    nftLoadJob?.cancel()
                } catch (e: Exception) {
                    e.stackTraceToString()
                }
                isApiLoadingInProgress = false
            }

            this.selectedChain = selectedChain
            val wallet: MyWallet? = walletManager.currentWallet
            // Loads only when a wallet exists; otherwise the chain is just remembered.
            if (wallet != null) {
                nftAdapter.setItemList(ArrayList(), null)
                init()
            }
        }
        return binding.root
    }

    /**
     * Shows a toast when a network entry exists but the address is null or empty, and does nothing
     * when getMyNetwork returns null.
     */
    private fun init() {
        getMyNetwork()?.let {
            if (walletManager.currentWalletAddress.isNullOrEmpty()
                    .not()
            ) loadNfts(requireActivity(), it)
            else Toast.makeText(requireContext(), "No Wallet Connected", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivityUtils.hideToolbar()
    }

    /**
     * Its for when in any case Nft Adapter Item is click to open Activity to NFT Details.
     * @param position indicate position of NFT what item does it's clicked.
     * @param data includes data like nft details, etc..
     */
    override fun onItemClick(position: Int, data: NFTMarketPlace) {
        // Goes through the registered launcher so that an OK result from the details screen
        // triggers the reload above.
        onNftTransferSuccessLauncher.launch(
            NftActivity.newIntent(
                requireContext(),
                data
            )
        )

    }

    /**
     * It's for get Nft Data as per chain and update to the UI from API response that contains nft data with nft details.
     * @param mActivity is the hosting activity.
     * @param myNetwork includes data as per selected chain like chain id, wallet address, etc...
     */
    private fun loadNfts(mActivity: Activity, myNetwork: MyNetwork) {
        // Offline, no request is made and the no-internet empty state is shown; onNetworkAvailable
        // later resets it and reloads.
        if (Utils.IsNetworkAvailable(mActivity)) {

            if (isApiLoadingInProgress) return
            isApiLoadingInProgress = true

            // With items already on screen, progress shows as the adapter's loading footer instead
            // of the full-screen spinner.
            if (nftAdapter.itemCount > 0)
                nftAdapter.addLoadingMore(true)

            handleProgress(true, false, false)

            // The chain id is converted to Int to pick the Retrofit instance for that chain.
            val apiService = RetrofitHelper.getInstanceWithResult(myNetwork.chainId.toInt())
                .create(APIService::class.java)


            nftLoadJob = viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val token = SharedPreferencesHelper.getAuthToken(mActivity)
                    if (token != null) {

                        // Page argument is null for an empty grid and the adapter's pageNo
                        // otherwise, with 100 items per page.
                        val result = apiService.nftsOwnByAddress(
                            token,
                            myNetwork.chainId.toString(),
                            myNetwork.walletAddress,
                            if (nftAdapter.itemCount == 0)
                                null
                            else nftAdapter.pageNo,
                            100
                        )
                        if (result.isSuccess) {
                            result.getOrNull()?.also { nftContainer ->
                                if (mActivity.isDestroyed) return@also
                                // Results for a wallet or chain that is no longer current are
                                // dropped, so a slow old request cannot fill the grid for the new
                                // selection.
                                if (myNetwork.walletAddress != walletManager.currentWalletAddress) return@also
                                if (myNetwork.chainId != walletManager.currentChain.chainId) return@also
                                // An empty page shows the no-data layout when the grid is empty,
                                // or only removes the footer when items exist.
                                if (nftContainer.getNfts().size > 0) {
                                    failedImageUrls.clear()
                                    initData(nftContainer)
                                } else {
                                    isApiLoadingInProgress = false
                                    mActivity.runOnUiThread {
                                        handleProgress(false, false, false)
                                    }
                                }

                            }
                        }

                        // The throwable is passed to both NetworkHandler checks, and then the
                        // try-again state is shown.
                        if (result.isFailure) {
                            val throwable = result.exceptionOrNull()
                            if (throwable != null) {
                                isApiLoadingInProgress = false
                                if (mActivity.isDestroyed) return@launch
                                NetworkHandler.IsSocketTimeOutException(throwable)
                                NetworkHandler.GetHttpError(throwable)
                                mActivity.runOnUiThread {
                                    handleProgress(false, false, true)
                                }
                            }
                        }
                    } else {
                        // A missing auth token is handled like a failed request and shows the
                        // try-again layout.
                        isApiLoadingInProgress = false
                        mActivity.runOnUiThread {
                            handleProgress(false, false, true)
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation from the observers or the view lifecycle is rethrown, so the
                    // coroutine ends without showing an error.
                    if (e is CancellationException) throw e
                    // Any other exception also clears the flag and shows the try-again layout when
                    // the list is empty.
                    isApiLoadingInProgress = false
                    mActivity.runOnUiThread {
                        handleProgress(false, false, true)
                    }
                    e.stackTraceToString()
                }
            }
        } else {
            isApiLoadingInProgress = false
            binding.imgNoData.setImageResource(R.drawable.ic_error)
            binding.noNftFoundTextView.text = getString(R.string.no_internet_connected)
            handleProgress(false, false, false)
        }
    }

    /**
     * Its for init NFTs data and show it to the UI, either as a new list or appended to the current one.
     * @param nftContainer it contains the List of nfts and also the next page used when loading more data.
     */
    fun initData(nftContainer: NFTContainer) {
        // initMarketPlaces runs in the view lifecycle scope before the adapter is touched; the
        // flag is cleared before the UI update.
        viewLifecycleOwner.lifecycleScope.launch {
            nftContainer.initMarketPlaces()
            isApiLoadingInProgress = false
            getActivity()?.runOnUiThread {
                handleProgress(false, true, false)
                // An empty grid gets a fresh list with the next page, and a non-empty one gets the
                // page appended.
                if (nftAdapter.itemCount == 0)
                    nftAdapter.setItemList(nftContainer.getMarketPlaces(), nftContainer.getNextPage())
                else
                    nftAdapter.addMore(nftContainer.getMarketPlaces(), nftContainer.getNextPage())
            }
        }
    }

    /**
     * It's for set visibility to the UI as per parameters condition.
     */
    fun handleProgress(isProgress: Boolean, isDataFound: Boolean, isError: Boolean) {
        // With items present, only the footer is toggled and the full-screen layouts are left as
        // they are. With an empty grid the order is error, then progress, then data, then empty;
        // for example (false, false, true) shows try-again and (false, true, false) shows the
        // grid.
        if (nftAdapter.itemCount > 0) {
            nftAdapter.addLoadingMore(isProgress)
        } else {
            if (isError) {
                binding.layoutNoDataFound.visibility = View.GONE
                binding.nftRecyclerview.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.layoutTryAgain.visibility = View.VISIBLE
            } else if (isProgress) {
                binding.layoutNoDataFound.visibility = View.GONE
                binding.nftRecyclerview.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.layoutTryAgain.visibility = View.GONE
            } else if (isDataFound) {
                binding.layoutNoDataFound.visibility = View.GONE
                binding.nftRecyclerview.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                binding.layoutTryAgain.visibility = View.GONE
            } else {
                binding.layoutNoDataFound.visibility = View.VISIBLE
                binding.nftRecyclerview.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.layoutTryAgain.visibility = View.GONE
            }
        }
    }

    /**
     * It's load only Infura Key from server.
     */
    private fun loadInfuraKey() {
        // Fetches keys for all chains at once and stores each encrypted under its chainId, which
        // the lookup in onCreateView reads.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val client =
                    RetrofitHelperWallet.getInstanceWithResult(selectedChain?.chainId?.toInt())
                        .create(APIServiceWallet::class.java)
                val token = SharedPreferencesHelper.getAuthToken(requireContext())
                // Without an auth token no request is made.
                if (token != null) {
                    val result = client.getInfuraKeyRpcUrl(token)
                    if (result.isSuccessful) {
                        result.body()?.also {
                            try {
                                for (variable in it.variables) {
                                    InfuraKeyPreferenceObject.saveEncryptedInfuraKey(
                                        requireContext(),
                                        variable.chainId,
                                        variable.key
                                    )
                                }
                            } catch (e: Exception) {
                                e.stackTraceToString()
                            }
                        }
                    }
                    if (result.isSuccessful.not()) {
                        result.errorBody()
                    }
                }

            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }
    }

}
