/*
 * Outcomes of a fingerprint check, as BioMetricAuthUtils maps the platform's results.
 */
package com.galbedex.wallet.sdk.listener

interface OnBiometricStatusListener {
    fun onAuthSuccess()
    fun onAuthFailed()
    fun onAuthCancelled()
    fun onNotSupported()
    fun onNotEnabled()
}
