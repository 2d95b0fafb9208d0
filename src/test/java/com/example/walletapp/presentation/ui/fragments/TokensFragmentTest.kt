/*
 * Checks the tokens tab, the token detail screen and the manage-tokens sheet against the local
 * chain, reading balances straight from the token contract with eth_call to compare. Rows are
 * found by the text of one child view, and until retries a check while the host pumps, treating an
 * exception as not done yet. Each test imports the funded wallet through home first; saved and
 * custom tokens are checked in SharedPref as well as on screen.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.activities.TokenDetailActivity
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName.LATEST
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService

/** Tokens tab, token detail and manage tokens, against the stand-in server and the local chain of Torus Mainnet (8192). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TokensFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    /**
     * The RPC URL of chain 8192 comes from a system property set for the test run.
     */
    private val chain = Web3j.build(HttpService(System.getProperty("wallet.rpc.8192")))
    /**
     * The same contracts as LocalChainCase's erc20 and erc721.
     */
    private val tst = "0xe78a0f7e598cc8b0bb87894b0f60dd2a88d6a8ab"
    private val erc721 = "0x5b1869d9a4c187f2eaa108f3062412ecf0526b24"

    /** A fresh install with the funded test wallet imported. */
    private fun home(): String {
        return importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
    }

    /**
     * runCatching turns a missing view or row into false, so the check is retried until pumpUntil
     * gives up; what names the failure.
     */
    private fun until(what: String, done: () -> Boolean) = assertTrue(what, host.pumpUntil { runCatching(done).getOrDefault(false) })
    private fun rows(id: Int): List<View> = host.view<RecyclerView>(id).let { list -> (0 until list.childCount).map(list::getChildAt) }
    /**
     * first throws when no row matches, which until treats as not yet.
     */
    private fun row(id: Int, textId: Int, text: String) = rows(id).first { it.text(textId) == text }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * With no toast or no custom view the chain ends in null.toString(), the text "null", so a
     * comparison fails on a readable value.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_snackbar_text)?.text.toString()
    /**
     * A row counts as checked when its check-box image was created from selected_checkbox, as
     * recorded by the Robolectric shadow.
     */
    private fun checked(row: View) = shadowOf(row.findViewById<ImageView>(R.id.checkBox).drawable).createdFromResId == R.drawable.selected_checkbox

    private fun tstBalance(owner: String): BigDecimal {
        val data = FunctionEncoder.encode(Function("balanceOf", listOf(Address(owner)), emptyList()))
        val raw = chain.ethCall(Transaction.createEthCallTransaction(owner, tst, data), LATEST).send().value
        // The raw hex is scaled by 18 decimals: 1500000000000000000 becomes 1.5.
        return BigDecimal(BigInteger(raw.substring(2), 16)).movePointLeft(18)
    }

    @Test
    fun tokensTabListsServerTokensWithChainBalancesAndOpensDetail() {
        val me = home()
        until("token row with balance") { row(R.id.tokenRecyclerview, R.id.iconSymbol, "TST").text(R.id.mTextviewCoinsValue).isNotEmpty() }
        val row = row(R.id.tokenRecyclerview, R.id.iconSymbol, "TST")
        assertEquals("Test Token", row.text(R.id.mTextviewBCName))
        // compareTo ignores scale, so "1.50" on screen still equals 1.5.
        assertEquals(0, tstBalance(me).compareTo(BigDecimal(row.text(R.id.mTextviewCoinsValue))))

        row.performClick()
        host.pump()
        assertTrue(host.top is TokenDetailActivity)
        // Null until the detail screen shows a number.
        until("detail balance") { host.text(R.id.tokenBalance).toBigDecimalOrNull() != null }
        assertEquals(listOf("Test Token", tst, "TST", "18"), listOf(R.id.tokenName, R.id.tokenAddress, R.id.tokenSymbol, R.id.tokenDecimals).map(host::text))
        assertEquals(0, tstBalance(me).compareTo(BigDecimal(host.text(R.id.tokenBalance))))
        host.click(R.id.lLayoutCopyAddress)
        assertEquals(tst, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aTopTokenSelectedAndSavedStaysSelected() {
        home()
        host.click(R.id.assetBtn)
        until("top tokens") { rows(R.id.recyclerView).isNotEmpty() }
        val top = row(R.id.recyclerView, R.id.txtTokenName, "Test Token")
        assertFalse(checked(top))
        top.findViewById<View>(R.id.checkBox).performClick()
        host.click(R.id.btnSaveToken)
        // Exactly one token is saved, keyed by contract address, with 18 decimals.
        assertEquals(listOf(tst to 18), SharedPref.getSelectedTokensList(app).map { it.TOKEN to it.DECIMAL })
        // The token the server lists too is shown once.
        assertEquals(1, rows(R.id.tokenRecyclerview).count { it.text(R.id.iconSymbol) == "TST" })

        host.click(R.id.assetBtn)
        // Reopening the sheet must show the saved token still checked.
        until("selection kept") { checked(row(R.id.recyclerView, R.id.txtTokenName, "Test Token")) }
    }

    @Test
    fun aCustomTokenIsAddedWithTheDecimalsOfItsContractAndAWrongContractIsRefused() {
        home()
        host.click(R.id.assetBtn)
        host.click(R.id.btnAddCustomToken)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "not an address"))
        host.click(R.id.btnPaste)
        // Text that is not an address is refused on paste with the wrong-contract toast.
        assertEquals(app.getString(R.string.add_custom_token_wrong_contract_address), toast())

        // An account without code and a contract without decimals() are both refused.
        for (wrong in listOf(Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair())), erc721)) {
            host.type(R.id.edtContractAddress, wrong)
            host.type(R.id.edtTokenSymbol, "BAD")
            host.type(R.id.edtDecimal, "6")
            host.click(R.id.btnAddCustomToken)
            // The lookup on edit and the one on add both end in this error.
            until(wrong) { host.view<TextInputLayout>(R.id.edtContractAddressLayout).error!!.startsWith("Address not verified") }
        }
        // Neither refused contract was saved.
        assertTrue(SharedPref.getUserTokens(app).isEmpty())

        host.type(R.id.edtContractAddress, tst)
        // Typing the contract starts a lookup that fills in its decimals, 18.
        until("decimals read from the contract") { host.text(R.id.edtDecimal) == "18" }
        host.type(R.id.edtTokenSymbol, "MYT")
        // The typed 6 is overridden: the saved token keeps 18 from the contract, while the symbol
        // MYT is kept as typed.
        host.type(R.id.edtDecimal, "6")
        host.click(R.id.btnAddCustomToken)
        // The sheet has closed once its address field can no longer be found.
        until("sheet closed") { runCatching { host.view<View>(R.id.edtContractAddress) }.isFailure }
        assertEquals(app.getString(R.string.token_added_successfully), toast())
        val added = SharedPref.getUserTokens(app).single()
        assertEquals(listOf(tst, "MYT", 18), listOf(added.getTokenAddress(), added.symbol, added.decimals))
        // Throws unless the custom token now has a row under its own symbol.
        row(R.id.recyclerView, R.id.txtTokenName, "MYT")
    }
}
