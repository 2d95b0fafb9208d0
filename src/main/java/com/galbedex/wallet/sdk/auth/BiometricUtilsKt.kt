/*
 * Holds the TAG constant for biometric code in this package.
 */
package com.galbedex.wallet.sdk.auth

private const val TAG = "BiometricUtils"
