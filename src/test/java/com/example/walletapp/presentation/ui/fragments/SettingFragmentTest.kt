/*
 * Drives the settings tab of a wallet imported in a field initialiser and checks each setting by
 * its effect: the theme through the top activity's night-mode bit, also after the application is
 * created again; the password by unlocking the relaunched app; the private key by deriving its
 * address with web3j; and the policy row by the URL its WebView loaded.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.example.walletapp.MyApplication
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.host.unlock
import com.example.walletapp.presentation.ui.activities.ChangePasswordActivity
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.galbedex.wallet.sdk.activities.backup.WalletAuthActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import java.time.Duration
import com.galbedex.wallet.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private val password = "Passw0rd!x"
    private val address = importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", password)

    private fun settings() = host.click(R.id.settingFragment)

    /**
     * The infix and binds tighter than ==, so the night bits are masked out of uiMode before being
     * compared.
     */
    private fun isNight() = host.top!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun themeSwitchChangesTheThemeAndKeepsItAcrossARestart() {
        settings()
        val home = host.top
        // Dark is the starting theme: the switch is on and the activity is in night mode.
        assertTrue(host.view<SwitchCompat>(R.id.switchTheme).isChecked && isNight())

        host.click(R.id.switchTheme)
        // The theme change recreates the activity, so another instance is on top.
        assertNotSame(home, host.top)
        assertFalse(host.view<SwitchCompat>(R.id.switchTheme).isChecked || isNight())
        host.click(R.id.walletFragment)
        // Home still renders after the change: its selected-chain value becomes visible.
        assertTrue(host.pumpUntil { host.top!!.findViewById<View>(R.id.mTextViewSelectedBCValue).visibility == View.VISIBLE })

        // Together with onCreate this acts as a restart: the process-wide night mode is cleared,
        // so only what the app stored and applies in onCreate can bring light mode back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (app as MyApplication).onCreate()
        unlock(host, password)
        settings()
        assertFalse(host.view<SwitchCompat>(R.id.switchTheme).isChecked || isNight())
    }

    @Test
    fun changedPasswordIsTheOnlyOneThatUnlocks() {
        settings()
        host.click(R.id.CLayoutChangePassword)
        host.type(R.id.mEditTextCurrentPassword, "Wr0ngPassw0rd")
        host.type(R.id.mEditTextPassword, "N3wPassw0rd!")
        host.type(R.id.mEditTextConfirmPassword, "N3wPassw0rd!")
        host.click(R.id.btnResetPassword)
        // A wrong current password leaves the screen open with the error on its field.
        assertEquals("Current password incorrect", host.view<TextInputLayout>(R.id.txtInputCurrentPassword).error)
        assertTrue(host.top is ChangePasswordActivity)

        // Only the current-password field is retyped; the new and confirm fields keep N3wPassw0rd!
        // from before.
        host.type(R.id.mEditTextCurrentPassword, password)
        host.click(R.id.btnResetPassword)
        assertTrue(host.top is HomeActivity)

        host.launch()
        host.pump(Duration.ofSeconds(3))
        host.type(SdkR.id.edtWalletPassword, password)
        host.click(SdkR.id.btnConfirm)
        // After the relaunch the old password is refused and the auth screen stays on top.
        assertTrue(host.top is WalletAuthActivity)
        host.type(SdkR.id.edtWalletPassword, "N3wPassw0rd!")
        host.click(SdkR.id.btnConfirm)
        assertTrue(host.pumpUntil { host.top is HomeActivity })
    }

    @Test
    fun shownPrivateKeyIsTheCurrentWalletsKey() {
        settings()
        host.click(R.id.CLayoutShowPrivateKey)
        host.type(SdkR.id.edtPassword, password)
        host.click(SdkR.id.btnContinue)
        host.click(R.id.btnNext)
        val key = host.text(R.id.mYourPrivateKeyAddress)
        // Credentials.create derives the address from the shown key, so a match proves the key
        // belongs to the imported wallet, which is also the current one.
        assertEquals(address, Credentials.create(key).address)
        assertEquals(WalletManager(app).currentWalletAddress, address)

        host.click(R.id.btnCopyPrivateKey)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun fingerprintSwitchAndPrivacyPolicyRows() {
        settings()
        host.click(R.id.switchFingerPrint)
        // The switch stores the fingerprint flag in WalletManager at once.
        assertTrue(WalletManager(app).isFingerprintEnabled())

        host.click(R.id.CLayoutPrivacyPolicy)
        val page = host.top!!.findViewById<WebView>(R.id.webViewPrivacyPolicy)
        // The shadow WebView records the last URL loaded.
        assertEquals("https://wallet.example/privacy-policy-m.html", shadowOf(page).lastLoadedUrl)
    }
}
