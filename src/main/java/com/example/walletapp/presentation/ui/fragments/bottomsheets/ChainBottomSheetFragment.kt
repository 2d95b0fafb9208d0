/*
 * Shows a bottom sheet where the user picks the current chain from every Network value, with a
 * search box that narrows the list. onCreateView inflates the binding, sizes and expands the
 * sheet, and then runs init. init reads the stored chain from WalletManager, pushes it to the
 * shared ChainViewModel and marks it selected in the adapter. Each keystroke calls filter, which
 * swaps the adapter's array and toggles the empty-state layout. The save button writes the
 * adapter's selection to WalletManager and the view model, then dismisses.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.databinding.FragmentChainBottomSheetBinding
import com.example.walletapp.presentation.ui.adapters.ChainAdapter
import com.example.walletapp.viewmodel.ChainViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import java.util.Locale

class ChainBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentChainBottomSheetBinding? = null
    /**
     * Valid only while _binding is set; reading it before onCreateView assigns it throws.
     */
    private val binding get() = _binding!!
    private lateinit var chainAdapter: ChainAdapter
    /**
     * Scoped to the host activity, so other screens using the same activity see the networks saved
     * here.
     */
    val chainViewModel : ChainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChainBottomSheetBinding.inflate(inflater, container, false)
        // Both calls read binding, so they must come after the inflate above.
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.chainBottomSheet)

        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        // With dragging off and the state set to expanded, the sheet opens fully and cannot be
        // pulled down.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Calculate the height as 90% of the screen height
        val layoutParams = binding.chainBottomSheet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a 2000 px tall screen gives an 1800 px sheet.
        val desiredHeight = (screenHeight * 0.9).toInt()

        layoutParams.height = desiredHeight

        binding.chainBottomSheet.layoutParams = layoutParams
    }


    private fun init() {
        binding.chainRecyclerview.isNestedScrollingEnabled = false
        val walletManager = WalletManager(requireContext())
        val network = walletManager.getCurrentChain()
        // The stored chain reaches the view model as soon as the sheet opens, even if the user
        // closes it without saving.
        chainViewModel.saveNetwork(network)
        chainAdapter = ChainAdapter(Network.values())
        chainAdapter.setSelected(network)
        binding.chainRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.chainRecyclerview.adapter = chainAdapter
        binding.btnSaveSelectedChain.setOnClickListener {
            // With no selection, neither storage nor the view model changes, but the sheet still
            // dismisses.
            chainAdapter.getSelected()?.let {
                walletManager.setCurrentChain(it)
                chainViewModel.saveNetwork(it)
            }
            dismiss()
        }

        binding.searchViewSelectChain.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    filter(newText)
                }
                return false
            }
        })
    }

    private fun filter(text: String) {
        val filteredlist: ArrayList<Network> = ArrayList()
        for (item in Network.values()) {
            // Case-insensitive substring match on the resolved name resource, so an empty query
            // matches every network and restores the full list.
            if (getString(item.fullName).lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.ROOT))
            ) {
                filteredlist.add(item)
            }
        }
        chainAdapter.filterList(filteredlist.toTypedArray())
        if (filteredlist.isEmpty()) {
            binding.layoutNoDataFound.visibility = View.VISIBLE
        } else {
            binding.layoutNoDataFound.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance() =
            ChainBottomSheetFragment().apply {
                arguments = Bundle().apply {
                }
            }

    }
}
