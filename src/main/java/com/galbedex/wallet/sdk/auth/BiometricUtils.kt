/*
 * Checks whether the device supports fingerprint authentication and runs a biometric prompt tied
 * to a decrypt cipher from BiometricKeystoreHelper. authenticate first gets the cipher through
 * getDecryptCipherSafely and shows no prompt if that gives null. On success, the authenticated
 * cipher is passed to successCallback on promptExecutor's thread. If the key was permanently
 * invalidated, it is removed and disable is called.
 */
package com.galbedex.wallet.sdk.auth

import android.app.KeyguardManager
import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.BiometricKeystoreHelper
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import java.util.concurrent.Executors
import javax.crypto.Cipher

object BiometricUtils {

    /**
     * A single lazily created thread shared by all prompts, so their callbacks run one at a time.
     */
    private val promptExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Needs fingerprint hardware, a secure lock screen and at least one enrolled fingerprint;
     * without hardware the keyguard is never queried.
     */
    fun isAvailable(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        if (!fingerprintManager.isHardwareDetected) {
            return false
        }
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardSecure && fingerprintManager.hasEnrolledFingerprints()
    }

    fun isEnabled(context: Context, preferences: WalletManager): Boolean {
        return false
    }

    @Suppress("DEPRECATION")
    fun authenticate(
        activity: FragmentActivity,
        preferences: WalletManager,
        successCallback: (Cipher?) -> Unit,
    ) {
        // Only success reaches the caller; failures and errors stop at the base class.
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                successCallback(result.cryptoObject?.cipher)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }
        }

        // Without a usable key there is nothing to authenticate against
        val cryptoObject: BiometricPrompt.CryptoObject? =
            getDecryptCipherSafely(activity, preferences)?.let { BiometricPrompt.CryptoObject(it) } ?: return
        // BiometricPrompt's builder throws if the negative button text is missing here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.fingerprint_prompt_title))
            .setDescription(activity.getString(R.string.fingerprint_prompt_description))
            .setNegativeButtonText(activity.getString(R.string.fingerprint_cancel))
            .build()
        val biometricPrompt =
            BiometricPrompt(activity, promptExecutor, authenticationCallback)
        biometricPrompt.authenticate(promptInfo, cryptoObject!!)
    }

    fun getDecryptCipherSafely(
        context: Context,
        preferences: WalletManager,
    ): Cipher? {
        val biometricKeystoreHelper = BiometricKeystoreHelper(context)
        return try {
            biometricKeystoreHelper.getDecryptCipher()
        } catch (e: KeyPermanentlyInvalidatedException) {
            biometricKeystoreHelper.removeKey()
            disable(preferences)
            null
        }
    }

    fun disable(preferences: WalletManager) {
    }
}
