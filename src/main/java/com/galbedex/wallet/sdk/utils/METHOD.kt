/*
 * Ethereum JSON-RPC method names for signing and sending, used as keys for display titles.
 */
package com.galbedex.wallet.sdk.utils

object METHOD {

    const val ETH_SIGN_STANDARD = "eth_sign"
    const val ETH_SIGN_TRANSACTION = "eth_signTransaction"
    const val ETH_SIGN_TYPE_DATA_V4 = "eth_signTypedData_v4"
    const val ETH_SEND_TRANSACTION = "eth_sendTransaction"
    const val ETH_SIGN_TYPE_DATA = "eth_signTypedData"
    const val PERSONAL_SIGN = "personal_sign"

}
