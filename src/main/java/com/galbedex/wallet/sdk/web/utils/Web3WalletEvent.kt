package com.galbedex.wallet.sdk.web.utils

/**
 * Common root of all event types here; sealed, so implementations stay in this package and module.
 */
sealed interface Web3WalletEvent
