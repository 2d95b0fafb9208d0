/*
 * Sign event subtype with three cases; only SessionRequest carries data: an argument list and a
 * count.
 */
package com.galbedex.wallet.sdk.web.utils

import java.util.ArrayList

sealed interface SignEvent : Web3WalletEvent {
    data class SessionRequest(
        val arrayOfArgs: ArrayList<String>,
        val numOfArgs: Int,
    ) : SignEvent

    object SessionProposal : SignEvent
    object Disconnect : SignEvent
}
