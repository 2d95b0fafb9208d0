/*
 * Exercises the unlock screen shown when the app starts again with a wallet, and the password
 * sheet used inside the app. restartWithWallet creates a wallet, relaunches the app, pumps three
 * seconds and requires WalletAuthActivity on top; enter types a password and confirms it. The
 * tests cover the wrong-password error and the stored attempt count, the fingerprint button, the
 * five-try lock timed from authAttemptsTime in the preferences, how the settings sheet counts
 * tries, and a reset that wipes the wallet while its words still restore the same address.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.walletapp.R as AppR
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.createWallet
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.activities.AddWalletActivity
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.PasswordKeystoreHelper
import com.galbedex.wallet.sdk.create.CreateWallets
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletAuthActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private val password = "Passw0rd!x"

    /** A created wallet, then the app started again: the unlock screen. */
    private fun restartWithWallet(): String {
        val address = createWallet(host, password)
        host.launch()
        // Pumps three seconds of clock so the launch reaches its unlock screen before the check.
        host.pump(Duration.ofSeconds(3))
        assertTrue(host.top is WalletAuthActivity)
        return address
    }

    private fun enter(text: String) {
        host.type(R.id.edtWalletPassword, text)
        host.click(R.id.btnConfirm)
    }

    @Test
    fun wrongPasswordIsRefusedAndCountedAndTheRightOneOpensHome() {
        restartWithWallet()
        enter("Passw0rd!y")
        assertEquals(app.getString(R.string.auth_wrong_password_error), host.view<TextInputLayout>(R.id.enterWalletPassword).error)
        // The failed try is stored: one wrong password gives a count of 1.
        assertEquals(1, WalletManager(app).applicationPreferences.authAttempts)
        assertTrue(host.top is WalletAuthActivity)
        assertEquals(View.GONE, host.top!!.findViewById<View>(R.id.mUserBioMetric).visibility) // no fingerprint hardware

        enter(password)
        assertTrue(host.pumpUntil { host.top is HomeActivity })
    }

    @Test
    fun fingerprintIsOfferedWhereTheDeviceSupportsIt() {
        createWallet(host, password)
        // Both the setting and a device able to authenticate are set before host.launch, so the
        // new unlock screen sees them.
        WalletManager(app).setFingerprintEnabled(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        host.launch()
        host.pump(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, host.view<View>(R.id.mUserBioMetric).visibility)
    }

    @Test
    fun fiveWrongPasswordsLockInputForFiveMinutes() {
        restartWithWallet()
        repeat(5) { enter("Passw0rd!y") }
        host.type(R.id.edtWalletPassword, password)
        // After five wrong tries even the right password can't be confirmed.
        assertFalse(host.view<View>(R.id.btnConfirm).isEnabled)
        // Keeps the part of the lock message before the formatted time 5:00, so the check holds
        // whatever time is left.
        val lockText = app.getString(R.string.auth_incorrect_attempts, 5, 0).substringBefore("5:00")
        assertTrue(host.view<TextView>(R.id.edtWalletPassword).error.startsWith(lockText))
        // The keyboard's Done action must not get past the lock either.
        host.view<TextView>(R.id.edtWalletPassword).onEditorAction(EditorInfo.IME_ACTION_DONE)
        host.pump()
        assertTrue(host.top is WalletAuthActivity)

        // The lock counts wall-clock time from the stored start: move the start 5 minutes back.
        WalletManager(app).applicationPreferences.authAttemptsTime -= Duration.ofMinutes(5).toMillis()
        // One second of pumping lets the screen check the lock again against the moved start.
        host.pump(Duration.ofSeconds(1))
        assertTrue(host.view<View>(R.id.btnConfirm).isEnabled)
        // The right password typed during the lock is still in the field.
        host.click(R.id.btnConfirm)
        assertTrue(host.pumpUntil { host.top is HomeActivity })
    }

    /** The password sheet, here Show private key's: only wrong passwords count, a right one clears them. */
    @Test
    fun passwordSheetCountsOnlyWrongPasswordsAndFiveWrongLockIt() {
        createWallet(host, password)
        // Opens Settings, then Show private key, and submits each text in turn on the password
        // sheet.
        fun sheet(vararg texts: String) {
            host.click(AppR.id.settingFragment)
            host.click(AppR.id.CLayoutShowPrivateKey)
            for (text in texts) {
                host.type(R.id.edtPassword, text)
                host.click(R.id.btnContinue)
            }
        }
        // Four wrong, then the right one. After a relaunch the unlock screen must still accept the
        // password, so the sheet's wrong tries did not lock it.
        sheet("Passw0rd!y", "Passw0rd!y", "Passw0rd!y", "Passw0rd!y", password)
        host.launch()
        host.pump(Duration.ofSeconds(3))
        host.type(R.id.edtWalletPassword, password)
        assertTrue(host.view<View>(R.id.btnConfirm).isEnabled)
        host.click(R.id.btnConfirm)
        assertTrue(host.pumpUntil { host.top is HomeActivity })

        // Five wrong tries on the sheet must lock its Continue button, even with the right
        // password typed.
        sheet(*Array(5) { "Passw0rd!y" })
        host.type(R.id.edtPassword, password)
        assertFalse(host.view<View>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun forgotPasswordWipesTheWalletAndItsWordsRestoreTheSameAddress() {
        val address = restartWithWallet()
        val wallets = WalletManager(app)
        // Gets the recovery words by decrypting the stored mnemonic with the app-wide key.
        val words = PasswordKeystoreHelper(CreateWallets.WALLET_UNIQUE_PASSWORD_KEY)
            .decrypt(wallets.currentWallet!!.getDecryptedMnemonics(app, wallets.applicationPreferences))
        assertEquals(24, words.split(" ").size)
        host.click(R.id.mTextViewForgotPassword)
        host.type(R.id.edtReset, "Rese")
        // The reset button stays off until the field holds exactly "Reset"; "Rese" is one letter
        // short.
        assertFalse(host.view<View>(R.id.btnResetApp).isEnabled)
        host.type(R.id.edtReset, "Reset")
        host.click(R.id.btnResetApp)

        assertTrue(host.top is AddWalletActivity)
        assertTrue(wallets.myWallets.isEmpty())
        assertFalse(wallets.applicationPreferences.isAppPasswordGenerated)
        // The new password differs, yet the same address comes back, because the address follows
        // from the words.
        assertEquals(address, importWallet(host, words, "Another0!x"))
    }
}
