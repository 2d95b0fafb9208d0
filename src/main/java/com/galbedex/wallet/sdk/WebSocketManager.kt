/*
 * Turns WalletConnect wallet events into in-app work: a session proposal is answered by building
 * approved namespaces from the proposal and approving it, and a session request is parsed into
 * either a Transaction or a SignMessageContainer. That object is sent as a package-scoped
 * broadcast to the receiver registered in initializeWebSocket. Transaction requests first go
 * through a gas estimate fetched over Retrofit, which writes gas values or an error text back into
 * the model. Each request's id and topic are kept on the instance, so didApproveTrans,
 * didApproveTranString and didDeclineTrans reply to whichever request arrived last. The companion
 * holds process-wide state (wallet address, approve amount, selected topic, the shared instance)
 * and helpers that call a contract through web3j to tell a token from an NFT; initializeWebSocket
 * must run before any event is handled, and a request must have arrived before any reply method is
 * called.
 */
package com.galbedex.wallet.sdk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.Gson
import com.galbedex.wallet.sdk.blockchain.OnBlockChainRequestListener
import com.galbedex.wallet.sdk.content.data.Transaction
import com.galbedex.wallet.sdk.core.TokenERC20
import com.galbedex.wallet.sdk.core.WCBinanceOrderSignature
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.keySharedPreference.InfuraKeyPreferenceObject
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import com.galbedex.wallet.sdk.listener.BlockChainTransactionProcessorListener
import com.galbedex.wallet.sdk.listener.WebConnectionStatusListener
import com.galbedex.wallet.sdk.listener.WebTimeoutErrorListener
import com.galbedex.wallet.sdk.model.GasEstimationWallet
import com.galbedex.wallet.sdk.model.SignMessageContainer
import com.galbedex.wallet.sdk.model.TransactionResponseHandler
import com.galbedex.wallet.sdk.retrofit.APIServiceWallet
import com.galbedex.wallet.sdk.retrofit.RetrofitHelperWallet
import com.galbedex.wallet.sdk.utils.Status
import com.galbedex.wallet.sdk.utils.network.NetworkHandler
import com.galbedex.wallet.sdk.web.listener.OnWalletSessionListener
import com.galbedex.wallet.sdk.web.listener.OnWebsocketErrorListener
import com.galbedex.wallet.sdk.web.socket.SocketModel
import com.galbedex.wallet.sdk.web.utils.WCDelegate
import com.walletconnect.android.internal.common.exception.CannotFindSequenceForTopic
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import java.math.BigInteger
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.exceptions.ContractCallException
import retrofit2.Response

/**
 * getInstance hands out one lazily created instance; the request fields below belong to the
 * instance, while the wallet address, approve amount and selected topic live in the companion and
 * are shared across all instances.
 */
class WebSocketManager {

    /**
     * Topic of the most recent session request; each new request overwrites it, and the reply
     * methods read it with !!, so replying before any request arrived throws NullPointerException.
     */
    private var sessionTopic: String? = null
    /**
     * JSON-RPC id of that same most recent request; it is set together with sessionTopic in
     * onSessionRequest, before the request is dispatched, so the two always describe one request.
     */
    private var sessionRequestId: Long? = null

    /**
     * Undoes the registration made in initializeWebSocket; Android throws IllegalArgumentException
     * if this receiver was not registered on myApplication.
     */
    fun removeReceiver(myApplication: Application, processBroadcastReceiver: BroadcastReceiver){
        myApplication.unregisterReceiver(processBroadcastReceiver)
    }
    /**
     * Registers the caller's receiver for ACTION_WEB_SOCKET_DATA_RECIVER and installs the session
     * listener on WCDelegate; after this, parsed requests reach processBroadcastReceiver as
     * broadcasts carrying either a "transaction" or a "signMessageContainer" extra.
     */
    fun initializeWebSocket(context: Context, myApplication: Application, processBroadcastReceiver: BroadcastReceiver, webWalletConnectionListener: WebConnectionStatusListener,
    webTimeoutErrorListener: WebTimeoutErrorListener) {
        // The filter uses the same action string that processString and processJsonObject put on
        // their intents, so those broadcasts match it.
        val IntentFilter = IntentFilter(Companion.ACTION_WEB_SOCKET_DATA_RECIVER)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; together with setPackage on
        // the outgoing intents, the data stays inside this package.
        myApplication.registerReceiver(processBroadcastReceiver, IntentFilter, Context.RECEIVER_NOT_EXPORTED)
        WCDelegate.initialize(object : OnWalletSessionListener {
            // Connection state changes are ignored; status is reported only on proposal, on the
            // approval result and on delete.
            override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {
            }

            // CONNECTING is reported right away; CONNECTED or FAILED_CONNECT follows from approve,
            // which starts a coroutine and returns at once.
            override fun onSessionProposal(wcEvent: Wallet.Model.SessionProposal) {
                webWalletConnectionListener.walletConnectionStatus(Status.CONNECTING)
                approve(myApplication, wcEvent, webWalletConnectionListener)
            }

            // Any exception thrown synchronously in this handler ends in the catch below, which
            // answers the dApp with -32603. This covers JSON parsing, a chain id without a
            // separator and a missing wallet. Work that processJsonObject starts on a coroutine is
            // outside this try.
            override fun onSessionRequest(wcEvent: Wallet.Model.SessionRequest) {
                try {
                    val topic = wcEvent.topic
                    val peerMetaData = wcEvent.peerMetaData
                    val icon = peerMetaData?.icons?.firstOrNull()
                    val peerName = wcEvent.peerMetaData?.name
                    val requestID = wcEvent.request.id.toString()
                    val params = wcEvent.request.params
                    val chain = wcEvent.chainId
                    val method = wcEvent.request.method
                    val pendingRequests =
                        Web3Wallet.getPendingListOfSessionRequests(wcEvent.topic)
                    pendingRequests.isEmpty()
                    // params is the raw JSON-RPC params text; JSONArray throws if it is not an
                    // array, which leads to the error response.
                    val paramsObject = JSONArray(params)
                    // Stored before dispatch so that the reply methods, which the app calls later,
                    // know which request and topic to answer.
                    sessionRequestId = wcEvent.request.id
                    sessionTopic = topic

                    // Only the first parameter object carrying a 'data' field is inspected
                    for (i in 0 until paramsObject.length()) {
                        // optJSONObject returns null for entries that are not objects, so plain
                        // string params such as those of personal_sign are passed over here.
                        val dataObject = paramsObject.optJSONObject(i)
                        if (dataObject != null && dataObject.has("data")) {
                            val dataValue = dataObject.getString("data")
                            // The first 10 characters are "0x" plus the 8 hex digits of the 4-byte
                            // function selector.
                            val methodBytes = dataValue.take(10)

                            if (methodBytes == "0x095ea7b3") { // Approve for approving access for spending
                                // Only outputParameters matter here: they serve as the decode
                                // template of an address followed by a uint256. The input list is
                                // empty because nothing is encoded.
                                val approveFunction = Function(
                                    /* name = */ "approve",
                                    /* inputParameters = */ emptyList(),
                                    /* outputParameters = */ listOf(
                                        TypeReference.create(Address::class.java),
                                        TypeReference.create(Uint256::class.java)
                                    )
                                )

                                // Decode the data
                                val slicedDataValue = dataValue.substring(10)
                                // Example: data made of "0x095ea7b3", then 64 hex digits for the
                                // spender and 64 for the amount, leaves 128 hex digits after
                                // substring(10); these decode into [Address, Uint256].
                                val decodedData = FunctionReturnDecoder.decode(
                                    slicedDataValue,
                                    approveFunction.outputParameters
                                )

                                // Shorter data yields fewer values, so the amount is not set and
                                // the companion keeps whatever amount an earlier request stored.
                                if (decodedData.size >= 2) {
                                    val amount = decodedData[1].value as BigInteger
                                    setApprove_transaction_amount(amount)
                                }
                            }

                            // The loop stops at the first object with a "data" field whether or
                            // not its selector matched.
                            break
                        }
                    }

                    // The part after the colon is kept, so "eip155:137" gives "137". A chain
                    // without ":", or a null chain (which becomes "null"), makes [1] throw, and
                    // that ends in the error response.
                    var chainId = chain.toString().split(":")[1]

                    when (method) {
                        "eth_sendTransaction" -> {
                            // Signing and sending share one path; the method string travels inside
                            // the Transaction so the receiver can tell them apart.
                            processJsonObject(context, myApplication, chainId, method, paramsObject.getJSONObject(0))
                        }
                        "eth_signTransaction" -> {
                            processJsonObject(context, myApplication, chainId, method, paramsObject.getJSONObject(0))
                        }
                        "personal_sign" -> {
                            // The first parameter that is not an address is the message to sign
                            for (i in 0 until paramsObject.length()) {
                                // The message and an address may come in either order, so the
                                // first entry that is not a 40-hex-digit address is taken as the
                                // message. A message that is itself 40 hex digits is passed over
                                // as an address. If every entry looks like an address, nothing is
                                // broadcast and no reply is sent.
                                val mString = paramsObject.getString(i)
                                if (isStringIsAddress(mString) == false){
                                    // icon and peerName may be null; toString then yields the text
                                    // "null".
                                    val signMessageContainer = SignMessageContainer(
                                        method = "personal_sign",
                                        messageToSign = paramsObject.getString(i),
                                        icon = icon.toString(),
                                        title = peerName.toString(),
                                        chain = chainId
                                    )
                                    processString(myApplication, signMessageContainer)
                                    break
                                }
                            }
                        }
                        "eth_signTypedData_v4" -> {
                            // The typed data is read from index 1, following an [address,
                            // typedData] order; an object there is passed on as its JSON text.
                            val signMessageContainer = SignMessageContainer(
                                method = "eth_signTypedData_v4",
                                messageToSign = paramsObject.get(1).toString(),
                                icon = icon.toString(),
                                title = peerName.toString(),
                                chain = chainId
                            )
                            processString(myApplication, signMessageContainer)
                        }

                        else -> {
                            // Any other method is treated like a transaction built from the first
                            // param, which must be a JSON object or getJSONObject throws.
                            processJsonObject(context, myApplication, chainId, method, paramsObject.getJSONObject(0))
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Answers the failed request with JSON-RPC code -32603, using the event's own
                    // topic and id rather than the stored fields; the outcome of this reply is not
                    // reported.
                    Web3Wallet.respondSessionRequest(
                        Wallet.Params.SessionRequestResponse(
                            sessionTopic = wcEvent.topic,
                            jsonRpcResponse = Wallet.Model.JsonRpcResponse.JsonRpcError(
                                id = wcEvent.request.id,
                                code = -32603,
                                message = "Internal error"
                            )
                        ),
                        onSuccess = {
                        },
                        onError = { error ->
                        }
                    )
                }
            }

            // Only the status is reported; the stored request id and topic are not cleared.
            override fun onSessionDelete(wcEvent: Wallet.Model.SessionDelete) {
                webWalletConnectionListener.walletConnectionStatus(Status.DISCONNECTED)
            }
        })
    }
    /**
     * Example: "0x" followed by 40 hex digits returns true, while 39 or 41 digits return false.
     * Mixed case passes because no checksum is checked, and only a lowercase "0x" prefix is
     * removed.
     */
    fun isStringIsAddress(hexValue: String): Boolean {
        // Remove the "0x" prefix if present
        val cleanedHexValue = hexValue.removePrefix("0x")

        // Check if the cleaned hex value has the expected length for an Ethereum address
        if (cleanedHexValue.length == 40) {
            // Check if the string contains only valid hex characters (0-9, a-f, A-F)
            val regex = Regex("[0-9a-fA-F]+")
            return regex.matches(cleanedHexValue)
        }
        return false
    }
    /**
     * Records the wallet address for the current chain (not the request's chain) in the companion,
     * then broadcasts the message container for the app to show and sign.
     */
    private fun processString(myApplication: Application, signMessageContainer: SignMessageContainer) {
        val mWalletManager = WalletManager(myApplication)
        val myWallet = mWalletManager.currentWallet
        val network = mWalletManager.currentChain
        val chainId = network.chainId
        // A missing current wallet makes !! throw; because this runs inside onSessionRequest's
        // try, the dApp then gets the -32603 reply.
        myWalletAddress =
            myWallet!!.getCurrentNetwork(chainId).walletAddress
        val broadcastIntent: Intent = Intent().setAction(ACTION_WEB_SOCKET_DATA_RECIVER)
        // setPackage limits delivery to receivers in this app.
        broadcastIntent.setPackage(myApplication.packageName)
        // The container travels as an intent extra, so SignMessageContainer is Parcelable or
        // Serializable for this putExtra overload to apply.
        broadcastIntent.putExtra("signMessageContainer", signMessageContainer)
        myApplication.sendBroadcast(broadcastIntent)

    }
    /**
     * Runs on GlobalScope, so gas estimation and preference reads stay off the caller's thread. An
     * exception in here does not reach onSessionRequest's catch, so no error reply is sent for it.
     */
    private fun processJsonObject(context: Context, myApplication:Application, chainId: String, method: String, jsonObj: JSONObject) {
        GlobalScope.launch {
                val mWalletManager = WalletManager(myApplication)
                val myWallet = mWalletManager.currentWallet
                // Unlike processString, the network is looked up by the chain id taken from the
                // request.
                val network = mWalletManager.getChain(chainId)

                val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(context, network.chainId)
                var rpcURL : String?
                rpcURL = if (infuraKey.isNullOrEmpty()){
                    network.rpcUrl
                }else{
                    network.rpcUrl + infuraKey
                }

                // Stored in the companion so that getNonce can later query the transaction count
                // for this address.
                myWalletAddress =
                    myWallet!!.getCurrentNetwork(network.chainId).walletAddress
                val dataObject: String = jsonObj.toString()
                // Gson maps the transaction JSON onto SocketModel through its field declarations.
                val socketModel: SocketModel = Gson().fromJson(dataObject, SocketModel::class.java)
                // When call data is present, the amount is set to "0" before any estimation reads
                // it.
                if (socketModel.data.isNullOrEmpty() == false) {
                    socketModel.amount = "0"
                }
                // Without gas values from the dApp, the backend estimate is fetched.
                // getEstimatedGas suspends, so the fields read below already hold its result or
                // its errorIfAny.
                if (socketModel.isGasPriceLimitAvailable == false) {
                    getEstimatedGas(context, socketModel, network)
                }
                // When both gas price and max fees are present, an estimate is fetched as well and
                // maxFeePerGas is cleared afterwards; a model that also failed the check above is
                // estimated twice.
                if (socketModel.isGasPriceAndMaxFees == true) {
                    getEstimatedGas(context, socketModel, network)
                    socketModel.maxFeePerGas = null
                }

                // These are read after estimation, so they reflect whatever getEstimatedGas wrote
                // into the model.
                var gasPrice = socketModel.gasPrice
                var gasLimit = socketModel.gasLimit
                var toAddress = socketModel.toAddress
                var from = socketModel.from
                var value = socketModel.value
                var data = socketModel.data
                var maxPriorityFeePerGas = socketModel.maxPriorityFeePerGasValue
                var maxFeePerGas = socketModel.maxFeePerGasValue
                var errorIfAny = socketModel.errorIfAny

                // errorIfAny carries any estimation error along, so the receiver gets the
                // Transaction even when estimation failed.
                val mTransaction = Transaction(
                    method = method,
                    currency = null,
                    gasPrice = gasPrice,
                    gasLimit = gasLimit,
                    to = toAddress,
                    value = value,
                    data = data,
                    chainId = network.chainId,
                    maxFeePerGas = maxFeePerGas,
                    maxPriorityFeePerGas = maxPriorityFeePerGas,
                    nonce = BigInteger.ZERO,
                    errorIfAny = errorIfAny,
                    from = from
                )

                // Sent as a package-scoped broadcast like processString's, with the Transaction
                // under the "transaction" extra.
                val broadcastIntent: Intent =
                    Intent().setAction(ACTION_WEB_SOCKET_DATA_RECIVER)
                broadcastIntent.setPackage(myApplication.packageName)
                broadcastIntent.putExtra("transaction", mTransaction)
                myApplication.sendBroadcast(broadcastIntent)
        }
    }
    /**
     * Blocks the calling thread on the node request, so it must not run on the main thread;
     * sendAsync().get() wraps request failures in ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getNonce(mContext: Context): BigInteger {
        var nonce: BigInteger? = null
        val mWalletManager = WalletManager(mContext)
        val network = mWalletManager.currentChain
        // The node URL is the current chain's rpcUrl with the decrypted key appended directly when
        // one exists, or the bare rpcUrl otherwise.
        val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, network.chainId)
        var rpcURL : String?
        rpcURL = if (infuraKey.isNullOrEmpty()){
            mWalletManager.currentChain.rpcUrl
        }else{
            mWalletManager.currentChain.rpcUrl + infuraKey
        }
        val client = Web3j.build(HttpService(rpcURL))
        // myWalletAddress must already be set by approve, processString or processJsonObject, or
        // !! throws. PENDING counts pending transactions too, so a second send made before the
        // first is mined gets the next nonce.
        val ethGetTransactionCount = client.ethGetTransactionCount(
            HexUtils.withPrefixLowerCase(myWalletAddress!!), DefaultBlockParameterName.PENDING
        ).sendAsync().get()
        nonce = ethGetTransactionCount.transactionCount
        return nonce!!
    }
    private suspend fun getEstimatedGas(context: Context, socketModel: SocketModel, network: Network) {
        var amountInEther : String? = null
        // Data starting with the same selector that isSignatureMatchMakePayment checks is
        // estimated with the value in ether; any other transaction uses the amount text.
        if (socketModel.data!= null && socketModel.data!!.startsWith("0x06bfc45a")) {
            amountInEther = socketModel.valueAsEtherString
        }else{
            amountInEther = socketModel.amountAsString
        }
        // chainId comes from the Network, while from and to become the text "null" when absent;
        // the model is passed along so results are written back into this SocketModel.
        getEstimatedGas(context, network.chainId.toString(), socketModel.data, socketModel.from.toString(), socketModel.toAddress.toString(), amountInEther, socketModel)
    }

    /**
     * Public entry for an already built Transaction: it estimates with the transaction's value
     * text and writes gasLimit, gasPrice and errorIfAny into it.
     */
    suspend fun getEstimatedGas(context: Context, transaction: Transaction) {
        val amount = transaction.valueString
        getEstimatedGas(context, transaction.chainId.toString(), transaction.data, transaction.from.toString(), transaction.to.toString(), amount, transaction)
    }
    /**
     * Writes results into model: the estimated fields for a SocketModel, gasLimit and gasPrice for
     * a Transaction, and nothing for any other type. Success clears errorIfAny, failure sets it,
     * and nothing is thrown to the caller.
     */
    private suspend fun getEstimatedGas(context: Context, chainId: String, data: String?, from: String?, to: String?, amount: String? = null, model: Any?) {

        try {
            // chainId.toInt() throws for a non-numeric id; like every failure in this try, it ends
            // up as errorIfAny.
            val api =
                RetrofitHelperWallet.getInstanceWithResult(chainId.toInt())
            val apiService = api.create(APIServiceWallet::class.java)
            val token = SharedPreferencesHelper.getAuthToken(context)
            // Without a stored auth token no request is made; the null response then makes !!
            // below throw, and the outer catch turns that into errorIfAny.
            val gasEstimationBodyResponse: Response<GasEstimationWallet>? = if (token != null) {
                apiService.tokenGasEstimation(token, chainId, data, from, to, amount)
            }else{
                null
            }
            if (gasEstimationBodyResponse!!.isSuccessful) {
                val gasEstimation = gasEstimationBodyResponse.body()
                // A successful reply with an empty body writes nothing, so errorIfAny keeps its
                // earlier value.
                if (gasEstimation != null) {
                    try {
                        when (model) {
                            is SocketModel -> {
                                model.gasLimitEstimated = (gasEstimation.gasLimitValue)
                                model.gasPriceEstimated = (gasEstimation.gasPriceValue)

                                model.errorIfAny = null
                            }
                            is Transaction -> {
                                model.gasLimit = (gasEstimation.gasLimitValue)
                                model.gasPrice = (gasEstimation.gasPriceValue)
                                model.errorIfAny = null
                            }
                        }

                    } catch (e: Exception) {
                        when (model) {
                            is SocketModel -> {
                                model.errorIfAny =
                                    NetworkHandler.GetHttpError(e)
                            }
                            is Transaction -> {
                                model.errorIfAny =
                                    NetworkHandler.GetHttpError(e)
                            }
                        }
                    }
                }
            }
            // For an error reply, the message is built from the error body and the HTTP status
            // code; with no error body the model is left unchanged.
            if (!gasEstimationBodyResponse.isSuccessful) {
                val errorMessage = gasEstimationBodyResponse.errorBody()
                if (errorMessage != null) {
                    when (model) {
                        is SocketModel -> {
                            model.errorIfAny = NetworkHandler.GetHttpError(
                                errorMessage,
                                gasEstimationBodyResponse.code()
                            ).errorMessage
                        }
                        is Transaction -> {
                            model.errorIfAny = NetworkHandler.GetHttpError(
                                errorMessage,
                                gasEstimationBodyResponse.code()
                            ).errorMessage
                        }
                    }

                }
            }

        }catch (ex: Exception) {
            ex.stackTraceToString()
            // Network, parsing and null failures all end here, turned into errorIfAny text by
            // NetworkHandler.
            when (model) {
                is SocketModel -> {
                    model.errorIfAny = NetworkHandler.GetHttpError(ex)
                }
                is Transaction -> {
                    model.errorIfAny = NetworkHandler.GetHttpError(ex)
                }
            }
        }


    }
    /**
     * Example: "0x06bfc45a" followed by arguments returns true; a string shorter than 10
     * characters is compared whole and returns false.
     */
    fun isSignatureMatchMakePayment(data: String): Boolean{
        val sign = data.take(10)
        return sign == "0x06bfc45a"
    }

    companion object{
        /**
         * Shared wallet address. It is set when a proposal is approved and when a request is
         * parsed, and cleared on a failed approval or a successful reject; getNonce depends on it.
         */
        private var myWalletAddress: String? = null
        /**
         * Amount decoded from the last approve call data; it is never cleared, so it may belong to
         * an earlier request.
         */
        private var approve_transaction_amount: BigInteger? = null
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private var instance:WebSocketManager? = null
        /**
         * Set to the proposal's pairing topic when approval succeeds and cleared when it fails.
         */
        private var selectedSessionTopic: String? = null
        fun getSelectedSessionTopic(): String? {
            return selectedSessionTopic
        }

        fun setSelectedSessionTopic(value: String?) {
            selectedSessionTopic = value
        }

        fun getApprove_transaction_amount(): BigInteger? {
            return approve_transaction_amount
        }

        fun setApprove_transaction_amount(value: BigInteger?) {
            approve_transaction_amount = value
        }

        fun getMyWalletAddress(): String? {
            return myWalletAddress
        }

        fun setMyWalletAddress(value: String?) {
            myWalletAddress = value
        }

        /**
         * Shared by the filter in initializeWebSocket and by every outgoing intent; a receiver
         * registered elsewhere must use the same action to get the data.
         */
        const val ACTION_WEB_SOCKET_DATA_RECIVER = "COM.MWAN.TRANSACTION.CONFIRMATION.RECEIVED"
        fun getInstance(): WebSocketManager {
            if (instance == null) {
                instance = WebSocketManager()
            }
            return instance!!
        }
        /**
         * True only for a CannotFindSequenceForTopic; null or any other throwable gives false.
         */
        fun IsCannotFindSequenceForTopicException(ex: Throwable?): Boolean {
            if (ex == null) {
                return false
            }
            return if (ex is CannotFindSequenceForTopic) {
                true
            } else false
        }

        /**
         * Reports through the listener, on a GlobalScope coroutine, whether a transfer log's
         * contract is a token (with symbol and decimals) or an NFT. position and value are passed
         * back unchanged so the caller can match each answer. If the private key is null or empty,
         * the listener is never called.
         */
        fun ProcessTransferEventlog(position:Int, mContext: Context, contractAddress: String, value: String, blockChainTransactionProcessorListener: BlockChainTransactionProcessorListener) {
            GlobalScope.launch{
                val mWalletManager = WalletManager(mContext)
                val chainId = mWalletManager.currentChain.chainId
                val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, chainId)
                var rpcURL : String?
                rpcURL = if (infuraKey.isNullOrEmpty()){
                    mWalletManager.currentChain.rpcUrl
                }else{
                    mWalletManager.currentChain.rpcUrl + infuraKey
                }
                val web3j = Web3j.build(HttpService(rpcURL))
                // The private key is decrypted only to build the Credentials needed to load the
                // contract wrapper.
                val privateKeyInBytes = mWalletManager.getCurrentWalletPrivateKeyDecryptedToBytes(mContext, PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
                if (privateKeyInBytes != null) {
                    if (privateKeyInBytes.isNotEmpty()) {
                        val credentials = Credentials.create(HexUtils.bytesToStringLowercase(privateKeyInBytes))

                        // A contract that answers decimals() and symbol() is treated as an ERC-20 token, anything else as an NFT
                        try {
                            val tokenERC20 = TokenERC20.load(contractAddress, web3j, credentials, BigInteger("20000000000"), BigInteger("5000000"))
                            val decimals = tokenERC20.decimals().send()
                            val symbol = tokenERC20.symbol().send()
                            // A null symbol makes !! throw, which the generic catch below reports
                            // as an NFT.
                            blockChainTransactionProcessorListener.isTokenTransfer(position, symbol!!, decimals.toInt(), value = value)
                        } catch (ex: ContractCallException) {
                            blockChainTransactionProcessorListener.isNftTransaction(position, value = value)
                        }catch (ex: Exception) {

                            blockChainTransactionProcessorListener.isNftTransaction(position, value = value)
                        }
                    }
                }
            }

        }
         /**
          * Same classification as ProcessTransferEventlog, but blocking and returning the result,
          * so it must run off the main thread. Failures before the try, such as key decryption,
          * reach the caller instead of becoming an NFT result.
          */
         fun ProcessTransferEventlogWithoutCorountine(position:Int, mContext: Context, contractAddress: String, value: String): TransactionResponseHandler {
            val mWalletManager = WalletManager(mContext)
            val chainId = mWalletManager.currentChain.chainId
            val infuraKey = InfuraKeyPreferenceObject.getDecryptedInfuraKey(mContext, chainId)
            var rpcURL : String?
            rpcURL = if (infuraKey.isNullOrEmpty()){
                mWalletManager.currentChain.rpcUrl
            }else{
                mWalletManager.currentChain.rpcUrl + infuraKey
            }
            val web3j = Web3j.build(HttpService(rpcURL))
            val privateKeyInBytes = mWalletManager.getCurrentWalletPrivateKeyDecryptedToBytes(mContext, PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY))
            val credentials = Credentials.create(HexUtils.bytesToStringLowercase(privateKeyInBytes))

            // A contract that answers decimals() and symbol() is treated as an ERC-20 token, anything else as an NFT
            try {
                val tokenERC20 = TokenERC20.load(contractAddress, web3j, credentials, BigInteger("20000000000"), BigInteger("5000000"))
                val decimals = tokenERC20.decimals().send()
                val symbol = tokenERC20.symbol().send()
                // Token result: symbol and decimals are filled in and isNftTransaction is false.
                return TransactionResponseHandler(position, null, symbol, decimals.toInt(), value = value, isNftTransaction = false)
            } catch (ex: ContractCallException) {
                // ContractCallException and every other exception both yield the NFT result
                // carrying position and value.
                return TransactionResponseHandler(position, value, isNftTransaction = true)
            }catch (ex: Exception) {
                return TransactionResponseHandler(position, value, isNftTransaction = true)
            }
        }
    }

    /**
     * Builds and approves the session namespaces on a coroutine. When the client reports no
     * pending proposals, nothing happens and the listener stays at CONNECTING.
     */
    internal fun approve(myApplication: Application, wcEvent: Wallet.Model.SessionProposal, webWalletConnectionListener: WebConnectionStatusListener){
        GlobalScope.launch {
                if (Web3Wallet.getSessionProposals().isNotEmpty()) {
                    val sessionProposal = wcEvent
                    val myWalletManager = WalletManager(myApplication)
                    val myWallet = myWalletManager.currentWallet
                    val network = myWalletManager.currentChain
                    val chainId = network.chainId
                    // Every approved chain gets the address of the current chain's network; !!
                    // throws inside the coroutine when there is no current wallet.
                    val walletAddress = myWallet!!.getCurrentNetwork(chainId).walletAddress
                    myWalletAddress = walletAddress

                    var defaultSelectedChain = ""

                    // Keys are collected required first, then optional, keeping first-seen order
                    // and dropping duplicates.
                    val namespacesKeysList = ArrayList<String>()
                    val requiredNameSpacesKeys = sessionProposal.requiredNamespaces.keys
                    for (key in requiredNameSpacesKeys) {
                        if (!namespacesKeysList.contains(key)) {
                            namespacesKeysList.add(key)
                        }
                    }

                    val optionalNameSpacesKeys = sessionProposal.optionalNamespaces.keys
                    for (key in optionalNameSpacesKeys) {
                        if (!namespacesKeysList.contains(key)) {
                            namespacesKeysList.add(key)
                        }
                    }

                    val approvedNamespacesList =
                        HashMap<String, Wallet.Model.Namespace.Session>()
                    for (key in namespacesKeysList) {
                        // A key may exist only among the required or only among the optional
                        // namespaces, so each lookup can be null and is skipped when empty.
                        val requestChainList = sessionProposal.requiredNamespaces[key]?.chains
                        val requestMethodsList = sessionProposal.requiredNamespaces[key]?.methods
                        val requestEventsList = sessionProposal.requiredNamespaces[key]?.events

                        val optionalChainList = sessionProposal.optionalNamespaces[key]?.chains
                        val optionalMethodsList = sessionProposal.optionalNamespaces[key]?.methods
                        val optionalEventsList = sessionProposal.optionalNamespaces[key]?.events

                        val chainList = ArrayList<String>()
                        val methodList = ArrayList<String>()
                        val eventList = ArrayList<String>()

                        // Lists are merged required first, then optional, without duplicates.
                        // Example: required chains [eip155:1] and optional [eip155:1, eip155:137]
                        // give [eip155:1, eip155:137].
                        if (!requestChainList.isNullOrEmpty()){
                            for (newData in requestChainList){
                                if (!chainList.contains(newData)){
                                    chainList.add(newData)
                                }
                            }
                        }
                        if (!requestMethodsList.isNullOrEmpty()){
                            for (newData in requestMethodsList){
                                if (!methodList.contains(newData)){
                                    methodList.add(newData)
                                }
                            }
                        }
                        if (!requestEventsList.isNullOrEmpty()){
                            for (newData in requestEventsList){
                                if (!eventList.contains(newData)){
                                    eventList.add(newData)
                                }
                            }
                        }


                        if (!optionalChainList.isNullOrEmpty()){
                            for (newData in optionalChainList){
                                if (!chainList.contains(newData)){
                                    chainList.add(newData)
                                }
                            }
                        }
                        if (!optionalMethodsList.isNullOrEmpty()){
                            for (newData in optionalMethodsList){
                                if (!methodList.contains(newData)){
                                    methodList.add(newData)
                                }
                            }
                        }
                        if (!optionalEventsList.isNullOrEmpty()){
                            for (newData in optionalEventsList){
                                if (!eventList.contains(newData)){
                                    eventList.add(newData)
                                }
                            }
                        }

                        if(defaultSelectedChain.isEmpty()){
                            if (chainList.size > 0){
                                defaultSelectedChain = chainList[0].split(":").last()
                            }else{
                                defaultSelectedChain = ""
                            }
                        }

                        // One account string per chain, e.g. chain eip155:137 with address 0xabc
                        // gives "eip155:137:0xabc".
                        val accountsListMainForThisChain = ArrayList<String>()
                        for (chainItem in chainList){
                            accountsListMainForThisChain.add("$chainItem:$walletAddress")
                        }



                        // A key is approved even when its chain list is empty.
                        approvedNamespacesList[key] = Wallet.Model.Namespace.Session(
                            chains = chainList,
                            accounts = accountsListMainForThisChain,
                            methods = methodList,
                            events = eventList
                        )

                    }
                    // Empty only when the proposal carried no namespace keys at all; the
                    // connection is then reported as failed without calling the client.
                    if (approvedNamespacesList.isEmpty()){
                        webWalletConnectionListener.walletConnectionStatus(Status.FAILED_CONNECT)
                        return@launch
                    }
                    // The client derives the final session namespaces from the proposal and the
                    // map built above.
                    val sessionNamespaces = Web3Wallet.generateApprovedNamespaces(sessionProposal, approvedNamespacesList)
                    // The proposer key is stored through WalletManager and read back for the
                    // approval; dismissIfMismatchChain reads the same stored key.
                    myWalletManager.addProposerPublicKey(sessionProposal.proposerPublicKey)
                    val approveProposal = Wallet.Params.SessionApprove(proposerPublicKey = myWalletManager.getProposerPublicKey()!!, namespaces = sessionNamespaces)
                    Web3Wallet.approveSession(approveProposal,
                        onSuccess = {
                            try {
                                // The pairing topic, not a session topic, is kept as the selected
                                // topic; CONNECTED carries the wallet's own address as
                                // dAppAddress.
                                selectedSessionTopic = wcEvent.pairingTopic
                                webWalletConnectionListener.walletConnectionStatus(
                                    Status.CONNECTED,
                                    dAppAddress = myWalletAddress
                                )
                            }catch (e: Exception){
                                e.stackTraceToString()

                            }
                        },
                        onError = { error ->
                            try {
                                // Failure clears the shared address and topic before reporting
                                // FAILED_CONNECT.
                                myWalletAddress = null
                                selectedSessionTopic = null
                                webWalletConnectionListener.walletConnectionStatus(
                                    Status.FAILED_CONNECT
                                )
                            }catch (e: Exception){
                                e.stackTraceToString()
                            }

                        }
                    )
                }
        }
    }

    /**
     * Rejects the proposal whose proposer key was stored last, with a fixed reason text; !! throws
     * if no key was stored. Only a successful reject clears the shared address.
     */
    fun dismissIfMismatchChain(mContext: Context) {
        val mWalletManager = WalletManager(mContext)
        val rejectParams = Wallet.Params.SessionReject(
            proposerPublicKey = mWalletManager.getProposerPublicKey()!!,
            reason = "Requested Chain is not same as selected one"
        )

        Web3Wallet.rejectSession(rejectParams,
            onSuccess = {
                myWalletAddress = null
            }, onError = {

            }
        )
    }

    /**
     * Replies to the last stored request with the signed text as its result, on the calling
     * thread; !! throws if no request has arrived. Only errors are reported, through the optional
     * listener.
     */
    fun didApproveTranString(signedMessage: String, onWebsocketErrorListener: OnWebsocketErrorListener?) {
                val jsonResponse = Wallet.Model.JsonRpcResponse.JsonRpcResult(
                    id = sessionRequestId!!,
                    result = signedMessage
                )
                val result = Wallet.Params.SessionRequestResponse(
                    sessionTopic = sessionTopic!!,
                    jsonRpcResponse = jsonResponse
                )
                Web3Wallet.respondSessionRequest(result,
                    onSuccess = {
                    },
                    onError = { error ->
                        onWebsocketErrorListener?.onError(error)
                    }
                )

    }

    /**
     * Same reply as didApproveTranString, but the result is the signature of the given object.
     * Success reports status 1, and errors pass their text and throwable to the optional listener.
     */
    fun didApproveTrans(
        signed: WCBinanceOrderSignature,
        onBlockChainRequestListener: OnBlockChainRequestListener?
    ) {
            val jsonResponse = Wallet.Model.JsonRpcResponse.JsonRpcResult(
                id = sessionRequestId!!,
                result = signed.signature
            )
            val result = Wallet.Params.SessionRequestResponse(
                sessionTopic = sessionTopic!!,
                jsonRpcResponse = jsonResponse
            )
            Web3Wallet.respondSessionRequest(result,
                onSuccess = {
                    onBlockChainRequestListener?.onStatusUpdate(
                        status = 1
                    )
                },
                onError = { error ->
                    onBlockChainRequestListener?.onError(
                        error = error.toString(),
                        throwable = error.throwable
                    )
                }
            )

    }

    /**
     * Answers the last stored request with code 4001 and "Transaction Declined" on a GlobalScope
     * coroutine. A missing request id or topic therefore throws there rather than in the caller,
     * and the reply's outcome is not reported.
     */
    fun didDeclineTrans(mContext: Context) {
        val message = "Transaction Declined"
        GlobalScope.launch {
            val jsonResponseForError = Wallet.Model.JsonRpcResponse.JsonRpcError(
                id = sessionRequestId!!,
                code = 4001,
                message = message
            )

            val resultForError = Wallet.Params.SessionRequestResponse(
                sessionTopic = sessionTopic!!,
                jsonRpcResponse = jsonResponseForError
            )
            Web3Wallet.respondSessionRequest(resultForError,
                onSuccess = {
                },
                onError = { error ->
                }
            )
        }
    }
}
