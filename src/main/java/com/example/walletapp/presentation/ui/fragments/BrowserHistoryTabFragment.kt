/*
 * Shows the stored browser history as a list, reading it from SharedPref and reloading whenever
 * the activity-scoped view model's history LiveData changes. onCreateView inflates the binding and
 * calls init, which builds the adapter, sets up the RecyclerView and the observer, and toggles the
 * empty-state views. Clear-all goes through a confirmation dialog that wipes both stored histories
 * and pushes an empty model through the view model. Per-row menu taps open a popup to copy or
 * delete an entry, and row taps are forwarded to the parent BrowserFragment.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.R
import com.example.walletapp.databinding.EditWalletDialogBoxBinding
import com.example.walletapp.databinding.FragmentHistoryBrowserTabBinding
import com.example.walletapp.presentation.ui.adapters.BrowserHistoryAdapter
import com.example.walletapp.presentation.ui.interfaces.BrowserHistoryItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel
import com.example.walletapp.presentation.ui.utils.SelectionClearingScrollListener
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.viewmodel.BrowserHistoryViewModel
import com.google.android.material.textview.MaterialTextView

class BrowserHistoryTabFragment : Fragment(), BrowserHistoryItemClickListener,
    OnItemClickListener<BrowserHistoryDataModel> {

    // View Binding
    private var _binding: FragmentHistoryBrowserTabBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it may only be read while the
     * view exists.
     */
    private val binding
        get() = _binding!!

    // View Model
    private val browserHistoryViewModel by activityViewModels<BrowserHistoryViewModel>()

    // Adapter
    private lateinit var browserHistoryAdapter: BrowserHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHistoryBrowserTabBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy; any later binding access throws
        // until the view is recreated.
        _binding = null
    }

    private fun init() {
        // Runs before the adapter exists, which works because it only reads SharedPref and the
        // binding.
        checkHistoryList()
        browserHistoryAdapter = BrowserHistoryAdapter(
            requireContext(), this, SharedPref.getBrowseHistory(requireContext()),
            this, this
        )
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.browseHistoryRecyclerview.layoutManager = linearLayoutManager
        // With no item animator, setData and removeItem changes show up without animation.
        binding.browseHistoryRecyclerview.itemAnimator = null
        binding.browseHistoryRecyclerview.addOnScrollListener(
            SelectionClearingScrollListener(
                browserHistoryAdapter
            )
        )
        binding.browseHistoryRecyclerview.adapter = browserHistoryAdapter

        // Observe the history data
        browserHistoryViewModel.historyLiveData.observe(viewLifecycleOwner) { _ ->
            // Reload the stored history into the adapter
            browserHistoryAdapter.setData(SharedPref.getBrowseHistory(requireContext()))
            checkHistoryList()
        }

        binding.mTextViewClearAll.setOnClickListener {
            showDialogBox()
        }
    }

    private fun checkHistoryList() {
        // Emptiness is judged from storage, not from the adapter's current items.
        if (SharedPref.getBrowseHistory(requireContext()).isEmpty()) {
            // INVISIBLE keeps the button's layout space, while the empty image uses GONE when
            // hidden.
            binding.mTextViewClearAll.visibility = View.INVISIBLE
            binding.imageNothingToShow.visibility = View.VISIBLE
        } else {
            binding.mTextViewClearAll.visibility = View.VISIBLE
            binding.imageNothingToShow.visibility = View.GONE
        }
    }

    private fun showDialogBox() {
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        // This local binding shadows the fragment's binding property, so inside this method it
        // refers to the dialog layout.
        val binding = EditWalletDialogBoxBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)

        // The edit-wallet dialog layout is reused here, with its texts replaced for the
        // clear-history prompt.
        binding.mTextViewTitle.text = getString(R.string.clear_browsing_history_dialog_title)
        binding.mTextViewDescription.text = getString(R.string.dialog_description_clear_history)
        binding.btnRemoveIt.text = getString(R.string.clear_all)

        binding.btnRemoveIt.setOnClickListener {
            SharedPref.clearBrowseHistory(requireContext())
            SharedPref.clearBrowseFavHistory(requireContext())
            // Setting an empty model notifies every observer of the view model, including this
            // fragment's own, which then re-reads the now-empty storage.
            browserHistoryViewModel.historyLiveData.value = BrowserHistoryDataModel()
            checkHistoryList()
            browserHistoryAdapter.setData(ArrayList())
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun historyItemClick(position: Int, imageMenu: ImageView, anchorView: View) {
        openPopUp(position, imageMenu, anchorView)
    }

    private fun openPopUp(position: Int, imageMenu: ImageView, anchorView: View) {
        val popupWindow = PopupWindow(requireContext())
        val popupView = layoutInflater.inflate(
            R.layout.pop_layout_browse_history, requireView() as ViewGroup, false
        )
        popupWindow.contentView = popupView
        val textViewCopyLink = popupView.findViewById<MaterialTextView>(R.id.mCopyLink)
        val textViewDelete = popupView.findViewById<MaterialTextView>(R.id.mDeleteItem)

        textViewCopyLink.setOnClickListener {
            browserHistoryAdapter.clearSelection()
            activity?.run {
                Utils.CopyToClipboard(
                    this, browserHistoryAdapter.getItem(position).browseWebsiteUrl.toString(),
                    "Copied"
                )
            }
            popupWindow.dismiss()
        }
        textViewDelete.setOnClickListener {
            // Adapter and storage are both changed at the same index, captured when the popup
            // opened, so the two lists must stay in the same order.
            browserHistoryAdapter.removeItem(position)
            SharedPref.removeItemFromBrowseHistory(requireContext(), position)
            browserHistoryAdapter.clearSelection()
            Toast.makeText(
                requireContext(), "Deleted", Toast.LENGTH_SHORT
            ).show()
            popupWindow.dismiss()
            checkHistoryList()
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        // On a touch outside, the popup closes, the row is rebound and selection cleared;
        // returning false lets the popup still process the event itself.
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss()
                browserHistoryAdapter.notifyItemChanged(position)
                browserHistoryAdapter.clearSelection()
            }
            false
        }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Measuring first makes measuredWidth available before the popup is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Right-aligns the popup with the anchor, e.g. anchor at x 900 with width 48 and popup
        // width 200 gives x 748; y 500 with height 48 gives 548, just below it.
        val x = location[0] + anchorView.width - popupWindow.contentView.measuredWidth
        val y = location[1] + anchorView.height
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * requireParentFragment throws without a parent, and the cast fails unless that parent is a
     * BrowserFragment.
     */
    override fun onItemClick(position: Int, data: BrowserHistoryDataModel) {
        (requireParentFragment() as BrowserFragment).onChildTabItemClick(data)
    }


}
