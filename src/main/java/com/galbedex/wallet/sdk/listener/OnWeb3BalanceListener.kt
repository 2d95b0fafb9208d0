/*
 * Delivers an address's balance both in wei and as a decimal amount, or an error.
 */
package com.galbedex.wallet.sdk.listener

import java.math.BigDecimal
import java.math.BigInteger

interface OnWeb3BalanceListener {
    fun onBalanceReceived(address: String, balanceWei: BigInteger, balanceSelectedChain: BigDecimal)
    fun onError(e: Exception)
}
