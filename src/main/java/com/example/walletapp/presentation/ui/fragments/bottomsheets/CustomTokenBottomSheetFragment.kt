/*
 * Shows a bottom sheet that lists the current network's top tokens above the user's saved tokens
 * in a single RecyclerView, with name search, saving and a way to add custom tokens. onAttach
 * requires the parent fragment to be an OnNewTokenAddedListener. onCreateView sizes the sheet and
 * then builds the adapters. Both init and onResume call loadTopTokens, which drives the progress,
 * list and no-data views through handleProgress. Saving writes both adapter lists to SharedPref,
 * notifies the parent and dismisses the sheet, while onNewToken appends a token to the user list.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentCustomTokenBottomSheetBinding
import com.example.walletapp.presentation.ui.adapters.TopTokenAdapter
import com.example.walletapp.presentation.ui.adapters.UserTokenAdapter
import com.example.walletapp.presentation.ui.interfaces.OnNewTokenAddedListener
import com.example.walletapp.presentation.ui.models.CustomTokenDataModel
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.model.MyNetwork
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CustomTokenBottomSheetFragment: BottomSheetDialogFragment(),
    OnNewTokenAddedListener {

    /**
     * Assigned in onAttach from the parent fragment and used only by the save button to report
     * back.
     */
    private lateinit var onNewTokenAddedListener: OnNewTokenAddedListener

    private var _binding: FragmentCustomTokenBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the top adapter first and the user adapter second, so top tokens render above user
     * tokens.
     */
    private var concatAdapter :ConcatAdapter? =null

    /**
     * Assigned in init, so calling filter or onNewToken before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userTokenAdapter: UserTokenAdapter
    lateinit var topTokenAdapter: TopTokenAdapter

    companion object {
        fun newInstance(): CustomTokenBottomSheetFragment {
            val args = Bundle()
            val fragment = CustomTokenBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initBottomSheetBehavior and init, because both read views
        // from it.
        _binding = FragmentCustomTokenBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init()
        return binding.root
    }


    private fun init() {
        binding.recyclerView.isNestedScrollingEnabled =  false
        userTokenAdapter = UserTokenAdapter()
        topTokenAdapter = TopTokenAdapter()
        // User tokens come from local storage at once, while top tokens arrive later from the
        // network.
        userTokenAdapter.setData(SharedPref.getUserTokens(requireContext()))


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        concatAdapter = ConcatAdapter(topTokenAdapter, userTokenAdapter)
        binding.recyclerView.adapter = concatAdapter

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            // Returning false leaves submit handling to the SearchView default.
            override fun onQueryTextSubmit(query: String?): Boolean {  return false }
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is ignored. An empty query goes through getFilteredList, which
                // copies every item back.
                newText?.let { filter(it) }
                return false
            }
        })

        // Action
        binding.btnSaveToken.setOnClickListener {

            // Both adapter lists are persisted as they stand, so a list narrowed by an active
            // search is saved in its narrowed form.
            SharedPref.setUserTokens(it.context, userTokenAdapter.list)
            SharedPref.setTopTokens(it.context, topTokenAdapter.list)

            // Notify parent fragment
            onNewTokenAddedListener.onNewToken(CustomTokenDataModel())
            // Dismiss
            dismiss()

        }

        binding.btnAddCustomToken.setOnClickListener{
            val addCustomTokenFrag = AddCustomTokenBottomSheetFragment.newInstance()
            // The tag check stops a quick double tap from stacking a second add-token sheet.
            if(childFragmentManager.findFragmentByTag("addCustomTokenFrag") == null)
                addCustomTokenFrag.show(childFragmentManager,"addCustomTokenFrag")
        }

        // Load initial top token list
        // Get wallet & current network
        val mActivity = activity
        // With no activity, no current wallet or no network, nothing is fetched and the progress
        // views keep their layout defaults.
        if ( mActivity != null ) {
           getMyNetwork (mActivity)?.let {
               loadTopTokens(mActivity,it)
           }
        }
    }

    private fun getMyNetwork(mActivity: Activity): MyNetwork? {
        val walletManager = WalletManager(mActivity)
        val chain = walletManager.currentChain
        val currentWallet = walletManager.currentWallet
        // Returns null when the wallet manager has no current wallet.
        return currentWallet?.getCurrentNetwork(chain.chainId)
    }


    // Search
    private fun filter(text:String){
        // For example, query "eth" with top list [Ethereum, Bitcoin] and an empty user list gives
        // topList [Ethereum], and the no-data view is hidden.
        val topList = ArrayList<CustomTokenDataModel>()
        val userList = ArrayList<CustomTokenDataModel>()

        if ( topTokenAdapter.list.size > 0 ) {
            topList.addAll(getFilteredList(text,topTokenAdapter.list))
        }

        if ( userTokenAdapter.list.size > 0 ) {
            userList.addAll(getFilteredList(text, userTokenAdapter.list))
        }

        // The no-data view appears only when neither list has a match. Both adapters then receive
        // empty lists.
        if ( topList.isEmpty() && userList.isEmpty()) {
            binding.layoutNoDataFound.visibility = View.VISIBLE
            topTokenAdapter.filterList(ArrayList())
            userTokenAdapter.filterList(ArrayList())
        } else {
            binding.layoutNoDataFound.visibility = View.GONE
            topTokenAdapter.filterList(topList.toList())
            userTokenAdapter.filterList(userList.toList())
        }
    }

    private fun getFilteredList(text: String , orgList:ArrayList<CustomTokenDataModel>): ArrayList<CustomTokenDataModel> {
        val filteredlist = ArrayList<CustomTokenDataModel>()
        // An empty query keeps every item. Otherwise the match is a case-insensitive substring of
        // the name, and items with a null or empty name are skipped.
        if ( text.isEmpty()) {
            filteredlist.addAll(orgList.toList())
        } else {
            for(item in orgList){
                if (item.getName().isNullOrEmpty())   continue
                if(item.getName()!!.contains(text, ignoreCase = true)) {
                    filteredlist.add(item)
                }
            }
        }
        return filteredlist

    }

    // Toggles progress, list and no-data views
    fun handleProgress(isProgress:Boolean, isDataFound:Boolean) {
        // Each branch leaves exactly one of the progress, list and no-data views visible.
        if ( isProgress ) {
            binding.layoutNoDataFound.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            if ( isDataFound ) {
                binding.layoutNoDataFound.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            } else {
                binding.layoutNoDataFound.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.progress.visibility = View.GONE
            }

        }
    }


    private fun loadTopTokens(
        context: Activity,
        myNetwork: MyNetwork
    ) {
        // Check internet connection
        if (Utils.IsNetworkAvailable(context)) {

            // The spinner is shown before the request, and each exit path below replaces it.
            handleProgress(true,false)

            // The chain id is narrowed to Int, both to pick the Retrofit instance and as a request
            // argument.
            val apiService = RetrofitHelper.getInstanceWithResult(myNetwork.chainId.toInt())
                .create(APIService::class.java)

            // Launched in the view lifecycle scope, so the request is cancelled when the sheet's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {

                try {
                    val signToken = SharedPreferencesHelper.getAuthToken(context)
                    // Without a stored auth token nothing is requested, and the progress view
                    // is cleared.
                    if (signToken == null) {
                        handleProgress(false, userTokenAdapter.itemCount > 0)
                        return@launch
                    }
                    signToken?.let {
                        val topTokensResult =
                            apiService.getTopTokens(
                                token = it,
                                myNetwork.chainId.toInt()
                            )

                        // getTopTokens returns a Kotlin Result. On success the data is unwrapped
                        // and the coroutine ends.
                        if (topTokensResult.isSuccess) {
                            val topTokenContainer = topTokensResult.getOrThrow()

                            // Check if context is destroyed to avoid crashes
                            if (context.isDestroyed) return@launch

                            // Posted with runOnUiThread so that adapter and view changes run on
                            // the main thread.
                            context.runOnUiThread(Runnable {
                                topTokenContainer.data?.let {
                                    // Non-null data is stored through SharedPref.updateTopTokens
                                    // with the flag true before the adapter is updated.
                                    SharedPref.updateTopTokens(context, it, true)
                                }

                                // If the response has no tokens, the list stays visible when user
                                // tokens exist and the no-data view shows otherwise.
                                if (topTokenContainer.data != null && topTokenContainer.data!!.size > 0) {
                                    handleProgress(false, true)
                                    topTokenAdapter.setData(topTokenContainer.data!!)
                                }
                                else {
                                    if (userTokenAdapter.itemCount > 0) {
                                        handleProgress(false, true)
                                    }
                                    else
                                        handleProgress(false, false)
                                }

                            })

                            return@launch
                        }

                        // A failed Result shows the no-data view with its current image and text.
                        if (topTokensResult.isFailure) {
                            if (context.isDestroyed) return@launch

                            context.runOnUiThread(Runnable {
                                handleProgress(false, false)
                            })
                        }

                    }


                } catch (e: Exception) {
                    // CancellationException is rethrown so coroutine cancellation keeps
                    // propagating. Any other exception shows the no-data view.
                    if (e is CancellationException) throw e
                    context.runOnUiThread(Runnable {
                        handleProgress (false,false)
                    })
                    e.printStackTrace()
                }


            }
        } else {

            // When offline, the no-data view gets the error icon and the no-internet message
            // instead of a request being made.
            binding.imgNoData.setImageResource(R.drawable.ic_error)
            binding.txtNoData.text = getString(R.string.no_internet_connected)
            handleProgress(false, false)

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sheet must be shown from a fragment that implements the listener, for example
        // through its childFragmentManager. Otherwise attaching throws.
        if (parentFragment !is OnNewTokenAddedListener) {
            throw IllegalArgumentException("Must Implement OnNewTokenAddedListener")
        } else {
            onNewTokenAddedListener = parentFragment as OnNewTokenAddedListener
        }
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.manageTokenBottomSheet);
        // The sheet opens fully expanded and cannot be dragged, and skipCollapsed skips the
        // collapsed state on hide. The 900 px peek height sets the collapsed size.
        bottomSheetBehavior.peekHeight = 900;
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val bottomSheetLayout = binding.manageTokenBottomSheet
        val layoutParams = bottomSheetLayout.layoutParams

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The sheet takes 90% of the screen height: a 2000 px tall display gives 1800 px.
        val desiredPercentage = 0.9

        // Calculate the desired height based on the percentage of screen height
        val desiredHeight = (screenHeight * desiredPercentage).toInt()
        // Set the calculated height to the BottomSheet
        layoutParams.height = desiredHeight
        // The params are reassigned so that the view lays out again with the new height.
        bottomSheetLayout.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()

        val mActivity = activity
        // This runs on every resume as well as from init, so the first display calls loadTopTokens
        // twice and returning to the sheet refreshes the list.
        if ( mActivity != null ) {
            getMyNetwork (mActivity)?.let {
                loadTopTokens(mActivity,it)
            }
        }

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Forces the list view visible, even if it was hidden as empty, before appending the new token
     * to the user list.
     */
    override fun onNewToken(customToken: CustomTokenDataModel) {
        handleProgress(false,true)
        // Add new token into User Token List
        userTokenAdapter.addNewToken(customToken)
        // Both the concat adapter and the user adapter are refreshed so that the combined list
        // shows the added row.
        concatAdapter?.notifyDataSetChanged()
        userTokenAdapter.notifyDataSetChanged()
    }
}
