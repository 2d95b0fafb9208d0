/*
 * Shows the details of one wallet transaction in a bottom sheet. onCreate reads a
 * WalletTransactionResultOthers parcelable from the fragment arguments. onCreateView then sizes
 * the sheet, looks up the current chain's currency and gives the transaction and its log list to
 * HistoryDetailAdapter. When a transaction hash is tapped, the adapter calls back through
 * OnOpenTransactionListener, which opens the chain's transaction URL in a browser. newInstance
 * supplies an empty bundle, so the caller must put the parcelable under
 * "WalletTransactionResultOthers" before the fragment is created.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.walletapp.databinding.FragmentHistoryBottomSheetBinding
import com.example.walletapp.presentation.ui.adapters.history.HistoryDetailAdapter
import com.example.walletapp.presentation.ui.interfaces.OnOpenTransactionListener
import com.example.walletapp.presentation.ui.models.TransactionLogs
import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.prefs.WalletManager

class HistoryBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentHistoryBottomSheetBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


    private lateinit var walletManager: WalletManager
    private lateinit var transactionList: ArrayList<TransactionLogs>

    private lateinit var detailAdapter: HistoryDetailAdapter

    private var nativeCurrency: String = ""

    private var transactionDataOthers: WalletTransactionResultOthers? = null

    companion object {
        fun newInstance(): HistoryBottomSheetFragment {
            val args = Bundle()
            val fragment = HistoryBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletManager = WalletManager(requireContext())
        // From API 33 (TIRAMISU) the typed getParcelable overload is used; older versions use the
        // untyped call and a cast. Both return null when the key is absent.
        transactionDataOthers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "WalletTransactionResultOthers", WalletTransactionResultOthers::class.java
            )
        } else {
            requireArguments().getParcelable("WalletTransactionResultOthers") as WalletTransactionResultOthers?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHistoryBottomSheetBinding.inflate(inflater, container, false)

        initBottomSheetBehavior()
        // Must run before the adapter is built, because both the adapter and getLogsList receive
        // this currency.
        nativeCurrency = walletManager.getCurrentChain().getCurrency(requireContext())
        init()

        // The adapter is attached only while the fragment has an activity. The activity is cast to
        // AppCompatActivity, so any other host throws ClassCastException. The !! on
        // transactionDataOthers throws if the argument was missing.
        activity?.let {
            val myLayoutManager = LinearLayoutManager(
                it, RecyclerView.VERTICAL, false
            )

            binding.recyclerView.layoutManager = myLayoutManager
            detailAdapter = HistoryDetailAdapter(
                it as AppCompatActivity,
                nativeCurrency,
                transactionDataOthers!!, object : OnOpenTransactionListener {
                    override fun onOpenBrowserIntent(transactionHash: String) {
                        openInTestNetInBrowser(
                            walletManager.getCurrentChain().getTransactionUrl(
                                transactionHash
                            )
                        )
                    }

                })
            binding.recyclerView.adapter = detailAdapter

            // The log list is built from the same parcelable and formatted with nativeCurrency.
            transactionList = transactionDataOthers!!.getLogsList(nativeCurrency)
            detailAdapter.setData(transactionList)
        }

        return binding.root
    }

    fun init() {
        binding.apply {
            setChainDrawable()
        }
    }

    /**
     * Loads the icon of the current network and bounds it to an 18sdp square. It throws if
     * getCurrentMyNetwork() or its network is null.
     */
    private fun setChainDrawable() {
        binding.apply {
            val drawable = ContextCompat.getDrawable(requireContext(), walletManager.getCurrentMyNetwork()!!.network!!.icon)
            drawable?.setBounds(
                0,
                0,
                resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt(),
                resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
            )
        }

    }

    /**
     * Keeps the sheet fully expanded and non-draggable, and skips the collapsed state. The 900px
     * peekHeight therefore never shows.
     */
    private fun initBottomSheetBehavior() {
        BottomSheetBehavior.from(binding.historyBottomSheet).apply {
            peekHeight = 900
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        BottomSheetBehavior.from(binding.historyBottomSheet)

        val params = binding.historyBottomSheet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Gives the sheet 90% of the screen height; for example, a 2400px screen gives (2400 *
        // 0.9).toInt() = 2160px.
        val height = (screenHeight * 0.9).toInt()

        params.height = height

        binding.historyBottomSheet.layoutParams = params

    }

    /**
     * An empty URL shows "Invalid URL" without launching anything. Any exception from parsing or
     * startActivity, such as no browser being installed, is shown as a toast instead of
     * propagating.
     */
    private fun openInTestNetInBrowser(testnetUrl: String) {
        try {
            if (testnetUrl.isNotEmpty()) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(testnetUrl))
                startActivity(browserIntent)
            } else {
                Toast.makeText(requireContext(), "Invalid URL", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Error opening URL: ${e.message}", Toast.LENGTH_SHORT)
                .show()
        }
    }

}
