/*
 * Declares the auth event subtype, carrying a request id and message.
 */
package com.galbedex.wallet.sdk.web.utils

sealed interface AuthEvent : Web3WalletEvent {
    data class OnRequest(val id: Long, val message: String) : AuthEvent
}
