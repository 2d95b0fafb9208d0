/*
 * Bundles a wallet, its network and the fields of one pending transaction: data, gas limit, gas
 * price, receiver and amount. Data, gas limit and gas price start from the constructor and can be
 * replaced together through setGasData. Network details are read from MyNetwork on each access.
 */
package com.galbedex.wallet.sdk.model

import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.helpers.Network

class BlockChainHandler(
    val keystoreHelper: BaseEncryptHelper,
    val myWallet: MyWallet,
    val myNetwork: MyNetwork,
    data: String? = null,
    gasLimit: String? = null,
    gasPrice: String? = null,
    val contractAddress: String? = null,
    receiverAccount: String? = null,
    var amountToTransfer: String? = null
) {
    var data: String? = data
        private set

    // Setters accept null; getters require a value to have been set.
    val gasLimit: String get() = _gasLimit!!
    fun setGasLimit(gasLimit: String?) { _gasLimit = gasLimit }
    val gasPrice: String get() = _gasPrice!!
    fun setGasPrice(gasPrice: String?) { _gasPrice = gasPrice }
    /**
     * The receiver is fixed at construction and has no setter, so building the handler without it
     * makes every read of this property throw.
     */
    val receiverAccount: String
        get() = _receiverAccount!!

    private var _gasLimit: String? = gasLimit
    private var _gasPrice: String? = gasPrice
    private val _receiverAccount: String? = receiverAccount

    /**
     * The rpcUrl and network getters throw if MyNetwork finds no Network entry for its chain id,
     * because that lookup returns null.
     */
    val rpcUrl: String
        get() = myNetwork.rpcUrl!!
    val network: Network
        get() = myNetwork.network!!
    val walletAddress: String
        get() = myNetwork.walletAddress
    val chainId: Long
        get() = myNetwork.chainId

    /**
     * Overwrites all three values at once, null ones included. A null gas value then makes the
     * next read of gasLimit or gasPrice throw.
     */
    fun setGasData(approvedData:String?,gasLimit:String?,gasPrice:String?) {
        data = approvedData
        this._gasLimit = gasLimit
        this._gasPrice = gasPrice
    }
}
