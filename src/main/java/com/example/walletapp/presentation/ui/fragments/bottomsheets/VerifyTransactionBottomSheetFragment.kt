/*
 * Shows a transaction-verification bottom sheet that opens fully expanded, cannot be dragged and
 * is sized to 90% of the screen height. onCreateView inflates the binding and sets the sheet's
 * size and state before wiring the confirm button.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.walletapp.databinding.FragmentVerifyTransactionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VerifyTransactionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds the inflated views. The binding getter throws if it is read before onCreateView sets
     * this.
     */
    private var _binding: FragmentVerifyTransactionBottomSheetBinding? = null
    private val binding
        get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentVerifyTransactionBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init()


        return binding.root
    }
    private fun init(){
        binding.btnConfirm.setOnClickListener {

        }
    }
    private fun initBottomSheetBehavior() {
        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior, so the layout must attach one to this view.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetVerifyTransaction)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.bottomSheetVerifyTransaction.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a screen 2,000 px high gives 1,800 px.
        val desiredHeight = (screenHeight * 0.9).toInt() // Set to 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetVerifyTransaction.layoutParams = layoutParams
    }
}
