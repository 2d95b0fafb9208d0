/*
 * Confirms a completed token transfer by showing the amount, coin, transaction hash and the sender
 * and receiver addresses from a TokenResultModel passed in through the arguments. onAttach finds
 * the callback owner, onCreate reads the model from the arguments, and onCreateView fills the
 * views. Android runs these in that order, so the listener and model are both set before init
 * reads them. Either tapping the save button or cancelling the sheet reports the same model back
 * through OnTransferSuccessLauncher.onTransferSuccess.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.walletapp.databinding.FragmentSendTokenTransactionSuccessFulBottomSheetBinding
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.prefs.WalletManager

class SendTokenTransactionSuccessFulBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSendTokenTransactionSuccessFulBottomSheetBinding? = null
    private val binding
        get() = _binding!!
    private var tokenDataModel: TokenResultModel? = null
    /**
     * Set in onAttach, which runs before any other callback here reads it.
     */
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 (TIRAMISU) and later, the class-typed getParcelable overload is used. Older
        // versions fall back to the untyped call. requireArguments throws if the fragment was not
        // built through newInstance or given other arguments.
        tokenDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("tokenDataModel", TokenResultModel::class.java)
        } else {
            requireArguments().getParcelable("tokenDataModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSendTokenTransactionSuccessFulBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        init()
        initBottomSheetBehavior()

        return binding.root
    }

    /**
     * Cancelling the sheet, for example with Back, reports success just as the save button does,
     * so the caller is notified on both ways out.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onTransferSuccessLauncher.onTransferSuccess(tokenDataModel!!)
    }
    private fun init()
    {
        binding.apply {
            // The sender address shown is the current network's wallet address, not a field of the
            // token model.
            val myNetwork = WalletManager(requireContext()).getCurrentMyNetwork()
            txtAmountSent.text = tokenDataModel!!.getSendingAmountWithCoin()
            transactionAddress.text = tokenDataModel!!.transactionHash.toString()
            fromAddress.text = myNetwork!!.walletAddress
            toAddress.text = tokenDataModel!!.receiverAccount.toString()
            sentTokenAmountValue.text = tokenDataModel!!.getAmount()
            sentTokenAmountCurrency.text = tokenDataModel!!.getCoin()
            // Tapping the hash copies it to the clipboard with the "Copied" message.
            transactionAddress.setOnClickListener {
                Utils.Companion.CopyToClipboard(requireActivity(),
                    tokenDataModel!!.transactionHash.toString(), "Copied")
            }

            btnSaveTransaction.setOnClickListener {
                // dismiss() does not trigger onCancel, so this path calls the listener itself,
                // once.
                dismiss()
                onTransferSuccessLauncher.onTransferSuccess(tokenDataModel!!)
            }
        }
    }
    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetSendTokenTransferedSuccessfully)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.bottomSheetSendTokenTransferedSuccessfully.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a screen 2,000 px high gives 1,800 px.
        val desiredHeight = (screenHeight * 0.9).toInt() // Set to 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetSendTokenTransferedSuccessfully.layoutParams = layoutParams
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first and the parent fragment second. If neither implements
        // the interface, attaching throws IllegalArgumentException.
        onTransferSuccessLauncher = if (activity is OnTransferSuccessLauncher)
            activity as OnTransferSuccessLauncher
        else if (parentFragment is OnTransferSuccessLauncher)
            parentFragment as OnTransferSuccessLauncher
        else
            throw IllegalArgumentException("Must Implement OnTransferSuccessLauncher")
    }
    companion object {
        const val TAG = "SendTokenTransactionSuccessFulBottomSheetFragment"
        fun newInstance(tokenDataModel: TokenResultModel): SendTokenTransactionSuccessFulBottomSheetFragment {
            val bundle = Bundle()
            // Stored under the key "tokenDataModel", which onCreate reads back with the same key.
            bundle.putParcelable("tokenDataModel", tokenDataModel)
            val fragment = SendTokenTransactionSuccessFulBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
