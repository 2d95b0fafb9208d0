/*
 * Checks that the home header shows the native balance of the selected chain, and that both the
 * label and the balance change when another chain is picked. A fresh address is funded on two
 * chains with different random amounts and its key is imported. The test waits for the first
 * chain's amount, then picks the other chain in the filtered list, saves it and waits for the
 * second amount, so a header still showing the old balance fails.
 */
package com.example.walletapp.presentation.ui.fragments

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Credentials
import org.web3j.protocol.core.Request
import org.web3j.protocol.core.methods.response.VoidResponse
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    /** Gives the address a balance of its own on the chain and returns the header text that balance must show. */
    private fun fund(chain: Network, address: String, symbol: String): String {
        // A random 72-bit value, from 0 up to 2^72−1 wei, so the two chains almost surely get
        // different amounts and the header text tells them apart.
        val wei = BigInteger(72, java.util.Random())
        val service = HttpService(chain.rpcUrl)
        // Sets the balance directly through the node's evm_setAccountBalance method, with the
        // amount as a 0x-prefixed hex string.
        Request("evm_setAccountBalance", listOf(address, "0x" + wei.toString(16)), service, VoidResponse::class.java).send()
        // Nine decimals in an English locale, e.g. 1500000000000000000 wei gives "1.500000000
        // TQF".
        return String.format(Locale.ENGLISH, "%.9f", Convert.fromWei(BigDecimal(wei), Convert.Unit.ETHER)) + " " + symbol
    }

    private fun shownBalance(expected: String): Boolean {
        val balance = host.top!!.findViewById<android.widget.TextView>(R.id.mTextViewSelectedBCValue)
        // The view must also be visible, so a hidden view holding a value does not count.
        return balance.visibility == View.VISIBLE && balance.text.toString() == expected
    }

    @Test
    fun headerShowsTheChainBalanceAndFollowsTheSelectedChain() {
        // 32 random bytes as hex make a new key, so the address carries nothing over from earlier
        // runs.
        val key = Random.nextBytes(32).joinToString("") { "%02x".format(it) }
        val address = Credentials.create(key).address
        val torus = fund(Network.TORUS_MAIN_NETWORK, address, "TQF")
        val polygon = fund(Network.POLYGON_MAINNET, address, "POL")

        assertEquals(address, importWallet(host, key, "Passw0rd!x"))
        assertEquals("Torus Mainnet", host.text(R.id.mTextViewSelectedChain))
        assertTrue(host.pumpUntil { shownBalance(torus) })

        host.click(R.id.mTextViewSelectedChain)
        host.view<SearchView>(R.id.searchViewSelectChain).setQuery("poly", false)
        host.pump()
        val chains = host.view<RecyclerView>(R.id.chainRecyclerview)
        // The "poly" filter must leave exactly two rows; the first is then taken as
        // POLYGON_MAINNET, which the label and the stored current chain confirm below.
        assertEquals(2, chains.adapter!!.itemCount)
        chains.getChildAt(0).performClick()
        host.click(R.id.btnSaveSelectedChain)

        assertEquals("Polygon", host.text(R.id.mTextViewSelectedChain))
        assertEquals(Network.POLYGON_MAINNET, WalletManager(app).currentChain)
        assertTrue(host.pumpUntil { shownBalance(polygon) })
    }
}
