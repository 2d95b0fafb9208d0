/*
 * Shows the current wallet's tokens on the current chain in a list, fetching them from the API and
 * appending the custom tokens saved in SharedPref. The refresh button, the first view creation,
 * the shared wallet and chain observers and a regained connection all lead to loadTokens.
 * loadTokens skips repeated requests for the same wallet:chain key, clears the list, fetches on
 * the view lifecycle scope and applies the result only if that wallet and chain are still current
 * in WalletManager. handleProgress switches between the spinner, the list and the no-data layout,
 * and adding a custom token only refreshes selections without an API call.
 */
package com.example.walletapp.presentation.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentTokensBinding
import com.example.walletapp.presentation.ui.activities.TokenDetailActivity
import com.example.walletapp.presentation.ui.adapters.TokenAdapter
import com.example.walletapp.presentation.ui.fragments.bottomsheets.CustomTokenBottomSheetFragment
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnNewTokenAddedListener
import com.example.walletapp.presentation.ui.models.CustomTokenDataModel
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.example.walletapp.viewmodel.TokensViewModel
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.model.MyNetwork
import com.galbedex.wallet.sdk.model.MyWallet
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's item click listener, opening token details, and as the
 * OnNewTokenAddedListener whose onNewToken refreshes selections after a custom token is added.
 */
class TokensFragment : NetworkAwareFragment(), OnItemClickListener<TokenResultModel>,
    OnNewTokenAddedListener {

    private lateinit var binding: FragmentTokensBinding
    private val walletViewModel: MyWalletViewModel by activityViewModels()
    private val chainViewModel: ChainViewModel by activityViewModels()
    /**
     * Activity-scoped, so the token list is shared with other fragments of the same activity;
     * loadTokens sets it to an empty list before each fetch and to the merged list after.
     */
    internal val tokenViewModel: TokensViewModel by activityViewModels()
    /**
     * Last chain and wallet delivered by the observers, both null until the first emission; they
     * suppress repeat emissions and let each getMyNetwork overload pair one half with the other.
     */
    private var selectedChain: Network? = null
    private var selectedWallet: MyWallet? = null
    /**
     * Set in onCreateView, while walletManager is set in onViewCreated; getMyNetwork() reads
     * walletManager, so it must not run before that assignment.
     */
    internal lateinit var tokenAdapter: TokenAdapter
    internal lateinit var walletManager: WalletManager

    // Start of faster API Calls check
    internal var isTokenApiCallInProgress = false
    internal var lastApiResponseTime = 0L
    /**
     * Key "walletAddress:chainId" of the most recently started request; a request with a different
     * key always proceeds, even while another is in flight.
     */
    private var lastTokenRequestKey: String? = null
    // end

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentTokensBinding.inflate(inflater, container, false)

        tokenAdapter = TokenAdapter(this, requireContext())

        binding.tokenRecyclerview.layoutManager = LinearLayoutManager(requireContext())

        binding.tokenRecyclerview.adapter = tokenAdapter

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays hidden until handleProgress reports data found.
        binding.tokenRecyclerview.visibility = View.GONE

        // OnClick Refresh Button, request balance update and reload tokens
        binding.btnRefresh.setOnClickListener {
            val clkRotate =
                AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clockwise)
            binding.btnRefresh.startAnimation(clkRotate)
            val mActivity = this@TokensFragment.activity
            if (mActivity != null) {
                // Flags the shared wallet view model to refresh the balance, then reloads the
                // tokens; nothing happens if the fragment is detached.
                walletViewModel.updateBalance.value = true
                getMyNetwork()?.let {
                    loadTokens(mActivity as AppCompatActivity, it)
                }
            }
        }

        // Open bottom sheet for add custom token option
        binding.assetBtn.setOnClickListener {
            val customTokenFrag = CustomTokenBottomSheetFragment.newInstance()
            // check if this tag is not already added
            if (childFragmentManager.findFragmentByTag("customTokenFrag") == null) {
                customTokenFrag.show(childFragmentManager, "customTokenFrag")
            }
        }

        // Created before the first load below, which reads the current wallet and chain from it.
        walletManager = WalletManager(requireContext())

        // Observe selected wallet, if changed then get tokens of the current selected wallet
        walletViewModel.selectedWallet.observe(viewLifecycleOwner) {
            // Relies on MyWallet equality; the first emission always passes because selectedWallet
            // starts null, and a null emission would throw at it!!.
            if (selectedWallet != null && selectedWallet == it) {
                return@observe
            }
            selectedWallet = it
            // Pairs the new wallet with the last observed chain, or with WalletManager's current
            // chain if none has been seen.
            loadTokens(requireActivity() as AppCompatActivity, getMyNetwork(it!!))
        }

        // Observed Chain change to get tokens of current Network
        chainViewModel.network.observe(viewLifecycleOwner) {
            if (selectedChain != null && selectedChain == it) {
                return@observe
            }
            selectedChain = it
            // Skipped when no network can be resolved, for example when there is neither an
            // observed nor a current wallet.
            getMyNetwork(it!!)?.let { myNetwork ->
                loadTokens(requireActivity() as AppCompatActivity, myNetwork)
            }
        }

        // Get Tokens for the First Time
        val mActivity = this@TokensFragment.activity
        // If the observers later deliver the same wallet and chain while this request is still
        // running, the request key matches and loadTokens skips them.
        if (mActivity != null) {
            getMyNetwork()?.let {
                loadTokens(mActivity as AppCompatActivity, it)
            }
        }
    }

    /**
     * Resolves the network purely from WalletManager's current wallet and chain; null when there
     * is no current wallet.
     */
    private fun getMyNetwork(): MyNetwork? {
        val chain = walletManager.currentChain
        return walletManager.currentWallet?.getCurrentNetwork(chain.chainId)
    }

    /**
     * Prefers the wallet last seen by the observer and falls back to WalletManager's current
     * wallet.
     */
    private fun getMyNetwork(chain: Network): MyNetwork? {
        return if (selectedWallet != null) {
            selectedWallet!!.getCurrentNetwork(chain.chainId)
        } else {
            val currentWallet = walletManager.currentWallet
            currentWallet?.getCurrentNetwork(chain.chainId)
        }
    }

    /**
     * Prefers the chain last seen by the observer and falls back to WalletManager's current chain.
     */
    private fun getMyNetwork(myWallet: MyWallet): MyNetwork {
        return if (selectedChain != null) {
            myWallet.getCurrentNetwork(selectedChain!!.chainId)
        } else {
            val chain = walletManager.currentChain
            myWallet.getCurrentNetwork(chain.chainId)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()

        // Restores the no-tokens image and text that the offline branch of loadTokens replaced,
        // and reloads only when the list is empty, so a list already shown is not fetched again.
        if (activity != null) {
            binding.imgNoData.setImageResource(R.drawable.ic_no_transaction)
            binding.txtNoData.text = getString(R.string.no_tokens_available)
            if (tokenAdapter.itemCount == 0) {
                val mActivity = this@TokensFragment.activity
                if (mActivity != null) {
                    getMyNetwork()?.let {
                        loadTokens(mActivity, it)
                    }
                }
            }
        }
    }

    // Api call to load tokens
    @SuppressLint("SetTextI18n")
    private fun loadTokens(context: Activity, myNetwork: MyNetwork) {
        if (Utils.IsNetworkAvailable(context)) {
            val currentTimeMillis = System.currentTimeMillis()
            val timeDifferenceInMillis = currentTimeMillis - lastApiResponseTime

            // Skips a request for the same wallet and chain while one is in flight or when the last
            // response came back under 1000 ms ago. For example, a response at t=5000 blocks a call at
            // t=5800 but allows one at t=6000. A value of 0 means no response yet, so only the
            // in-flight flag applies.
            val requestKey = "${myNetwork.walletAddress}:${myNetwork.chainId}"
            if (requestKey == lastTokenRequestKey &&
                (isTokenApiCallInProgress || (lastApiResponseTime > 0 && timeDifferenceInMillis < 1000))
            ) {
                // API call is already in progress or called within 1 second, skip this call
                return
            }

            // Both flags are set before the coroutine starts, so a second call for the same key in
            // the meantime is skipped.
            isTokenApiCallInProgress = true
            lastTokenRequestKey = requestKey

            handleProgress(true, false)
            binding.imgNoData.setImageResource(R.drawable.ic_no_transaction)

            // Clears the adapter and the shared list so tokens of a previous wallet or chain are
            // not shown while loading.
            tokenAdapter.setData(ArrayList())
            tokenViewModel.tokenList.value = ArrayList()

            // The Retrofit instance is chosen by the chain id converted to Int.
            val apiService =
                RetrofitHelper.getInstanceWithResult(myNetwork.chainId.toInt()).create(
                    APIService::class.java
                )

            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val token = SharedPreferencesHelper.getAuthToken(context)
                    // Without an auth token no request is made; the flag is cleared and the
                    // no-data layout is shown.
                    if (token == null) {
                        isTokenApiCallInProgress = false
                        handleProgress(false, false)
                    }
                    token?.let {
                        val response = apiService.getTokens(
                            it,
                            myNetwork.chainId.toInt()
                        )
                        response.onSuccess { tokenResultModels ->
                            isTokenApiCallInProgress = false
                            lastApiResponseTime = System.currentTimeMillis()

                            // The lambda is inline, so this return leaves the whole coroutine and
                            // skips all UI work on a destroyed activity.
                            if (context.isDestroyed) return@launch

                            context.runOnUiThread {
                                // Drops the result if the user switched wallet or chain while the
                                // request ran; the check uses WalletManager, not the observed
                                // fields.
                                if (myNetwork.walletAddress == walletManager.currentWalletAddress &&
                                    myNetwork.chainId == walletManager.currentChain.chainId
                                ) {
                                    if (tokenResultModels.newTokens.size > 0) {
                                        handleProgress(false, true)

                                        // Custom Selected Tokens List
                                        val tokenListFromServer =
                                            tokenResultModels.newTokens

                                        // Appends the saved custom tokens to the server list
                                        // itself; this merge happens only when the server returned
                                        // at least one token.
                                        tokenListFromServer.addAll(
                                            SharedPref.getSelectedTokensList(
                                                context
                                            )
                                        )

                                        // Set data to viewModel
                                        tokenViewModel.tokenList.value =
                                            tokenListFromServer

                                        tokenAdapter.setData(tokenListFromServer)
                                    } else {
                                        // With no server tokens the shared list stays empty and
                                        // the adapter keeps the empty list set before the request.
                                        tokenViewModel.tokenList.value = ArrayList()
                                        handleProgress(false, false)
                                    }

                                    // Token Selection Logic
                                    val tokensList = SharedPref.getSelectedTokensList(context)
                                    // Runs after either branch, so with saved tokens the list view
                                    // is shown and the adapter gets them even when the server
                                    // returned none.
                                    if (tokensList.isNotEmpty()) {
                                        handleProgress(false, true)
                                        tokenAdapter.updateSelected(tokensList)
                                    }
                                }
                            }
                        }
                        response.onFailure {
                            isTokenApiCallInProgress = false
                            // Recording the time means a retry for the same key within 1000 ms is
                            // skipped after a failure as well.
                            lastApiResponseTime = System.currentTimeMillis()

                            if (context.isDestroyed) return@launch
                            context.runOnUiThread {
                                handleProgress(false, false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // lastApiResponseTime is not updated here, so an immediate retry for the same
                    // key is allowed; the error image replaces the no-data image.
                    isTokenApiCallInProgress = false
                    context.runOnUiThread {
                        binding.imgNoData.setImageResource(R.drawable.ic_error)
                        handleProgress(false, false)
                    }
                    e.printStackTrace()
                }
            }
        } else {
            binding.imgNoData.setImageResource(R.drawable.ic_error)
            binding.txtNoData.text = getString(R.string.no_internet_connected)
            handleProgress(false, false)
        }
    }

    /**
     * (true, any) shows only the spinner and ignores isDataFound; (false, true) shows only the
     * list; (false, false) shows only the no-data layout.
     */
    internal fun handleProgress(isProgress: Boolean, isDataFound: Boolean) {
        if (isProgress) {
            binding.apply {
                layoutNoDataFound.visibility = View.GONE
                tokenRecyclerview.visibility = View.GONE
                progress.visibility = View.VISIBLE
            }
        } else {
            if (isDataFound) {
                binding.apply {
                    layoutNoDataFound.visibility = View.GONE
                    tokenRecyclerview.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                }
            } else {
                binding.apply {
                    layoutNoDataFound.visibility = View.VISIBLE
                    tokenRecyclerview.visibility = View.GONE
                    progress.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the bottom navigation again each time this screen resumes.
        MainActivityUtils.showBottomNavigation()
    }

    // Open Token Details Screen
    override fun onItemClick(position: Int, data: TokenResultModel) {
        // Starts the detail screen with the tapped token model.
        requireActivity().startActivity(TokenDetailActivity.newIntent(requireContext(), data))
    }

    // After adding new custom token, just refresh list, do not call api
    override fun onNewToken(customTokenDataModel: CustomTokenDataModel) {
        // Re-reads the saved tokens and picks the list or the no-data layout from the adapter's
        // item count after the update.
        val selectedTokensList = SharedPref.getSelectedTokensList(requireContext())
        tokenAdapter.updateSelected(selectedTokensList)
        if (tokenAdapter.itemCount == 0) {
            handleProgress(false, false)
        } else {
            handleProgress(false, true)
        }
    }
}
