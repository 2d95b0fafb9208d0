/*
 * Data-free singleton event; every reference is the same instance.
 */
package com.galbedex.wallet.sdk.web.utils

object NoAction : Web3WalletEvent
