/*
 * Shows a full-height bottom sheet listing the tokens that can be sent on the current chain, with
 * a synthesized entry for the chain's native coin, and filters the list by name as the user types.
 * onCreateView creates the WalletManager, then sizes the sheet and builds the adapter, all before
 * onViewCreated starts the native balance request and observes the activity-scoped token list. The
 * native balance is kept in a field so every coin entry built afterwards carries it. Tapping a row
 * opens a send sheet as a child fragment, and a reported transfer success dismisses this sheet and
 * is forwarded to the host resolved in onAttach.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.databinding.FragmentSendTokenBpttomSheetBinding
import com.example.walletapp.presentation.ui.adapters.SentTokenAdapter
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.viewmodel.TokensViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWeb3BalanceListener
import com.galbedex.wallet.sdk.utils.Utils
import java.math.BigDecimal
import java.math.BigInteger

class SendTokenBottomSheetFragment :
    BottomSheetDialogFragment(),
    OnItemClickListener<TokenResultModel>,
    OnTransferSuccessLauncher {

    private var _binding: FragmentSendTokenBpttomSheetBinding? = null
    /**
     * Non-null accessor that throws unless onCreateView has already assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher
    private lateinit var sendTokenAdapter: SentTokenAdapter
    /**
     * Latest emission from the view model, null until the first one arrives; filter searches this
     * list.
     */
    private var tokenList: ArrayList<TokenResultModel>? = null
    private val tokenViewModel: TokensViewModel by activityViewModels()
    /**
     * Native coin balance as text, null until onBalanceReceived runs, so coin entries built before
     * then carry a null balance.
     */
    private var balanceSelectedChain: String? = null
    private lateinit var walletManager: WalletManager


    companion object {
        fun newInstance(): SendTokenBottomSheetFragment {
            val args = Bundle()
            val fragment = SendTokenBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSendTokenBpttomSheetBinding.inflate(inflater, container, false)
        // Must be created before initBottomSheetBehavior and init, since init reads the current
        // network and getBalance later reads the wallet and chain.
        walletManager = WalletManager(requireContext())
        // init must run here because the observer and the balance callback in onViewCreated use
        // the lateinit sendTokenAdapter.
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBalance()
        // Read once; if it is null, token emissions are stored in tokenList but never pushed to
        // the adapter.
        val selectedTokensList = SharedPref.getSelectedTokensList(requireContext())

        // Each emission hides the progress bar and hands the adapter the tokens, the saved
        // selection and a fresh native coin entry.
        tokenViewModel.tokenList.observe(viewLifecycleOwner) { tokens ->
            binding.progress.visibility = View.GONE
            this.tokenList = tokens
            selectedTokensList?.let { tokens?.let { it1 -> sendTokenAdapter.setData(it1, selectedTokensList, getChainToken(view.context)) } }
        }

    }


    private fun getBalance() {
        // Throws if no wallet is selected.
        Wallet.getBalance(
            requireContext(),
            walletManager.currentWallet!!,
            walletManager.currentChain.chainId,
            viewLifecycleOwner.lifecycleScope,
            object : OnWeb3BalanceListener {

                override fun onBalanceReceived(
                    address: String,
                    balanceWei: BigInteger,
                    balanceSelectedChain: BigDecimal
                ) {
                    // The block is skipped when the fragment has no activity, and the guard drops
                    // the result if the activity was destroyed before it reached the UI thread.
                    activity?.runOnUiThread {
                        if (activity == null || requireActivity().isDestroyed) return@runOnUiThread
                        this@SendTokenBottomSheetFragment.balanceSelectedChain =
                            balanceSelectedChain.toString()
                        // The stored balance is also pushed to the adapter so rows already shown
                        // can display it.
                        sendTokenAdapter.setChainBalance(balanceSelectedChain.toString())
                        Utils.SetAmount(
                            balanceSelectedChain,
                            3,
                            walletManager.currentChain.getCurrency(requireContext()).uppercase()
                        )
                    }
                }

                override fun onError(e: java.lang.Exception) {
                    activity?.runOnUiThread {
                        if (activity == null || requireActivity().isDestroyed) return@runOnUiThread

                    }
                }

            })
    }

    private fun getChainToken(mContext: Context) = TokenResultModel(
        DECIMAL = walletManager.currentChain.decimals,
        NAME = walletManager.currentChain.getName(mContext),
        SYMBOL = walletManager.currentChain.getCurrency(mContext),
        isCoin = true,
        balance = balanceSelectedChain
    )

    private fun init() {
        // Both non-null assertions throw when no network is selected.
        val network = walletManager.currentMyNetwork!!.network

        val drawable = ContextCompat.getDrawable(requireContext(), network!!.icon)
        // setCompoundDrawables draws nothing without bounds, so the icon is given an 18sdp square.
        drawable?.setBounds(0, 0,
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt())
        binding.mTextViewSelectedChain.setCompoundDrawables(drawable, null, null, null)
        binding.mTextViewSelectedChain.setText(network.fullName)

        binding.sendTokenRecyclerview.isNestedScrollingEnabled = false
        sendTokenAdapter =
            SentTokenAdapter(ArrayList(), this, requireContext())
        binding.sendTokenRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.sendTokenRecyclerview.adapter = sendTokenAdapter
        sendTokenAdapter.notifyDataSetChanged()

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                if (p0 != null) {
                    filter(p0)
                }
                return false
            }

        })
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.sendTokenBottomSheet)
        // A 900px peek, skipped collapse, disabled dragging and the expanded state open the sheet
        // fully and keep it from being dragged down.
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.sendTokenBottomSheet.layoutParams
        val displayMetrics = resources.displayMetrics

        // The sheet takes 90% of the screen height, e.g. 2400px gives 2160px.
        val desiredHeight = (displayMetrics.heightPixels * 0.9).toInt()
        layoutParams.height = desiredHeight
        binding.sendTokenBottomSheet.layoutParams = layoutParams
    }

    private fun filter(text: String) {

        val filteredlist = ArrayList<TokenResultModel>()
        // Whenever tokenList has items, getFilteredList returns at least the coin entry, so the
        // no-data layout appears only when tokenList is null or empty and the query is non-empty.
        if (!tokenList.isNullOrEmpty()) {
            filteredlist.addAll(getFilteredList(text, tokenList!!))
        }

        // With an empty query and no tokens loaded, the native coin is still offered alone.
        if (text.isEmpty() && filteredlist.isEmpty()) {
            filteredlist.add(getChainToken(requireContext()))
        }

        if (filteredlist.isEmpty()) {
            binding.layoutNoDataFound.visibility = View.VISIBLE
            sendTokenAdapter.filterList(ArrayList())
        } else {
            binding.layoutNoDataFound.visibility = View.GONE
            sendTokenAdapter.filterList(filteredlist)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getFilteredList(
        text: String, tokenList: ArrayList<TokenResultModel>
    ): ArrayList<TokenResultModel> {
        // The coin entry is always first and is added whether or not its name matches; e.g. query
        // "usd" over [USD Coin, Ether] yields [coin, USD Coin].
        val filteredlist: ArrayList<TokenResultModel> = ArrayList()
        filteredlist.add(getChainToken(requireContext()))
        for (item in tokenList) {
            // Tokens with a null or empty NAME are left out; the rest match by case-insensitive
            // substring.
            if (!item!!.NAME.isNullOrEmpty()) {
                if (item.NAME!!.contains(text, ignoreCase = true)) filteredlist.add(
                    item
                )
            }
        }
        return filteredlist
    }



    override fun onItemClick(position: Int, data: TokenResultModel) {
        val bundle = Bundle()
        bundle.putParcelable("tokenDataModel", data)

        val bottomSheetFragment = SendBottomSheetFragment.newInstance()
        // The tag lookup keeps a quick second tap from stacking another send sheet; using
        // childFragmentManager makes this fragment the new sheet's parent.
        if (this.childFragmentManager.findFragmentByTag("bottomSheetFragment") == null) {
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(this.childFragmentManager, "bottomSheetFragment")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment; if neither implements the interface,
        // attaching fails with IllegalArgumentException.
        onTransferSuccessLauncher = when {
            activity is OnTransferSuccessLauncher -> activity as OnTransferSuccessLauncher
            parentFragment is OnTransferSuccessLauncher -> parentFragment as OnTransferSuccessLauncher
            else -> throw java.lang.IllegalArgumentException("Must Implement OnTransferSuccessLauncher")
        }
    }

    /**
     * The sheet is dismissed first, then the possibly null token model is passed on to the host
     * resolved in onAttach.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        dismiss()
        onTransferSuccessLauncher.onTransferSuccess(tokenDataModel)
    }
}
