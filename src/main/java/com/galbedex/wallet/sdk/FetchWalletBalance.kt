package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.listener.OnWeb3BalanceListener
import com.galbedex.wallet.sdk.model.MyNetwork
import java.math.BigInteger
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.utils.Convert

/**
 * Used to fetch balance of given wallets chain on network
 * @param {OnWeb3BalanceListener}  This returns the wallets address,
 * balance of the wallet on its chain in wei and ethers
 *
 */
internal fun fetchWalletBalance(
    web3j: Web3j,
    myNetwork: MyNetwork,
    onWeb3BalanceListener: OnWeb3BalanceListener
) {
    try {
        // send() blocks until the node replies, so call this off the main thread.
        val ethGetBalance: EthGetBalance = web3j
            .ethGetBalance(myNetwork.walletAddress, DefaultBlockParameterName.LATEST)
            .send()
        val balanceWei: BigInteger = ethGetBalance.balance
        // For example, 1500000000000000000 wei converts to 1.5 ether.
        val balanceEth = Convert.fromWei(balanceWei.toString(), Convert.Unit.ETHER)
        onWeb3BalanceListener.onBalanceReceived(myNetwork.walletAddress, balanceWei, balanceEth)
    } catch (e: Exception) {
        // Network or RPC failures go to onError instead of onBalanceReceived.
        e.printStackTrace()
        onWeb3BalanceListener.onError(e)
    }
}
