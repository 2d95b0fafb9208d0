/*
 * Drives the import sheet through AppHost: importWallet imports a recovery phrase or a private key
 * and returns the address the app ended on, and WalletManager is then read to check what was
 * stored and which wallet is current. The refusal test works the sheet by hand so it can read the
 * custom toast after each confirm, and it expects no stored wallet at its end.
 */
package com.example.walletapp.presentation.ui.fragments

import android.widget.TextView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.activities.AddWalletActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImportWalletBottomSheetFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit rule: the host wraps each test, and every UI step below goes through it.
     */
    @get:Rule val host = AppHost(app)
    /**
     * The same phrase is imported by the other fragment tests; addresses are compared in the
     * lowercase hex that importWallet returns.
     */
    private val phrase = "myth like bonus scare over problem client lizard pioneer submit female collect"
    private val address = "0x90f8bf6a479f320ead074411a4b0e7944ea8c9c1"
    private val password = "Passw0rd!x"

    @Test
    fun recoveryPhraseImportsToItsAddressAndOpensHome() {
        assertEquals(address, importWallet(host, phrase, password))
        assertEquals(address, WalletManager(app).getCurrentWalletAddress())
    }

    @Test
    fun phraseWithACapitalAndExtraSpacesImportsToTheSameAddress() {
        // Leading and trailing spaces, doubled gaps between words and a capital first word
        // ("Myth") must all be normalised away before derivation, or the address would differ.
        assertEquals(address, importWallet(host, " " + phrase.replaceFirstChar { it.uppercase() }.replace(" ", "  ") + " ", password))
    }

    @Test
    fun privateKeyImportsToItsAddressAndImportingItAgainReselectsIt() {
        // 64 hex digits with no 0x prefix; its address differs from the phrase's.
        val key = "6cba28c3f732923bf2a856279e74ecbf009e7c4c94f65009419b6fe0278d1721"
        assertEquals("0xcd44f1c26b715a214271a330c630db6547112e50", importWallet(host, key, password))

        // With the app password set, the drawer's "add wallet" imports through Wallet.ImportWallet.
        addWalletFromDrawer()
        // The phrase wallet is added as a second wallet and is returned as the one imported.
        assertEquals(address, importWallet(host, phrase, password))
        addWalletFromDrawer()
        // Importing the same key again must not add a third wallet: the count below stays at 2 and
        // the key's address becomes current again.
        assertEquals("0xcd44f1c26b715a214271a330c630db6547112e50", importWallet(host, key, password))

        val wallets = WalletManager(app)
        assertEquals(2, wallets.myWallets.size)
        assertEquals("0xcd44f1c26b715a214271a330c630db6547112e50", wallets.getCurrentWalletAddress())
    }

    @Test
    fun wrongPhraseAndMalformedKeyAreRefusedWithTheirMessages() {
        host.launch()
        host.pump(Duration.ofSeconds(3))
        host.click(R.id.importWalletCardView)
        // Every word stays a list word, so only the phrase as a whole can be refused.
        host.type(R.id.mTextViewWalletPhrase, phrase.replace("collect", "myth"))
        host.click(R.id.btnConfirmWallet)
        assertEquals(app.getString(R.string.wrong_recovery_phrase), toast())

        // The phrase is emptied so that only the key field is filled when the key is tried.
        host.type(R.id.mTextViewWalletPhrase, "")
        // 63 hex digits, one short of the key above.
        host.type(R.id.mEdtPrivateKey, "6cba28c3f732923bf2a856279e74ecbf009e7c4c94f65009419b6fe0278d172")
        host.click(R.id.btnConfirmWallet)
        assertEquals(app.getString(R.string.wrong_private_key), toast())

        // "zz" plus 62 hex digits gives 64 characters: the right length, but not hex.
        host.type(R.id.mEdtPrivateKey, "zz" + "6cb360d59b8f863137f06830259fbfcbd613b4d41a21ab2e7b1286008d888d")
        host.click(R.id.btnConfirmWallet)
        assertEquals(app.getString(R.string.wrong_private_key), toast())
        // After three refusals the add-wallet screen is still on top and nothing was stored.
        assertTrue(host.top is AddWalletActivity)
        assertTrue(WalletManager(app).myWallets.isEmpty())
    }

    /**
     * Used only once a wallet exists and the app password is set, as in the key test.
     */
    private fun addWalletFromDrawer() {
        host.click(R.id.imgWallet)
        host.pump(Duration.ofSeconds(1)) // the drawer slides in
        host.click(R.id.addWalletBtnDrawer)
    }

    /**
     * Toasts here carry a custom view, so the message is read from its custom_snackbar_text view;
     * this throws if the latest toast has no view.
     */
    private fun toast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_snackbar_text).text.toString()
}
