package com.galbedex.wallet.sdk.core.platform

/**
 * Base of the failures an interactor reports through Either.Left.
 */
sealed class Failure
