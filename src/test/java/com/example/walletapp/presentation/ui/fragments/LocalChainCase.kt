package com.example.walletapp.presentation.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.protocol.http.HttpService
import java.math.BigInteger
import kotlin.random.Random

/** Base of the NFT and history tests: the app at Home with the funded wallet imported, and its chain over JSON-RPC. */
abstract class LocalChainCase {
    protected val erc20 = "0xe78a0f7e598cc8b0bb87894b0f60dd2a88d6a8ab"
    protected val erc721 = "0x5b1869d9a4c187f2eaa108f3062412ecf0526b24"
    protected val erc1155 = "0xcfeb869f69431e42cdb54a4f4f105c19c080a601"
    protected val password = "Passw0rd!x"
    protected val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    protected val wallet = importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", password)
    protected val web3: Web3j = Web3j.build(HttpService(WalletManager(app).currentChain.rpcUrl))

    /** Sends a transaction from the wallet's account (the local chains keep it unlocked), at 20 gwei, and returns its receipt. */
    protected fun send(to: String, fn: String?, vararg args: Type<*>, value: BigInteger? = null): TransactionReceipt {
        val data = fn?.let { FunctionEncoder.encode(Function(it, args.toList(), emptyList())) }
        val hash = web3.ethSendTransaction(Transaction(wallet, null, BigInteger.valueOf(20_000_000_000), BigInteger.valueOf(3_000_000), to, value, data))
            .send().transactionHash
        return web3.ethGetTransactionReceipt(hash).send().transactionReceipt.get()
    }

    protected fun call(to: String, fn: String, vararg args: Type<*>): BigInteger = BigInteger(web3.ethCall(
        Transaction.createEthCallTransaction(wallet, to, FunctionEncoder.encode(Function(fn, args.toList(), emptyList()))),
        DefaultBlockParameterName.LATEST).send().value.substring(2), 16)

    protected fun freshAddress() = "0x" + Random.nextBytes(20).joinToString("") { "%02x".format(it) }

    /** The texts of the visible text views in [v]. */
    protected fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Waits until a view with this id is shown, and returns it. */
    protected fun <T : View> shown(id: Int): T {
        check(host.pumpUntil { runCatching { host.view<T>(id) }.isSuccess }) { "${app.resources.getResourceName(id)} not shown" }
        return host.view(id)
    }

    /** Waits for the row of the shown list [listId] that holds [text], and taps it. */
    protected fun clickRow(listId: Int, text: String) {
        var row: View? = null
        check(host.pumpUntil { row = rows(shown(listId)).firstOrNull { text in texts(it) }; row != null }) { "no row $text" }
        row!!.performClick()
        host.pump()
    }
}
