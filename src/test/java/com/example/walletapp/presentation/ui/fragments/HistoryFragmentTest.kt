package com.example.walletapp.presentation.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.presentation.ui.adapters.history.HistoryOtherChainsAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.DefaultBlockParameterName
import java.math.BigInteger

// A phone-sized screen: on the default 470dp one the wallet header leaves the History page no room for rows.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryFragmentTest : LocalChainCase() {
    private val to = freshAddress()
    private val tokens = BigInteger.valueOf(15).multiply(BigInteger.TEN.pow(17))
    private val list get() = host.top!!.findViewById<RecyclerView>(R.id.historyRecyclerview)
    private val adapter get() = list.adapter as HistoryOtherChainsAdapter

    /** Opens the History tab once the load that Home started (and the next page it asked for) is over: the tab reloads. */
    private fun openHistory() {
        assertTrue(host.pumpUntil { adapter.itemCount > 5 && !adapter.isLoadingMore })
        host.view<TabLayout>(R.id.tbLayout).getTabAt(1)!!.select()
    }

    @Test
    fun listsSentTransactionsWithTheirLabelsAndLoadsMore() {
        val id = BigInteger(send(erc721, "mint", Address(wallet)).logs[0].topics[3].substring(2), 16)
        send(to, null, value = BigInteger.TEN.pow(17).multiply(BigInteger.valueOf(5)))
        send(erc20, "transfer", Address(to), Uint256(tokens))
        send(erc721, "transferFrom", Address(wallet), Address(to), Uint256(id))
        send(erc1155, "setApprovalForAll", Address(to), Bool(true))
        send(erc721, "name")
        val sent = web3.ethGetTransactionCount(wallet, DefaultBlockParameterName.LATEST).send().transactionCount.toInt()
        openHistory()
        val expected = listOf(listOf("Contract Interaction", ""), listOf("Approved", ""), listOf("Sent NFT", "NFT ID : $id"),
            listOf("Sent Token", "1.5  TST"), listOf("Sent", "0.5 TQF"))
        assertTrue(host.pumpUntil { rows(list).take(5).map { texts(it).take(2) } == expected })

        // scrolling to the end loads page after page, down to the wallet's first transaction
        while (adapter.pageNo != null) {
            val cursor = adapter.pageNo
            list.scrollToPosition(adapter.itemCount - 1)
            assertTrue(host.pumpUntil { adapter.pageNo != cursor && !adapter.isLoadingMore })
        }
        assertEquals(sent, adapter.transactionListOthers.map { it.hash }.distinct().size)
        assertTrue(adapter.transactionListOthers.none { it.isLoadMoreItem == true })
    }

    @Test
    fun detailShowsFeeAndLogGroupAndOpensTheExplorer() {
        val hash = send(erc20, "transfer", Address(to), Uint256(tokens)).transactionHash
        openHistory()
        clickRow(R.id.historyRecyclerview, hash)
        // its log group, opened at once: the details fill in when the lookup of the token contract answers
        val groups = shown<RecyclerView>(R.id.recyclerView)
        rows(groups)[1].performClick()
        assertTrue(host.pumpUntil {
            rows(groups).map { texts(it) }.drop(1) == listOf(listOf("Transfer"), listOf("From", wallet, "To", to, "Amount", "1.5 TST"))
        })
        assertEquals(hash, host.text(R.id.mTextViewHashAddress))
        assertEquals("0.06000 TQF", host.text(R.id.mTextViewFeeAmount)) // gas limit 3,000,000 at 20 gwei
        assertEquals(wallet, host.text(R.id.txtFrom))
        assertEquals(erc20, host.text(R.id.txtInteractedTo))
        host.click(R.id.mTextViewHashAddress)
        assertEquals("https://toruscan.com/tx/$hash", host.outside.last().dataString)
    }
}
