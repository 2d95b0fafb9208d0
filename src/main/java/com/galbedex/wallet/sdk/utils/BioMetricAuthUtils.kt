/*
 * Offers two checks and two authentication paths, all built on managers made once from context.
 * authenticateFingerprint first asks BiometricManager whether a weak biometric can be used and
 * reports the reason if not, then shows the system prompt. authenticateFingerprintForM checks
 * hardware and enrolment itself, then listens on the sensor with no prompt. Both paths turn
 * platform results into OnBiometricStatusListener calls and return at once, so results arrive
 * later through callbacks.
 */
package com.galbedex.wallet.sdk.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.listener.OnBiometricStatusListener

/**
 * Fingerprint unlock: BiometricPrompt from Android P on, FingerprintManager before. context must be
 * a FragmentActivity for the prompt.
 */
@Suppress("DEPRECATION")
class BioMetricAuthUtils(private val context: Context) {

    private val biometricManager = BiometricManager.from(context)
    private val fingerprintManager = FingerprintManagerCompat.from(context)

    /**
     * True when the device has biometric hardware with at least one biometric enrolled.
     */
    fun checkBiometricSupport(): Boolean {
        // BIOMETRIC_WEAK accepts class 2 biometrics such as fingerprint. Any other status,
        // including no enrolment or no hardware, gives false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }

    fun checkFingerprintSupport(): Boolean {
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }

    fun authenticateFingerprint(listener: OnBiometricStatusListener) {
        // Only BIOMETRIC_SUCCESS goes on to the prompt. Every other status ends here with one
        // listener call and no prompt.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> Unit
            // No enrolled biometric maps to onNotEnabled. Missing, unavailable or unknown
            // hardware, and any other status, map to onNotSupported.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> return listener.onNotEnabled()
            else -> return listener.onNotSupported()
        }
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                listener.onAuthSuccess()
            }

            // A biometric was read but not recognised. The prompt stays open, so this can come
            // several times before a success or an error.
            override fun onAuthenticationFailed() {
                listener.onAuthFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Cancel codes map to onAuthCancelled, no biometrics to onNotEnabled, and hardware
                // codes to onNotSupported. Lockout, timeout and any other code map to
                // onAuthFailed.
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_CANCELED -> listener.onAuthCancelled()
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> listener.onNotEnabled()
                    BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_HW_UNAVAILABLE -> listener.onNotSupported()
                    else -> listener.onAuthFailed()
                }
            }
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.fingerprint_prompt_title))
            .setDescription(context.getString(R.string.fingerprint_prompt_description))
            .setNegativeButtonText(context.getString(R.string.fingerprint_cancel))
            .build()
        // The cast throws ClassCastException when context is not a FragmentActivity. The main
        // executor delivers the callbacks on the main thread.
        BiometricPrompt(context as FragmentActivity, ContextCompat.getMainExecutor(context), callback)
            .authenticate(promptInfo)
    }

    fun authenticateFingerprintForM(listener: OnBiometricStatusListener) {
        if (!fingerprintManager.isHardwareDetected) {
            return listener.onNotSupported()
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return listener.onNotEnabled()
        }
        fingerprintManager.authenticate(null, 0, CancellationSignal(),
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    listener.onAuthSuccess()
                }

                override fun onAuthenticationFailed() {
                    listener.onAuthFailed()
                }

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    // Every error here, including lockout and hardware errors, is reported as
                    // onAuthCancelled, unlike the prompt path, which tells them apart.
                    listener.onAuthCancelled()
                }
            }, null)
    }
}
