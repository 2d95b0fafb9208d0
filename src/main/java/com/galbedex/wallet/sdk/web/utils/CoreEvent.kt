/*
 * Core event subtype with a single data-free disconnect case.
 */
package com.galbedex.wallet.sdk.web.utils

sealed interface CoreEvent : Web3WalletEvent {
    object Disconnect : CoreEvent
}
