/*
 * Shows a confirmation bottom sheet for sending a coin or token. It estimates the gas fee, asks
 * the wallet SDK to authenticate the user, then submits the transfer. The model arrives through
 * newInstance arguments and is read in onCreate. onCreateView builds the UI and starts the fee
 * estimate, which stores gas price, limit and encoded data on the shared tokenDataModel and
 * enables the confirm button. Confirm opens WalletAuthFragment as a child; onVerifySuccess then
 * calls transfer, which picks transferCoin or transferToken. A success status shows the success
 * sheet as a child, and onTransferSuccess dismisses this sheet and forwards the result to the
 * parent fragment.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentSendTokenConfirmTransactionBottomSheetBinding
import com.example.walletapp.presentation.ui.dialog.ProgressDialog
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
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
import java.math.BigInteger
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendTokenConfirmTransactionBottomSheetFragment() : BottomSheetDialogFragment(),
    OnWalletAuthSuccessListener, OnTransferSuccessLauncher {

    /**
     * Holds the parcel read in onCreate. The fee estimate fills in its gas fields, and transfer
     * reads them back. Most uses unwrap it with !!, so it must be non-null once the view exists.
     */
    private var tokenDataModel: TokenResultModel?= null
    private lateinit var walletManager: WalletManager
    private var _binding: FragmentSendTokenConfirmTransactionBottomSheetBinding? = null
    /**
     * Valid only while _binding is set; reading it before onCreateView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds the latest fee-estimate coroutine so a new estimate can cancel the previous one before
     * starting.
     */
    private var apiJob: Job? = null
    /**
     * Set in onAttach from the parent fragment; onTransferSuccess forwards results to it.
     */
    private lateinit var onTransferSuccessLauncher: OnTransferSuccessLauncher

    /**
     * Created together with the fragment and reused for every transfer attempt; it is shown in
     * transfer and dismissed by the listener callbacks.
     */
    val progressDialog: ProgressDialog = ProgressDialog.newInstance()

    companion object {
        // Puts the model into the arguments Bundle under "tokenDataModel", the same key onCreate
        // reads, so it survives fragment recreation.
        fun newInstance(tokenDataModel: TokenResultModel): SendTokenConfirmTransactionBottomSheetFragment {
            val args = Bundle()
            args.putParcelable("tokenDataModel", tokenDataModel)
            val fragment = SendTokenConfirmTransactionBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("UseKtx")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and higher, the typed getParcelable overload is used. Older versions fall back
        // to the untyped call.
        tokenDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("tokenDataModel", TokenResultModel::class.java)
        } else {
            requireArguments().getParcelable("tokenDataModel")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSendTokenConfirmTransactionBottomSheetBinding.inflate(inflater, container, false)
        // Must be assigned before init, which reads walletManager.currentMyNetwork right away.
        walletManager = WalletManager(binding.root.context)
        init()
        initBottomSheetBehavior()
        // Starts the first fee estimate as soon as the view is built. Until it finishes, the
        // confirm button stays disabled.
        apiDebouncer.performAction()
        return binding.root
    }

    private fun init() {
        // Requires a current network with a non-null network entry. Otherwise the !! throws while
        // the view is being created.
        val myNetwork = walletManager.currentMyNetwork!!
        val network = myNetwork.network
        val icon = ContextCompat.getDrawable(requireContext(), network!!.icon)

        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size. The same drawable instance is shared by both text views.
        icon?.setBounds(
            0,
            0,
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt(),
            resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
        )
        binding.mTextViewApproveTransaction.setCompoundDrawables(icon, null, null, null)
        binding.mTextViewSelectedChain.setCompoundDrawables(icon, null, null, null)

        binding.mTextViewSelectedChain.text = tokenDataModel!!.SYMBOL
        binding.txtAmountToTransfer.text = tokenDataModel!!.getSendingAmountWithCoin()
        binding.txtSenderAccount.text = myNetwork.walletAddress
        binding.txtReceiverAccount.text = tokenDataModel!!.receiverAccount
        // Left blank until the estimate callback writes either a fee or an error message.
        binding.txtGasFee.text = ""

        binding.lLayoutHorizontalFrom.setOnClickListener {
            Utils.CopyToClipboard(requireActivity(), myNetwork.walletAddress.toString(), "Copied")
        }

        binding.lLayoutHorizontalTo.setOnClickListener {
            Utils.CopyToClipboard(
                requireActivity(),
                tokenDataModel!!.receiverAccount.toString(),
                "Copied"
            )
        }

        binding.btnConfirmTransfer.setOnClickListener {
            // With no model there is nothing to send, so tapping confirm only retries the
            // estimate.
            if (tokenDataModel == null) {
                apiDebouncer.performAction()
                return@setOnClickListener
            }

            // The tag check stops a double tap from stacking two auth dialogs. After the user
            // verifies, onVerifySuccess receives the keystore helper.
            if (childFragmentManager.findFragmentByTag("WalletAuthFragment") == null) {
                val prefs = WalletManager(requireContext())
                val authFrag = WalletAuthFragment.newInstance(prefs.currentMyNetwork!!)
                authFrag.show(childFragmentManager, "WalletAuthFragment")
            }
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.backButton.setOnClickListener { dismiss() }
    }

    /**
     * Passes 500L and the estimate block to NFTTransferBottomSheetFragment.Debouncer, and
     * onCreateView and the confirm button trigger it through performAction. The block does nothing
     * if the fragment has no context or the network check fails.
     */
    private val apiDebouncer = NFTTransferBottomSheetFragment.Debouncer(500L) {
        context?.let {
            if (Utils.IsNetworkAvailable(it, true,true,false)) {
                val progressBar = binding.progressFee
                val progressBarBtn = binding.progressBtn
                progressBar.visibility = View.VISIBLE
                progressBarBtn.visibility = View.VISIBLE
                // The button stays disabled until updateGasEstimationUI turns it back on. This
                // keeps confirm from running without gas values.
                binding.btnConfirmTransfer.isEnabled = false

                apiJob?.cancel()

                // Runs in the view lifecycle scope, so destroying the view cancels the job. If no
                // view lifecycle owner is published yet, the ?. chain yields null and nothing is
                // launched.
                apiJob = viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.IO) {
                    try {
                        val prefs = WalletManager(requireContext())
                        val currentChain = prefs.currentChain
                        val currentWallet = prefs.currentWallet
                        val myNetwork = currentWallet?.getCurrentNetwork(currentChain.chainId)

                        val wallet = Wallet()
                        // If sendingAmount is null, no estimate is requested and the callback
                        // never runs. An empty TOKEN is sent as a null contract address, as for a
                        // plain coin transfer.
                        tokenDataModel?.sendingAmount?.let { sendingAmount ->
                            wallet.fetchGasPriceLimitEstimation(
                                context = requireContext(),
                                amount = sendingAmount,
                                myWalletAddress = myNetwork?.walletAddress ?: "",
                                contractAddress = if (tokenDataModel?.TOKEN.isNullOrEmpty()) null else tokenDataModel?.TOKEN,
                                toAddress = tokenDataModel?.receiverAccount, viewLifecycleOwner.lifecycleScope
                            ) { gasPriceLimit, encodedFunction, errorMessage ->
                                if (errorMessage != null) {
                                    Toast.makeText(
                                        requireContext(),
                                        errorMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    binding.txtGasFee.text = errorMessage
                                    binding.txtGasFee.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_red_color))
                                    hideLoaderAndEnableButton()
                                } else {
                                    updateGasEstimationUI(gasPriceLimit, encodedFunction)
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Rethrowing keeps coroutine cancellation, for example from
                        // apiJob.cancel(), from showing up as a fee error.
                        if (e is CancellationException) throw e
                        Log.e("SendTokenConfirm", e.stackTraceToString())
                        // A child coroutine on Main updates the views, because this catch block
                        // runs on the IO dispatcher.
                        launch(Dispatchers.Main) {
                            binding.txtGasFee.text = e.message ?: e.toString()
                            binding.txtGasFee.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_red_color))
                            hideLoaderAndEnableButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides both progress indicators on the error paths and leaves the confirm button disabled, so
     * confirm stays off after a failed estimate.
     */
    private fun hideLoaderAndEnableButton() {
        binding.progressFee.visibility = View.GONE
        binding.progressBtn.visibility = View.GONE
        binding.btnConfirmTransfer.isEnabled = false
    }

    /**
     * The pair is read as (price, limit). For example, a price of 20,000,000,000 and a limit of
     * 21,000 multiply to 420,000,000,000,000. The price and limit are stored on tokenDataModel as
     * decimal strings, together with the encoded function, before confirm is re-enabled.
     */
    private fun updateGasEstimationUI(gasPriceLimit: Pair<BigInteger, BigInteger>, encodedFunction: String?) {
        val (gasPrice, gasLimit) = gasPriceLimit
        val gasFees = gasPrice.multiply(gasLimit)

        if (gasFees != null) {
            tokenDataModel?.apply {
                this.setGasPrice(gasPrice.toString())
                this.setGasLimit(gasLimit.toString())
                this.setDataToken(encodedFunction)
            }
        }

        // The displayed fee comes from the SDK's GetCalculatedGasPrice, not from the gasFees
        // product above.
        val calculatedFee = com.galbedex.wallet.sdk.utils.Utils.GetCalculatedGasPrice(gasPrice, gasLimit)
        binding.txtGasFee.text = calculatedFee.toString()

        binding.progressFee.visibility = View.GONE
        binding.progressBtn.visibility = View.GONE
        binding.btnConfirmTransfer.isEnabled = true
    }

    /**
     * Called only from onVerifySuccess. It needs a current wallet, a current network and a
     * non-null tokenDataModel, and each !! throws otherwise.
     */
    private fun transfer(keystoreHelper: BaseEncryptHelper) {
        context?.let {
            val prefs = WalletManager(it)
            val currentWallet = prefs.currentWallet!!
            val currentNetwork = prefs.currentMyNetwork!!

            // The handler carries the encoded data, gas limit and gas price from the model, plus
            // the TOKEN contract and the receiver.
            val blockChainHandler = BlockChainHandler(keystoreHelper, currentWallet, currentNetwork, tokenDataModel?.dataTokenValue, tokenDataModel?.gasLimitValue, tokenDataModel?.gasPriceValue,
                tokenDataModel!!.TOKEN, tokenDataModel!!.receiverAccount)

            // The blocking progress dialog stays up until a listener callback calls dismissLoader.
            progressDialog.show(childFragmentManager, false)
            progressDialog.updateMessage("Transferring Funds")
            KeyboardUtils.hideKeyboard(binding.btnConfirmTransfer)


            // Only an explicit true uses the coin path; a null or false isCoin sends as a token.
            if (tokenDataModel!!.isCoin == true) {
                transferCoin(it, blockChainHandler, tokenDataModel!!)
            } else {
                transferToken(blockChainHandler, tokenDataModel!!)
            }
        }
    }

    private fun transferToken(blockChainHandler: BlockChainHandler, tokenResultModel: TokenResultModel) {
        val blockchainProcessExecutor = BlockChainProcessExecutor()
        context?.let {
            blockchainProcessExecutor.transferCustomTokens(
                it, blockChainHandler,
                tokenResultModel,
                object : OnBlockChainRequestListener {
                    // Each callback first checks that the activity still exists and is not
                    // destroyed. It then posts to the UI thread, since it touches the progress
                    // dialog and childFragmentManager.
                    override fun onStatusUpdate(status: Int, message: String?, data: Any?) {
                        activity?.let {
                            if(it.isDestroyed){
                                return
                            }

                            it.runOnUiThread {
                                when (status) {
                                    // Token transfer succeeded; message holds the transaction hash
                                    8 -> {
                                        progressDialog.dismissLoader()
                                        // The cast throws ClassCastException if the SDK sends
                                        // anything other than a TokenResultModel for this status.
                                        // Storing the hash on that object lets the success sheet
                                        // show it.
                                        val currentTokenDataModel = data as TokenResultModel
                                        currentTokenDataModel.transactionHash = message

                                        // The tag check ensures only one success sheet is shown,
                                        // even if the success status arrives more than once.
                                        if(childFragmentManager.findFragmentByTag("SendTokenTransactionSuccessFulBottomSheetFragment") == null) {
                                            val sendTokenTransactionSuccessFulBottomSheetFragment =
                                                SendTokenTransactionSuccessFulBottomSheetFragment.newInstance(
                                                    currentTokenDataModel
                                                )
                                            sendTokenTransactionSuccessFulBottomSheetFragment.show(
                                                childFragmentManager,
                                                "SendTokenTransactionSuccessFulBottomSheetFragment"
                                            )
                                        }

                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    // The token path ignores this callback, so the progress dialog is not
                    // dismissed here.
                    override fun onTransactionHistoryError() {
                    }

                    override fun onError(
                        error: String,
                        errorDetail: String?,
                        exception: Exception?,
                        throwable: Throwable?
                    ) {
                        activity?.let {
                            if(it.isDestroyed){
                                return
                            }

                            it.runOnUiThread {
                                progressDialog.dismissLoader()
                                // A timeout is recognized by a SocketTimeoutException or by the
                                // case-sensitive text "timeout" in error. Timeouts show the
                                // localized timeout string; anything else shows the raw error
                                // text.
                                if (exception is SocketTimeoutException || error.contains("timeout")) {
                                    MyToast.ShowSnackBar(
                                        it,
                                        getString(R.string.api_socket_timeout_exception),
                                        true
                                    )
                                } else {
                                    MyToast.ShowSnackBar(
                                        it,
                                        error,
                                        true
                                    )
                                }
                            }
                        }
                    }
                })
        }
    }
    /**
     * Unlike the token path, this sets amountToTransfer on the handler before submitting. It reads
     * sendingAmount from the field this.tokenDataModel, not from the parameter.
     */
    private fun transferCoin(context: Context, blockChainHandler: BlockChainHandler, tokenDataModel: TokenResultModel) {
        val blockchainProcessExecutor = BlockChainProcessExecutor()
        blockChainHandler.amountToTransfer = this.tokenDataModel!!.sendingAmount.toString()

        blockchainProcessExecutor.transferChain(context, blockChainHandler, tokenDataModel, object: OnBlockChainRequestListener {
            override fun onStatusUpdate(status: Int, message: String?, data: Any?) {
                activity?.let {
                    if(it.isDestroyed){
                        return
                    }

                    it.runOnUiThread {
                        // Statuses other than 7 and 8 fall through this when without any effect,
                        // so the progress dialog stays visible for them.
                        when (status) {
                            // Coin transfer failed
                            7 -> {
                                progressDialog.dismissLoader()
                                activity?.let { it1 ->
                                    MyToast.ShowSnackBar(
                                        it1,
                                        "Unable to transfer coins at this time. Please try again",
                                        true
                                    )
                                }
                            }

                            // Coin transfer succeeded; message holds the transaction hash
                            8 -> {
                                progressDialog.dismissLoader()
                                val currentTokenDataModel = data as TokenResultModel
                                currentTokenDataModel.transactionHash = message

                                if(childFragmentManager.findFragmentByTag("SendTokenTransactionSuccessFulBottomSheetFragment") == null) {
                                    val sendTokenTransactionSuccessFulBottomSheetFragment =
                                        SendTokenTransactionSuccessFulBottomSheetFragment.newInstance(
                                            currentTokenDataModel
                                        )
                                    sendTokenTransactionSuccessFulBottomSheetFragment.show(
                                        childFragmentManager,
                                        "SendTokenTransactionSuccessFulBottomSheetFragment"
                                    )
                                }
                            }
                        }
                    }
                }

            }

            // Unlike the token path, this dismisses the loader and shows a generic retry message.
            override fun onTransactionHistoryError() {
                activity?.let {
                    if(it.isDestroyed){
                        return
                    }

                    it.runOnUiThread {
                        progressDialog.dismissLoader()
                        activity?.let { it1 ->
                            MyToast.ShowSnackBar(
                                it1,
                                "Some error occurred while processing. Please try again",
                                true
                            )
                        }
                    }
                }
            }

            override fun onError(
                error: String,
                errorDetail: String?,
                exception: Exception?,
                throwable: Throwable?
            ) {
                activity?.let {
                    if(it.isDestroyed){
                        return
                    }

                    it.runOnUiThread {
                        progressDialog.dismissLoader()
                        // Uses the same timeout detection as the token path: the exception type or
                        // the substring "timeout" in error.
                        if (exception is SocketTimeoutException || error.contains("timeout")) {
                            MyToast.ShowSnackBar(
                                it,
                                getString(R.string.api_socket_timeout_exception),
                                true
                            )
                        } else {
                            MyToast.ShowSnackBar(
                                it,
                                error,
                                true
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the sheet fully expanded with collapsing skipped and dragging disabled, so it cannot
     * be swiped down. It is closed only through the cancel or back buttons or by dismiss.
     */
    private fun initBottomSheetBehavior() {

        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.confirmTransactionBottomSheet)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val bottomSheetLayoutParams = binding.confirmTransactionBottomSheet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The sheet takes 90% of the screen height; for example, a 2400-pixel screen gives a
        // 2160-pixel sheet.
        val desiredHeight = ((screenHeight * 0.90)).toInt()
        bottomSheetLayoutParams.height = desiredHeight
        binding.confirmTransactionBottomSheet.layoutParams = bottomSheetLayoutParams
    }

    /**
     * Called with the keystore helper after the user verifies in WalletAuthFragment, and it starts
     * the transfer with it.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        transfer(keystoreHelper)
    }

    /**
     * A failed verification does nothing here. The sheet stays open and confirm can be tapped
     * again.
     */
    override fun onVerifyFailed() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a parent fragment implementing OnTransferSuccessLauncher; attaching
        // under anything else throws IllegalArgumentException.
        if(parentFragment !is OnTransferSuccessLauncher) {
            throw IllegalArgumentException("Must Implement OnTransferSuccessLauncher")
        }
        onTransferSuccessLauncher = parentFragment as OnTransferSuccessLauncher
    }

    /**
     * Closes this sheet first and then passes the model on to the parent launcher.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        dismiss()
        onTransferSuccessLauncher.onTransferSuccess(tokenDataModel)
    }

}
