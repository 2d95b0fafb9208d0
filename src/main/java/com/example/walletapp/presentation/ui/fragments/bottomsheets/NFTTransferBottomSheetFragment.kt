/*
 * Runs a bottom sheet that sends one NFT (ERC-721 or ERC-1155) to a receiver address that is
 * typed, pasted or scanned from a QR code. Each change of address or quantity goes through a 500
 * ms debouncer, which checks the address and asks the wallet SDK for a gas price, a gas limit and
 * encoded call data. updateUIWithGasEstimation stores these on the shared NFTModel and shows the
 * fee. Confirm opens the wallet authentication sheet, and its onVerifySuccess callback runs
 * transfer, which reads those stored values back. Transfer progress reaches the progress dialog
 * through a listener, and on success a transfer-successful sheet opens. onAttach requires the host
 * activity to implement OnTransferSuccessLauncher.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentNFTTransferBottomSheetBinding
import com.example.walletapp.presentation.ui.dialog.ProgressDialog
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.NFTModel
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.presentation.ui.view.MyToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.activities.backup.WalletAuthFragment
import com.galbedex.wallet.sdk.blockchain.BlockChainProcessExecutor
import com.galbedex.wallet.sdk.blockchain.OnBlockChainRequestListener
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.model.BlockChainHandler
import com.galbedex.wallet.sdk.utils.KeyboardUtils

import java.math.BigDecimal
import java.math.BigInteger
import java.net.SocketTimeoutException

import kotlinx.coroutines.Job

/**
 * Receives QR scan results, wallet authentication results and transfer-success callbacks, so child
 * sheets and the SDK report back to it.
 */
class NFTTransferBottomSheetFragment : BottomSheetDialogFragment(), OnQRCodeScanListener,
    OnWalletAuthSuccessListener, OnTransferSuccessLauncher{

    /**
     * Inflated in onCreateView; init and initBottomSheetBehavior run after that assignment, so
     * their binding reads are valid.
     */
    private lateinit var binding: FragmentNFTTransferBottomSheetBinding
    /**
     * Read from the arguments in onCreate and used with !! in many places, so it must be present.
     * Quantity, gas values and call data are written onto this same object and later read by
     * transfer.
     */
    private var nftModel: NFTModel? = null
    private var apiJob: Job? = null
    /**
     * The last receiver taken from paste, QR scan, the debouncer or confirm; on success it is
     * copied onto the transferred model.
     */
    private var toAddress: String =  ""
    /**
     * Host activity, assigned in onAttach after the interface check.
     */
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher
    /**
     * Fee in ether as text from the latest finished estimate. Every text change sets it back to
     * null, so confirm needs an estimate made for the current text.
     */
    private var gasEstimationCheck: String? = null

    /**
     * One dialog instance is reused for every transfer attempt of this sheet.
     */
    private val progressDialog = ProgressDialog.newInstance()

    /**
     * Runs on the main looper 500 ms after the last performAction. It needs network, reads the
     * address field as it is at that moment, and returns early on an invalid address. Otherwise it
     * shows both spinners, disables confirm and starts the contract-specific estimate. A null
     * tokenId, or a contractType outside the four spellings, starts no request.
     */
    private val apiDebouncer = Debouncer(500) {
        context?.let { mContext ->
            if (Utils.IsNetworkAvailable(mContext, true, true, false)) {
                apiJob?.cancel()
                toAddress = binding.txtToAddress.text.toString()
                if (!com.galbedex.wallet.sdk.utils.Utils.IsValidEthereumAddress2(toAddress)) {
                    activity?.let { act ->
                        MyToast.ShowSnackBar(
                            act,
                            "Please enter valid receiver address",
                            true
                        )
                    }
                    // This leaves only the context let block, so spinners and the confirm button
                    // keep their current state.
                    return@let
                }
                binding.progressFee.visibility = View.VISIBLE
                binding.progressBtn.visibility = View.VISIBLE
                binding.btnConfirmTransfer.isEnabled = false

                // Both spellings of each standard are accepted. The ERC-721 call takes the token
                // address before the tokenId, while the ERC-1155 call takes the tokenId first and
                // also passes the current quantity.
                when (nftModel!!.contractType) {
                    "ERC-721", "ERC721" -> {
                        // Handle ERC721

                        nftModel!!.tokenId?.let { tokenId ->
                            Wallet().fetchGasPriceLimit721(
                                mContext,
                                toAddress,
                                nftModel!!.tokenAddress.toString(),
                                tokenId,
                                viewLifecycleOwner.lifecycleScope
                            ) {
                                // The SDK callback gives Pair(gasPrice, gasLimit) and the encoded
                                // call, or null call data when the estimate fails.
                                gasEstimation, encodedFunction ->
                                updateUIWithGasEstimation(gasEstimation, encodedFunction)
                            }
                        }
                    }

                    "ERC1155", "ERC-1155" -> {
                        // Handle ERC1155
                        nftModel!!.tokenId?.let { tokenId ->
                            Wallet().fetchGasPriceLimit1155(
                                mContext,
                                toAddress,
                                tokenId,
                                nftModel!!.tokenAddress.toString(),
                                nftModel!!.quantity,
                                viewLifecycleOwner.lifecycleScope,
                            ) { gasEstimation, encodedFunction ->
                                updateUIWithGasEstimation(gasEstimation, encodedFunction)
                            }
                        }
                    }
                }
            }
        }
    }



    companion object {
        /**
         * Stores the model under "nftModel" in the arguments so that it survives fragment
         * recreation; onCreate reads the same key.
         */
        fun newInstance(nftModel: NFTModel) =
            NFTTransferBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("nftModel", nftModel)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        nftModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("nftModel", NFTModel::class.java)
        }else{
            requireArguments().getParcelable("nftModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the two setup calls below, because both touch views.
        binding = FragmentNFTTransferBottomSheetBinding.inflate(inflater, container, false)
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    /**
     * Confirm starts disabled and grey until the address field has text. The listeners set up here
     * feed toAddress and the debouncer.
     */
    private fun init() {
        binding.btnConfirmTransfer.isEnabled = false
        binding.btnConfirmTransfer.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
        binding.btnConfirmTransfer.setTextColor(ContextCompat.getColor(requireContext(), com.galbedex.wallet.sdk.R.color.dark_grey_text_color))
        checkEditTextWatcher()
        // Shows the tokenId; tapping it copies the shown text.
        binding.txtNftId.text = nftModel!!.tokenId
        binding.txtNftId.setOnClickListener {
            Utils.CopyToClipboard(requireActivity(),binding.txtNftId.text.toString(),"Copied")
        }
        // Glide shows a placeholder while the image loads and ic_no_nft_found if loading fails.
        Glide.with(binding.imgWallet)
            .load(nftModel!!.image)
            .placeholder(Utils.GetPlaceHolder(binding.imgWallet,-1))
            .error(R.drawable.ic_no_nft_found)
            .into(binding.imgWallet)
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.btnPaste.setOnClickListener {
            activity?.let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // With no clip, the safe call gives null and Kotlin's toString turns it into the
                // text "null", which fails validation and shows "Invalid Address".
                val pasteData =  clipboard.primaryClip?.getItemAt(0)?.text.toString()
                if(com.galbedex.wallet.sdk.utils.Utils.IsValidEthereumAddress2(pasteData)){
                    toAddress = pasteData
                    // setText fires afterTextChanged first, which clears gasEstimationCheck, and
                    // then a fresh estimate is scheduled.
                    binding.txtToAddress.setText(toAddress)
                    apiDebouncer.performAction()
                }else{
                    activity?.let { act ->
                        MyToast.ShowSnackBar(
                            act,
                            "Invalid Address",
                            true
                        )
                    }
                }
            }
        }
        binding.btnScan.setOnClickListener {
            // The tag check stops a double tap from stacking two scanners. The scanned text comes
            // back through onQRCodeReceived.
            if (childFragmentManager.findFragmentByTag("ScanQr") == null) {
                val scanQr = QRScannerBottomSheetFragment.newInstance(true)
                scanQr.show(childFragmentManager, "ScanQr")
            }
        }
        // An ERC-721 token is a single item, so the quantity row is hidden.
        if (nftModel!!.isERC721){
            binding.layoutNftQuantityTextView.visibility = View.GONE
        }
        // Quantity never goes below 1. Each real decrement re-estimates, because the ERC-1155 call
        // includes quantity. For example, at 2 a tap gives 1 and a new estimate; at 1 it stays 1
        // and no request is made.
        binding.btnMinus.setOnClickListener {
            if (binding.txtToAddress.text == null || binding.txtToAddress.text!!.isEmpty()){
                activity?.let { act ->
                    MyToast.ShowSnackBar(
                        act,
                        "Please enter receiver address",
                        true
                    )
                }
                return@setOnClickListener
            }else{
                nftModel?.let {
                    if (it.quantity  > 1){
                        it.quantity = it.quantity - 1
                        apiDebouncer.performAction()
                    }
                    binding.txtQuantity.setText(it.quantity.toString())
                }
            }
        }
        // Quantity is capped at totalQuantity converted with toInt. For example, with
        // totalQuantity 3 and quantity 2 a tap gives 3 and re-estimates; the next tap shows
        // "Maximum quantity reached".
        binding.btnAdd.setOnClickListener {
            if (binding.txtToAddress.text == null || binding.txtToAddress.text!!.isEmpty()){
                activity?.let { act ->
                    MyToast.ShowSnackBar(
                        act,
                        "Please enter receiver address",
                        true
                    )
                }
                return@setOnClickListener
            }
            nftModel?.let {
                binding.txtQuantity.setText("0")
                if (it.totalQuantity != null){
                    val maxQuantity = it.totalQuantity!!.toInt()
                    if (it.quantity < maxQuantity){
                        it.quantity = it.quantity + 1
                        apiDebouncer.performAction()
                    }else{
                        activity?.let { act ->
                            MyToast.ShowSnackBar(
                                act,
                                "Maximum quantity reached",
                                true
                            )
                        }
                    }
                    binding.txtQuantity.setText(it.quantity.toString())
                }
            }
        }
        // Confirm checks network and address again, because the button is enabled on any non-empty
        // text, not only on a valid address.
        binding.btnConfirmTransfer.setOnClickListener {
            if (Utils.IsNetworkAvailable(requireContext(), true, true, false)) {
                toAddress = binding.txtToAddress.text.toString()
                if (!com.galbedex.wallet.sdk.utils.Utils.IsValidEthereumAddress2(toAddress)) {
                    activity?.let { act ->
                        MyToast.ShowSnackBar(
                            act,
                            getString(R.string.please_enter_valid_receiver_address),
                            true
                        )
                    }
                    return@setOnClickListener
                }else{
                    // A null gasEstimationCheck means no estimate has finished for this receiver
                    // yet, so the tap starts one instead of opening authentication.
                    if (gasEstimationCheck == null){
                        apiDebouncer.performAction()
                        return@setOnClickListener
                    }
                    // The current network must be set, or !! throws; it is handed to the
                    // authentication sheet.
                    val currentActiveNetwork = WalletManager(requireContext()).currentMyNetwork!!
                    val authLauncher = WalletAuthFragment.newInstance(currentActiveNetwork)
                    // The tag guard keeps repeated taps from opening a second authentication
                    // sheet.
                    if (childFragmentManager.findFragmentByTag("authLauncher") == null) {
                        authLauncher.show(childFragmentManager, "authLauncher")
                    }
                    binding.progressFee.visibility = View.GONE
                    binding.progressBtn.visibility = View.GONE
                }
            }
        }
    }

    private fun checkEditTextWatcher() {
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
        binding.txtToAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The estimate and call data were made for the previous receiver.
                gasEstimationCheck = null
                updateButtonState()
            }
        })
    }

    /**
     * Enables confirm and its gradient style whenever the field has any text, and greys it out
     * when the field is empty. Address validity is checked later by the debouncer and the confirm
     * handler.
     */
    private fun updateButtonState() {
        val toAddress = binding.txtToAddress.text.toString()
        val shouldEnabled = !(toAddress.isNullOrEmpty())
        if (shouldEnabled) {
            binding.btnConfirmTransfer.isEnabled = true
            binding.btnConfirmTransfer.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnConfirmTransfer.setBackgroundResource(R.drawable.btn_bg_with_gradient)
        } else {
            binding.btnConfirmTransfer.isEnabled = false
            binding.btnConfirmTransfer.setTextColor(ContextCompat.getColor(requireContext(), com.galbedex.wallet.sdk.R.color.dark_grey_text_color))
            binding.btnConfirmTransfer.setBackgroundResource(com.galbedex.wallet.sdk.R.drawable.btn_dark_grey_bg_wallet)
        }
    }

    /**
     * Called from the SDK estimate callback. UI work is posted to the view so it runs on the main
     * thread; if the view is gone, view is null and the UI updates are skipped.
     */
    internal fun updateUIWithGasEstimation(
        gasEstimation: Pair<BigInteger, BigInteger>,
        encodedFunction: String?
    ) {
        // A null call data means the estimate failed: the spinners stop and confirm stays off.
        if (encodedFunction == null) {
            view?.post {
                binding.progressFee.visibility = View.GONE
                binding.progressBtn.visibility = View.GONE
            }
            return
        }
        val gasPrice = gasEstimation.first
        val gasLimit = gasEstimation.second
        // Fee in wei is gasPrice times gasLimit, then divided by 10^18 for ether. For example,
        // 20,000,000,000 × 100,000 = 2,000,000,000,000,000 wei, which gives 0.002. Dividing by a
        // power of ten always ends, so this divide without a scale does not throw.
        val gasFees = gasPrice.multiply(gasLimit)
        val gasFeesBigDecimal = gasFees.toBigDecimal()
        val gasFeesEther = gasFeesBigDecimal.divide(BigDecimal.TEN.pow(18))
        
        nftModel?.let {
            // These are stored on the shared model so transfer can give them to BlockChainHandler.
            // They are written outside the post, on the callback's thread.
            it.setGasPrice(gasPrice.toString())
            it.setGasLimit(gasLimit.toString())
            it.setDataToken(encodedFunction)
        }

        view?.post {
            binding.txtGasFee.text = gasFeesEther.toString()
            // Set inside the post, so confirm passes its null check only once the fee is on
            // screen. The button is enabled here without changing its style.
            gasEstimationCheck = gasFeesEther.toString()
            binding.progressFee.visibility = View.GONE
            binding.progressBtn.visibility = View.GONE
            binding.btnConfirmTransfer.isEnabled = true
        }
    }

    /**
     * Builds the transaction from the stored call data and gas values and sends it through the
     * SDK. The current wallet and network must both be set, or !! throws.
     */
    private fun transfer(keystoreHelper: BaseEncryptHelper, receiverAccount: String){
        val prefs = WalletManager(requireContext())
        val currentWallet = prefs.currentWallet!!
        val currentActiveNetwork = prefs.currentMyNetwork!!
        val blockChainHandler = BlockChainHandler(
            keystoreHelper,
            currentWallet,
            currentActiveNetwork,
            data = nftModel?.nftDataTokenValue,
            gasLimit = nftModel?.nftGasLimitValue,
            gasPrice = nftModel?.nftGasPriceValue,
            receiverAccount=receiverAccount
        )
        KeyboardUtils.hideKeyboard(binding.btnConfirmTransfer)
        progressDialog.isCancelable = false
        // The transaction removes the reused dialog before show adds it again, so it is not added
        // twice.
        progressDialog.show(childFragmentManager.beginTransaction().remove(progressDialog), "CustomDialog")
        BlockChainProcessExecutor().transferNFT(
            requireContext(),
            blockChainHandler,
            nftModel!!,
            object : OnBlockChainRequestListener {
            // Transaction-history errors are not acted on here.
            override fun onTransactionHistoryError() {
            }

            // The SDK may call back off the main thread. A destroyed activity ends the callback
            // early, and the rest runs on the UI thread, where exceptions are caught.
            override fun onStatusUpdate(status: Int, message: String?, nftModelData: Any?) {
                activity?.let { act ->
                    if (act.isDestroyed) {
                        return
                    }
                }
                activity?.runOnUiThread {
                    try {
                        // Only the started, failed and success statuses are acted on; any other
                        // status is ignored.
                        when (status) {
                            OnBlockChainRequestListener.NFT_TRANSFER_STARTED -> {
                                progressDialog.updateMessage("Transferring NFT")
                            }

                            OnBlockChainRequestListener.NFT_TRANSFER_FAILED -> {
                                progressDialog.dismissLoader()
                                // Failure closes the loader and this sheet; no message is shown in
                                // this branch.
                                dismiss()
                            }
                            OnBlockChainRequestListener.NFT_TRANSFER_SUCCESS -> {
                                progressDialog.updateMessage("Success")
                                progressDialog.dismissLoader()
                                (nftModelData as NFTModel).apply {
                                    transactionHash = message
                                    // The qualified this is needed because inside apply a bare
                                    // toAddress refers to the model's own property.
                                    toAddress = this@NFTTransferBottomSheetFragment.toAddress
                                }
                                // The tag guard keeps repeated success callbacks from opening a
                                // second success sheet.
                                if (childFragmentManager.findFragmentByTag("NFTTransferSuccessfulBottomSheetFragment") == null) {
                                    val nftTransferSuccessfulBottomSheetFragment =
                                        NFTTransferSuccessfulBottomSheetFragment.newInstance(
                                            nftModelData
                                        )
                                    nftTransferSuccessfulBottomSheetFragment.show(
                                        childFragmentManager,
                                        "NFTTransferSuccessfulBottomSheetFragment"
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTraceToString()
                    }
                }
            }
            // Closes the loader, then shows the timeout text for a SocketTimeoutException or any
            // error containing "timeout", and the raw error text otherwise.
            override fun onError(error: String, errorDetail: String?, exception: Exception?, throwable: Throwable?) {
                activity?.let { act ->
                    if (act.isDestroyed) {
                        return
                    }
                }
                activity?.runOnUiThread {
                    try {
                        progressDialog.dismissLoader()

                        activity?.let { act ->
                            if (exception is SocketTimeoutException || error.contains("timeout")) {
                                val apiTimeOutMessage =
                                    getString(R.string.api_socket_timeout_exception)

                                MyToast.ShowSnackBar(act, apiTimeOutMessage, true)
                            } else {
                                MyToast.ShowSnackBar(act, error.toString(), true)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        })
    }
    /**
     * Pins the sheet open: it cannot be dragged, skips the collapsed state and is sized to 90% of
     * the screen height. For example, a 2400 px screen gives 2160 px.
     */
    private fun initBottomSheetBehavior() {
        binding.bottomSheetNftTransfer.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.peekHeight = 900
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = binding.bottomSheetNftTransfer.layoutParams
            val displayMetrics = resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            val desiredHeight = (screenHeight * 0.9).toInt()
            layoutParams.height = desiredHeight
            binding.bottomSheetNftTransfer.layoutParams = layoutParams
        }
    }

    /**
     * The scanned text is taken as the address; setText clears the old estimate and the debouncer
     * checks the address before estimating.
     */
    override fun onQRCodeReceived(result: String) {
        toAddress = result
        binding.txtToAddress.setText(toAddress)
        apiDebouncer.performAction()
    }

    /**
     * Runs only after the authentication sheet verifies the user, and gives it the unlocked
     * keystore helper.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        // The NFT's tokenAddress is what transfer passes as the receiverAccount of
        // BlockChainHandler: transferNFT sends the call to it.
        transfer(keystoreHelper, nftModel!!.tokenAddress!!)
    }

    override fun onVerifyFailed() {
        TODO("Not yet implemented")
    }

    /**
     * Each performAction removes the pending runnable and posts a new one, so only the last call
     * in a burst runs. For example, calls at 0, 200 and 400 ms lead to one run at 900 ms. The
     * action runs on the main thread, so it may touch views.
     */
    class Debouncer(private val delayMillis: Long, private val action: () -> Unit) {
        private val handler = Handler(Looper.getMainLooper())
        private var runnable: Runnable? = null

        fun performAction() {
            runnable?.let { handler.removeCallbacks(it) }
            runnable = Runnable { action() }
            handler.postDelayed(runnable!!, delayMillis)
        }
    }

    /**
     * Throws IllegalArgumentException during attach if the host activity does not implement
     * OnTransferSuccessLauncher.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity.also {
            if (it !is OnTransferSuccessLauncher){
                throw IllegalArgumentException(
                    "Must implement OnTransferSuccessLauncher"
                )
            }
            onTransferSuccessLauncher = activity as OnTransferSuccessLauncher
        }
    }

    /**
     * Closes this sheet and passes null to the host, so the tokenDataModel argument is not
     * forwarded.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        dismiss()
        onTransferSuccessLauncher.onTransferSuccess(null)
    }
}
