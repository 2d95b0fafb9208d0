/*
 * Shows a full-height, non-draggable bottom sheet that summarizes a finished NFT transfer:
 * transaction hash, sender, recipient, token id, quantity and gas fee. The NFTModel goes into the
 * arguments bundle in newInstance, is read back in onCreate and fills the views in onCreateView.
 * onAttach requires the parent fragment to implement OnTransferSuccessLauncher, and both the save
 * button and a cancel call its onTransferSuccess(null). Tapping the hash or either address copies
 * it to the clipboard.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.example.walletapp.databinding.FragmentNFTTransferSuccessfullBottomSheetBinding
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.NFTModel
import com.example.walletapp.presentation.ui.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager

class NFTTransferSuccessfulBottomSheetFragment : BottomSheetDialogFragment()
{
    companion object {
        const val TAG = "NFTTransferSuccessfulBottomSheetFragment"

        // Argument key for the transferred NFT
        private const val ARG_NFTMODEL = "nftModel"
        /**
         * The model goes into arguments rather than a field, so the framework restores it when the
         * fragment is recreated.
         */
        fun newInstance(nftModel : NFTModel) = NFTTransferSuccessfulBottomSheetFragment().apply {
            arguments = bundleOf (
                ARG_NFTMODEL to nftModel
            )
        }
    }

    private var _binding: FragmentNFTTransferSuccessfullBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var nftModel: NFTModel? = null
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the argument value
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload, while older versions use the untyped one
            // with a cast. A missing key leaves nftModel null, and init then fails on its first
            // !!.
            nftModel =
                requireArguments().getParcelable(ARG_NFTMODEL, NFTModel::class.java)
        } else {
            nftModel = requireArguments().getParcelable(ARG_NFTMODEL) as NFTModel?
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap reports the same null result as the save button.
        onTransferSuccessLauncher.onTransferSuccess(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNFTTransferSuccessfullBottomSheetBinding.inflate(inflater, container, false)
        // Both helpers read binding, so they must run after inflate.
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    private fun  initBottomSheetBehavior(){
        val behavior = BottomSheetBehavior.from(binding.bottomSheetNftTransferedSuccessfully)

        // With skipCollapsed and dragging disabled, the sheet opens expanded and stays there.
        // peekHeight is in pixels.
        behavior.peekHeight = 900
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        behavior.state = BottomSheetBehavior.STATE_EXPANDED


        val layoutParams = binding.bottomSheetNftTransferedSuccessfully.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a 2400 px tall screen gives 2160 px.
        val desiredHeight = (screenHeight * 0.9).toInt() // 90% of the screen height
        layoutParams.height = desiredHeight
        binding.bottomSheetNftTransferedSuccessfully.layoutParams = layoutParams

    }

    private fun init() {
        // The chain saved in WalletManager supplies the currency label used for the fee below.
        val currentChain: Network = WalletManager(binding.fromTransHash.context).currentChain

        // Every !! here throws NullPointerException if arguments held no model. The gas price and
        // limit below must also be non-null.
        binding.fromTransHash.text = nftModel!!.transactionHash
        binding.fromAddress.text = nftModel!!.ownerOf
        binding.toAddress.text = nftModel!!.toAddress
        binding.nftId.text = nftModel!!.tokenId
        binding.txtQuantity.text = nftModel!!.quantity.toString()
        // Shows the fee (gas price times limit, in the chain's coin), a space, then the current chain's currency in upper case.
        binding.txtGasFee.text = com.galbedex.wallet.sdk.utils.Utils.GetCalculatedGasPriceHistory(nftModel!!.nftGasPriceValue!!, nftModel!!.nftGasLimitValue!!).toString()+ " " + currentChain.getCurrency(binding.fromTransHash.context).uppercase()

        binding.fromTransHash.setOnClickListener {
            Utils.CopyToClipboard(requireActivity(), nftModel!!.transactionHash.toString(), nftModel!!.transactionHash.toString())
        }

        binding.fromAddress.setOnClickListener {
            Utils.CopyToClipboard(requireActivity(), nftModel!!.ownerOf.toString(), nftModel!!.ownerOf.toString())
        }

        binding.toAddress.setOnClickListener {
            Utils.CopyToClipboard(requireActivity(), nftModel!!.toAddress.toString(), nftModel!!.toAddress.toString())
        }

        binding.btnSave.setOnClickListener {
            // The sheet dismisses itself first, then notifies the parent.
            dismiss()
            onTransferSuccessLauncher.onTransferSuccess(null)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a parent fragment is checked, so showing this sheet straight from an activity
        // throws at attach.
        if (parentFragment !is OnTransferSuccessLauncher) throw IllegalArgumentException("Must implement OnTransferSuccessLauncher")
        onTransferSuccessLauncher = parentFragment as OnTransferSuccessLauncher
    }

}
