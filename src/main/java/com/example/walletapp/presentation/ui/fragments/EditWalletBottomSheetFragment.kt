/*
 * Shows a bottom sheet that renames the wallet passed in through its arguments. newInstance stores
 * the MyWallet under "wallet", and onCreate reads it back. onCreateView inflates the layout, sizes
 * the sheet and wires up the views. A text watcher on the name field switches the update button
 * between its enabled and disabled looks. On tap, a changed, non-empty name is written into the
 * wallet, saved with WalletManager and passed to the activity-scoped EditWalletViewModel before
 * the sheet closes.
 */
package com.example.walletapp.presentation.ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.EditWalletBottomSheetBinding
import com.example.walletapp.viewmodel.EditWalletViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.model.MyWallet

class EditWalletBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: EditWalletBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var editWalletViewModel: EditWalletViewModel
    /**
     * Stays null when the fragment has no arguments, and init then leaves the name field and
     * avatar as inflated.
     */
    private var myWallet: MyWallet? = null
    private lateinit var walletName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // API 33 and later use the typed getParcelable overload, and older releases use the
            // deprecated untyped one; both read the key that newInstance writes.
            myWallet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("wallet", MyWallet::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("wallet")
            }
        }
    }

    companion object {
        /**
         * The "wallet" key must match the one onCreate reads, or the sheet opens with no wallet.
         */
        fun newInstance(myWallet: MyWallet): EditWalletBottomSheetFragment {
            val args = Bundle()
            args.putParcelable("wallet", myWallet)
            val fragment = EditWalletBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditWalletBottomSheetBinding.inflate(inflater, container, false)

        initBottomSheetBehavior()
        init()

        return binding.root
    }

    private fun init() {
        // Reads the field before the wallet's name is filled in below, so the first button state
        // comes from the layout's initial text.
        walletName = binding.mEditTextWalletName.text.toString()
        updateButtonState(walletName)
        val mainActivity = requireActivity()
        // Scoped to the activity, so any screen in that activity that asks the same way gets the
        // same instance.
        editWalletViewModel = ViewModelProvider(mainActivity).get(EditWalletViewModel::class.java)

        myWallet?.let {
            binding.mEditTextWalletName.setText(it.name)

            // If the image at imagePath fails to load, img_wallet_sample is shown instead.
            Glide.with(this)
                .load(it.imagePath)
                .error(R.drawable.img_wallet_sample)
                .into(binding.editAvatarImageViewSheet)
        }

        // The watcher is attached after setText, so filling in the name above does not pass
        // through updateButtonState; the state is refreshed from the filled-in name here.
        checkEditTextWatcher()
        updateButtonState(binding.mEditTextWalletName.text.toString())

        binding.btnUpdateWallet.setOnClickListener {
            val act = activity
            if (act != null) {
                val walletManager = WalletManager(act)
                val newName = binding.mEditTextWalletName.text.toString()
                val oldName = myWallet?.name

                // Only a non-empty name that differs from the current one is saved. For example,
                // renaming "Main" to "Main" or to "" saves nothing, but the sheet still closes. A
                // null old name is compared as the string "null".
                if (newName.isNotEmpty() && newName != oldName.toString()) {
                    // The wallet is changed in place first, so the WalletManager write and the
                    // view model update both see the new name.
                    myWallet!!.name = newName
                    walletManager.updateWalletName(myWallet!!)
                    editWalletViewModel.updateWallet(myWallet!!)
                }
            }

            // Runs whether or not anything was saved, including when the activity is already gone.
            dismiss()
        }
    }

    private fun checkEditTextWatcher() {
        binding.mEditTextWalletName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState(s.toString())
            }
        })
    }

    /**
     * Non-empty text enables the button with white text and the gradient background; empty text
     * disables it with grey text and the SDK's grey background.
     */
    private fun updateButtonState(text: String) {
        if (text.isNotEmpty()) {
            binding.btnUpdateWallet.isEnabled = true
            binding.btnUpdateWallet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.btnUpdateWallet.setBackgroundResource(R.drawable.btn_bg_with_gradient)
        } else {
            binding.btnUpdateWallet.isEnabled = false
            binding.btnUpdateWallet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.galbedex.wallet.sdk.R.color.dark_grey_text_color
                )
            )
            binding.btnUpdateWallet.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
        }
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetEditWallet)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.bottomSheetEditWallet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // The sheet takes 90% of the screen height in pixels; on a 2000 px display that is 2000 *
        // 0.9 = 1800 px, truncated by toInt.
        val desiredHeight = (screenHeight * 0.9).toInt()
        layoutParams.height = desiredHeight

        binding.bottomSheetEditWallet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view is destroyed, so binding must not be read after this
        // point.
        _binding = null
    }
}
