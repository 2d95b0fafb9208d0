// Stand-in for WalletConnect android-core's CannotFindSequenceForTopic: the error handed to onError
// when a call names a session or pairing topic that the stand-in CoreClient/Web3Wallet does not hold.
package com.walletconnect.android.internal.common.exception

class CannotFindSequenceForTopic(override val message: String?) : Exception(message)
