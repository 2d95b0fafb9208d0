/*
 * Shows the transaction history of the current wallet on the current chain, fetched page by page
 * from a per-chain API, and switches between a spinner, the list and an empty or no-internet
 * placeholder. loadHistory marks a load as busy and asks for the first page with a null cursor.
 * loadTransactionHistoryOtherChains runs the request in a coroutine and applies the result on the
 * UI thread by replacing the list, appending to it or showing the placeholder. The scroll listener
 * asks for later pages with the adapter's cursor. Wallet or chain changes, refresh, resume and
 * regained network first call clearData, which empties the adapter and cancels the running
 * request.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentHistoryBinding
import com.example.walletapp.presentation.ui.adapters.history.HistoryOtherChainsAdapter
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnOtherChainItemClickListener
import com.example.walletapp.presentation.ui.models.TransactionContainerOthers
import com.example.walletapp.presentation.ui.models.WalletTransaction
import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.model.MyWallet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Also receives item taps from the adapter and opens the detail bottom sheet for the tapped
 * transaction.
 */
class HistoryFragment : NetworkAwareFragment(),
    OnItemClickListener<WalletTransaction>,
    OnOtherChainItemClickListener<WalletTransactionResultOthers> {

    private lateinit var binding: FragmentHistoryBinding
    private val walletViewModel: MyWalletViewModel by activityViewModels()
    private val chainViewModel: ChainViewModel by activityViewModels()
     /**
      * The wallet and chain of the current list; the observers compare new values against them so
      * an unchanged value causes no reload.
      */
     var selectedWallet: MyWallet? = null
     var selectedChain: Network? = null
    private lateinit var walletManager: WalletManager
    var historyOtherChainsAdapter: HistoryOtherChainsAdapter? = null
    /**
     * A next page is requested once the last visible row is within this many rows of the end, e.g.
     * 20 rows with row 15 visible gives 20 <= 15 + 5.
     */
    private var visibleThreshold = 5
     /**
      * Set to true only by loadHistory, for first-page loads; page loads from scrolling leave it
      * as it is. It is cleared once any result or error is applied, or by clearData. Refresh and
      * onResume do nothing while it is true.
      */
     var isApiLoadingInProgress = false
    /**
     * Holds only the most recently launched request, so clearData can cancel only that one.
     */
    private var otherChainJob: Job?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        walletManager = WalletManager(requireContext())
        // The `!!` throws when no wallet is stored, so this screen needs an existing wallet.
        selectedWallet = walletManager.currentWallet!!
        selectedChain = walletManager.currentChain
        // Created here so the RecyclerView already has an adapter and layout manager before the
        // first load in onViewCreated.
        initializeOtherChainsAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
        // The rotation plays on every tap, but the reload is skipped while a first-page load is
        // still running.
        binding.btnRefresh.setOnClickListener {
            val clk_rotate: Animation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.rotate_clockwise
                )
            binding.btnRefresh.startAnimation(clk_rotate)
            val mActivity = activity
            if (mActivity != null) {
                if (isApiLoadingInProgress) return@setOnClickListener
                clearData()
                loadHistory(mActivity as AppCompatActivity)
            }
        }
        // LiveData passes its current value on subscribe, and this is usually the wallet read in
        // onCreateView, so the equality check prevents a second first-page load.
        walletViewModel.selectedWallet.observe(viewLifecycleOwner) { walletAddress ->
            if (selectedWallet?.equals(walletAddress) == true) return@observe
            clearData()
            selectedWallet = walletAddress
            loadHistory(requireActivity() as AppCompatActivity)
        }
        chainViewModel.network.observe(viewLifecycleOwner) {
            if (selectedChain?.equals(it) == true) return@observe
            clearData()
            selectedChain = it
            // A fresh adapter replaces the old items and paging cursor, so pages from the old
            // chain are not mixed into the new list.
            initializeOtherChainsAdapter()
            loadHistory(requireActivity() as AppCompatActivity)
        }


        // First load for a new view; onResume then finds isApiLoadingInProgress set and does not
        // start a duplicate.
        val mActivity = activity
        if (mActivity != null) {
            loadHistory(mActivity as AppCompatActivity)
        }
        binding.historyRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount


                val mContext = activity!!

                // Pages are requested only when no page is already loading and the adapter holds a
                // cursor, so a null pageNo ends paging.
                historyOtherChainsAdapter?.let { historyChainAdapter ->
                    if (!historyChainAdapter.isLoadingMore && historyChainAdapter.pageNo != null && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // The loading row is added just after this pass (an adapter change made
                        // during layout is lost), still before the next onScrolled call, which
                        // then sees isLoadingMore.
                        recyclerView.post { historyChainAdapter.addLoadingMore(true) }
                        loadTransactionHistoryOtherChains(
                            mContext, historyChainAdapter.pageNo)
                    }
                }
            }
        })
    }



    /**
     * Resetting the flag lets the next loadHistory start even though the cancelled coroutine never
     * reports back, because cancellation is rethrown without touching the UI.
     */
    private fun clearData()
    {
        historyOtherChainsAdapter?.clear()
        otherChainJob?.cancel()
        if (isApiLoadingInProgress){
            try {
                otherChainJob?.cancel()
            }
            catch (ex: Exception){
                ex.stackTraceToString()
            }
            isApiLoadingInProgress = false
        }
    }
    /**
     * A null cursor makes the request show the spinner and treat the response as the first page.
     */
    private fun loadHistory(mActivity: AppCompatActivity) {
        isApiLoadingInProgress = true
        loadTransactionHistoryOtherChains(mActivity, null)
    }

    /**
     * A new adapter each time, with this fragment as its click listener; earlier rows and cursor
     * are dropped.
     */
    private fun initializeOtherChainsAdapter(){
        historyOtherChainsAdapter = HistoryOtherChainsAdapter(this,walletManager,requireActivity(),)
        binding.historyRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.historyRecyclerview.adapter = historyOtherChainsAdapter
    }

    /**
     * Puts back the no-history placeholder in place of the no-internet one, and reloads only when
     * the list is still empty.
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        val mActivity = activity
        if (mActivity != null) {
            binding.imgNoData.setImageResource(R.drawable.ic_no_history)
            binding.txtNoData.text = getString(R.string.no_history_available)
            if (historyOtherChainsAdapter != null && historyOtherChainsAdapter!!.itemCount == 0) {
                loadHistory(mActivity as AppCompatActivity)
            }
        }
    }


    /**
     * A null pageNo means the first page: the spinner is shown and a success replaces the list.
     * Any other value appends the page that the cursor points to.
     */
    private fun loadTransactionHistoryOtherChains(context : Activity, pageNo : String?){
        if(Utils.IsNetworkAvailable(context)) {
            if (pageNo == null)
                handleProgress(true, false)
            val chainInfoModel = selectedChain!!
            // The Retrofit instance is chosen by the numeric chain id, so each chain is queried
            // through its own service.
            val apiService = RetrofitHelper.getInstanceWithResult(chainInfoModel.chainId.toInt()).create(APIService::class.java)
            // Launched in the view's lifecycle scope, so the request is cancelled when the view is
            // destroyed.
            otherChainJob = viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val token = SharedPreferencesHelper.getAuthToken(context)
                    // Without a stored token no request is made and response is null, which is
                    // handled as a failure below.
                    val response = token?.let {
                        apiService.walletTransactionOtherChains(
                            it,
                            chainId = selectedChain!!.chainId.toInt(),
                            address = selectedWallet!!.walletAddress,
                            cursor = pageNo,
                            limit = 5
                        )
                    }

                    if (response?.isSuccess == true) {
                        // getOrThrow cannot throw here because isSuccess was checked just above.
                        val transactionContainerOthers: TransactionContainerOthers = response.getOrThrow()
                        // Skips UI updates once the activity is gone, since the views can no
                        // longer be shown.
                        if (context.isDestroyed) return@launch
                        context.runOnUiThread {
                            val transactions = transactionContainerOthers.getTransactions(walletManager.currentWalletAddress!!)
                            if (transactions.size > 0) {
                                // An empty adapter means the first page: setData shows the list
                                // and stores the cursor. Otherwise addMore appends the rows and
                                // moves the cursor on.
                                if (historyOtherChainsAdapter!!.itemCount == 0) {
                                    handleProgress(false, true)
                                    historyOtherChainsAdapter!!.setData(
                                        transactions,
                                        transactionContainerOthers.cursor
                                    )
                                } else {
                                    historyOtherChainsAdapter!!.addMore(
                                        transactions,
                                        transactionContainerOthers.cursor
                                    )
                                }
                            } else {
                                // An empty page on top of existing items moves the cursor on and
                                // drops the loading row.
                                if (historyOtherChainsAdapter!!.itemCount == 0) handleProgress(
                                    false,
                                    false
                                ) else historyOtherChainsAdapter!!.addMore(
                                    transactions,
                                    transactionContainerOthers.cursor
                                )
                            }
                            isApiLoadingInProgress = false
                        }
                    }

                    // A missing token (null response) or a failed Result puts up the placeholder
                    // on an empty list. On a list that has rows, it only removes the loading row,
                    // so the loaded rows stay.
                    if (response == null || response.exceptionOrNull() != null) {
                        if (context.isDestroyed) return@launch
                        context.runOnUiThread {
                            if (historyOtherChainsAdapter!!.itemCount == 0) {
                                handleProgress(false, false)
                            } else {
                                historyOtherChainsAdapter!!.removeLoadMore()
                            }
                            isApiLoadingInProgress = false
                        }
                    }
                } catch (ex: CancellationException) {
                    // Rethrown so a cancelled request ends silently and does not run the failure
                    // handling below.
                    throw ex
                } catch (ex: Exception) {
                    // Errors thrown by the request itself, such as network failures, are handled
                    // the same way as a failed Result.
                    context.runOnUiThread {
                        if (historyOtherChainsAdapter!!.itemCount == 0) {
                            handleProgress(false, false)
                        } else {
                            historyOtherChainsAdapter!!.removeLoadMore()
                        }
                        isApiLoadingInProgress = false
                    }
                    ex.printStackTrace()
                }
            }
        } else {
            // With no connection, no request is made and the placeholder switches to the
            // no-internet message; onNetworkAvailable later switches it back.
            binding.imgNoData.setImageResource(R.drawable.ic_error)
            binding.txtNoData.text = getString(R.string.no_internet_connected)
            handleProgress(false, false)
        }
    }

    /**
     * Exactly one of the three views is visible. (true, any) shows the spinner, (false, true)
     * shows the list and (false, false) shows the placeholder.
     */
    fun handleProgress(isProgress : Boolean, isDataFound : Boolean){
       if (isProgress){
           binding.layoutNoDataFound.visibility = View.GONE
           binding.historyRecyclerview.visibility = View.GONE
           binding.progress.visibility = View.VISIBLE
       }
       else{
           if (isDataFound){
               binding.layoutNoDataFound.visibility = View.GONE
               binding.historyRecyclerview.visibility = View.VISIBLE
               binding.progress.visibility = View.GONE
           }
           else{
               binding.layoutNoDataFound.visibility = View.VISIBLE
               binding.historyRecyclerview.visibility = View.GONE
               binding.progress.visibility = View.GONE
           }
       }
    }

    override fun onItemClick(position: Int, data: WalletTransaction) {
        val bundle = Bundle()
        bundle.putParcelable("WalletTransaction", data)
        val bottomSheetDialogFragment: HistoryBottomSheetFragment = HistoryBottomSheetFragment.newInstance()
        // The fixed tag lets a second quick tap find the sheet already open and skip it, so only
        // one sheet is shown.
        if(childFragmentManager.findFragmentByTag("historyBottomSheetFragment") == null) {
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(childFragmentManager, "historyBottomSheetFragment")
        }
    }

    override fun onOtherChainItemClick(position: Int, data: WalletTransactionResultOthers) {
        val bundle = Bundle()
        // The key is different from the one in onItemClick, so the sheet can tell which
        // transaction type it received.
        bundle.putParcelable("WalletTransactionResultOthers", data)
        val bottomSheetDialogFragment: HistoryBottomSheetFragment = HistoryBottomSheetFragment.newInstance()
        if(childFragmentManager.findFragmentByTag("historyBottomSheetFragment") == null) {
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(childFragmentManager, "historyBottomSheetFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen clears the list and loads again, unless a first-page load is
        // still running, as it is right after onViewCreated.
        if (activity != null && !isApiLoadingInProgress) {
            clearData()
            loadHistory(requireActivity() as AppCompatActivity)
        }
    }

}
