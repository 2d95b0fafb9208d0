package com.galbedex.wallet.sdk.auth

import java.util.concurrent.TimeUnit

/**
 * Five minutes in milliseconds: 300000.
 */
internal val TIMER_TIMEOUT = TimeUnit.MINUTES.toMillis(5)

/**
 * Two minutes in milliseconds: 120000.
 */
internal val ATTEMPTS_TIMEOUT = TimeUnit.MINUTES.toMillis(2)

private const val ATTEMPTS_LIMIT = 5
