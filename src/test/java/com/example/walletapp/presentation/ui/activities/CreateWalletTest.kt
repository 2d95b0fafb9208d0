/*
 * Creates a wallet through the app's screens, starting from the first launch. It checks the
 * password strength and confirmation rules, the backup consent and the 24-word phrase, then the
 * stored result. The assertions follow the screens in the order a user meets them.
 */
package com.example.walletapp.presentation.ui.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.finishGenerated
import com.galbedex.wallet.sdk.R as SdkR
import com.galbedex.wallet.sdk.activities.backup.WalletMnemonicsActivity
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    @Test
    fun createsWalletWithPasswordAnd24WordsAndOpensHomeWithIt() {
        host.launch()
        // Three seconds of app time pass before the first screen is tapped.
        host.pump(Duration.ofSeconds(3))
        host.click(R.id.mCardViewCreateNewWallet)

        // A short password is rated weak and keeps Next disabled.
        host.type(SdkR.id.edtPickPassword, "short")
        assertEquals(app.getString(SdkR.string.wallet_pick_password_strength_weak), host.text(SdkR.id.pick_password_strength_text))
        assertFalse(host.view<View>(SdkR.id.btnNext).isEnabled)
        host.type(SdkR.id.edtPickPassword, "Passw0rd!x")
        assertEquals(app.getString(SdkR.string.wallet_pick_password_strength_great), host.text(SdkR.id.pick_password_strength_text))
        host.click(SdkR.id.btnNext)
        // The confirmation screen uses the same field id. A different password is refused with the
        // error, then the matching one passes.
        host.type(SdkR.id.edtPickPassword, "Passw0rd!y")
        host.click(SdkR.id.btnNext)
        assertEquals(app.getString(SdkR.string.wallet_re_password_again_error),
            host.view<TextInputLayout>(SdkR.id.re_password_input_layout).error)
        host.type(SdkR.id.edtPickPassword, "Passw0rd!x")
        host.click(SdkR.id.btnNext)

        // Continuing requires the yes box to be ticked first.
        assertFalse(host.view<View>(SdkR.id.backUpWalletConfirm).isEnabled)
        host.click(SdkR.id.yesCheckBox)
        host.click(SdkR.id.backUpWalletConfirm)
        // The phrase is taken from the intent that opened the words screen and checked against the
        // word list shown.
        val words = (host.top as WalletMnemonicsActivity).intent.getStringExtra("mnemonic")!!.split(" ")
        assertEquals(24, words.size)
        assertEquals(24, host.view<RecyclerView>(SdkR.id.mnemonic_list_words).adapter!!.itemCount)
        host.click(SdkR.id.btnContinue)

        // finishGenerated returns the new wallet's address. That address must now be the only and
        // current wallet, not yet backed up, written as lower-case 0x plus 40 hex digits, with a
        // non-empty avatar file.
        val address = finishGenerated(host)
        val wallets = WalletManager(app)
        assertEquals(1, wallets.myWallets.size)
        assertEquals(address, wallets.getCurrentWalletAddress())
        assertEquals(false, wallets.currentWallet!!.isBackuped)
        assertTrue(address.matches(Regex("0x[0-9a-f]{40}")))
        assertTrue(File(wallets.currentWallet!!.imagePath!!).length() > 0) // the identicon avatar
    }
}
