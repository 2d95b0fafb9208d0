/*
 * Pairs the app with a separate dApp process and checks both ends. Each test imports a known
 * wallet, starts the node script with its arguments and reads the lines the script prints through
 * printed. await drives the app until a line with the wanted prefix arrives, so the test and the
 * dApp take turns. Pairing comes from a deep link or from a link tapped in the in-app browser.
 * After that, transaction and sign requests are approved or declined on the app's screens and
 * checked against the chain or by recovering signatures.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.fragments.BrowserFragment
import com.galbedex.wallet.sdk.R as SdkR
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.model.SignMessageContainer
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric

/** The dApp side is the dApp peer (stubs/dapp/dapp.js), by default on the wallet's current chain (8192), through the relay. */
@RunWith(RobolectricTestRunner::class)
class DappTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private val password = "Passw0rd!x"
    /**
     * The address the imported phrase must give; approvals and signatures are checked against it.
     */
    private val wallet = "0x90f8bf6a479f320ead074411a4b0e7944ea8c9c1"
    private var dapp: Process? = null
    /**
     * Every line the dApp prints, stdout and stderr together, in order; await consumes them.
     */
    private val printed = LinkedBlockingQueue<String>()

    @Before
    fun home() {
        importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", password)
    }

    /** Ends the dApp with its test, and without a goodbye that would reach the app after it. */
    @After
    fun stopDapp() {
        // Tests that start no dApp leave this null. waitFor returns once the last started process
        // has ended.
        dapp?.destroyForcibly()?.waitFor()
    }

    private fun startDapp(vararg args: String) {
        // The chain option is always appended after the caller's arguments.
        dapp = ProcessBuilder(listOf("node", "stubs/dapp/dapp.js") + args + listOf("--chain", "8192")).redirectErrorStream(true).start()
        // The reader is a daemon, so it does not keep the JVM alive; it ends when the process's
        // output closes.
        thread(isDaemon = true) { dapp!!.inputStream.bufferedReader().forEachLine { printed.add(it) } }
    }

    /** Runs the app until the dApp prints a line starting with [prefix]; returns the rest of that line. */
    private fun await(prefix: String): String {
        var line = ""
        // Lines are consumed up to and including the match, and the rest stay queued, so any line
        // skipped while searching is gone. Example: the line "eth_sendTransaction -> result 0xab"
        // with the prefix "eth_sendTransaction -> result " gives "0xab".
        assertTrue("dApp printed no \"$prefix\"", host.pumpUntil { generateSequence { printed.poll() }.any { line = it; it.startsWith(prefix) } })
        return line.removePrefix(prefix)
    }

    /** On the browser page the user taps a page link to the pairing URI: the WebView asks its client first. */
    private fun tapLink(uri: String) {
        host.click(R.id.browserFragment)
        val browser = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
        val web = browser.binding.webViewBrowser
        // A request object whose getUrl gives the pairing URI; every other method answers null.
        val link = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
            Uri.parse(uri).takeIf { method.name == "getUrl" }
        } as WebResourceRequest
        // true means the app handles the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        host.pump()
    }

    private fun pairInBrowser(uri: String) {
        tapLink(uri)
        // The positive button of the dialog that asks to connect.
        host.click(android.R.id.button1) // "Connect"
        await("approved by ")
    }

    /** Confirms with the wallet password in the SDK's password sheet. */
    private fun enterPassword() {
        host.type(SdkR.id.edtPassword, password)
        host.click(SdkR.id.btnContinue)
    }

    /** Approves the request shown, the dApp's 0.001 to [to], and checks that the transaction mined pays [to] that. */
    private fun approvePayment(to: String) {
        assertEquals(to, host.text(R.id.txtToAddress))
        assertTrue(host.text(R.id.confirm_transaction_amount).startsWith("0.001 "))
        host.click(R.id.lLCheckGas)
        host.click(R.id.lLCheckAddress)
        host.click(R.id.btnConfirmTransaction)
        enterPassword()
        val hash = await("eth_sendTransaction -> result ")
        // The chain node's RPC URL comes from a system property.
        val chain = Web3j.build(HttpService(System.getProperty("wallet.rpc.8192")))
        assertTrue(chain.ethGetTransactionReceipt(hash).send().transactionReceipt.get().isStatusOK)
        // Callers pass a freshly made address, so its whole balance must be exactly the 10^15 wei
        // (0.001 ether) sent.
        assertEquals(BigInteger.TEN.pow(15), chain.ethGetBalance(to, DefaultBlockParameterName.LATEST).send().balance)
    }

    @Test
    fun deepLinkConnectsAndDisconnectEndsTheSessionOnBothSides() {
        // An empty method list: the dApp only pairs and asks for nothing.
        startDapp("--methods", "")
        // The deep link must be printed after the URI, because waiting for the URI consumes any
        // line before it.
        val uri = await("uri: ")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(await("deeplink: ")))
        // Nothing pairs before the wallet is unlocked, nor when the link comes again meanwhile.
        repeat(2) {
            host.launch(link)
            // Each launch must leave the dApp without an approval for three seconds.
            assertFalse(host.pumpUntil(Duration.ofSeconds(3)) { printed.any { it.startsWith("approved by ") } })
        }
        host.type(SdkR.id.edtWalletPassword, password)
        host.click(SdkR.id.btnConfirm)
        // Unlocking lets the pending pairing through, with the expected wallet name and account.
        await("approved by Kotlin Wallet: account $wallet")
        assertTrue(host.pumpUntil { host.top is HomeActivity && host.text(R.id.txtConnecionStatus) == "Connected to Sample App" })
        assertTrue(Wallet.IsAlreadyPaired(app))
        // A second pairing is refused while one exists; the refusal is a toast with the custom
        // snackbar layout.
        tapLink(uri)
        assertEquals("A wallet is already connected", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_snackbar_text).text)

        host.click(R.id.walletFragment)
        host.click(R.id.btnDisconnect)
        // Disconnecting from the wallet tab reaches the dApp, and afterwards the connected panel
        // and the pairing are gone.
        await("deleted by the wallet")
        assertFalse((host.top as HomeActivity).findViewById<View>(R.id.layoutWalletConnected).isShown)
        assertFalse(Wallet.IsAlreadyPaired(app))
    }

    @Test
    fun browserLinkConnectsThenAnApprovedRequestIsMinedAndADeclinedOneAnswers4001() {
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        // Two payment requests, then a disconnect from the dApp side.
        startDapp("--methods", "eth_sendTransaction,eth_sendTransaction", "--to", to, "--value", "0x38d7ea4c68000", "--disconnect")
        pairInBrowser(await("uri: "))

        assertTrue(host.pumpUntil { host.top is ApproveTransactionActivity })
        val first = host.top
        approvePayment(to)

        // The second request opens a new screen, told apart from the first by identity.
        assertTrue(host.pumpUntil { host.top is ApproveTransactionActivity && host.top !== first })
        host.click(R.id.btnCancelTransaction)
        // Cancelling answers the dApp with code 4001 and opens the declined screen.
        assertEquals("4001 Transaction Declined", await("eth_sendTransaction -> error "))
        assertTrue(host.top is TransactionDeclinedActivity)
        host.click(R.id.btnClose)
        host.click(R.id.btnClose)

        await("disconnected")
        // The pairing is cleared once the dApp has disconnected.
        assertTrue(host.pumpUntil { !Wallet.IsAlreadyPaired(app) })
        // a dApp on another chain than the wallet's
        startDapp("--chain", "8194", "--methods", "eth_sendTransaction")
        pairInBrowser(await("uri: "))
        // This dApp's request is declined with 4001 without any tap in the app, and a message
        // screen is shown instead of an approval screen.
        assertEquals("4001 Transaction Declined", await("eth_sendTransaction -> error "))
        assertTrue(host.text(R.id.normalMessage).startsWith("The dapp asks for"))
    }

    @Test
    fun feeMarketRequestIsMinedWithTheRequestedValue() {
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        // The same approval path for a request with fee-market fields; no value is passed here,
        // yet the checked amount is still 0.001.
        startDapp("--methods", "eth_sendTransaction", "--fee-market", "--to", to)
        pairInBrowser(await("uri: "))
        assertTrue(host.pumpUntil { host.top is ApproveTransactionActivity })
        approvePayment(to)
    }

    @Test
    fun personalSignAndTypedDataSignaturesRecoverToTheWallet() {
        startDapp("--methods", "personal_sign,eth_signTypedData_v4", "--message", "Sign in to the sample dApp")
        pairInBrowser(await("uri: "))
        // The sign screen handled last, so each pass waits for a new one.
        var shown: SignTransactionActivity? = null
        val hashes = listOf("personal_sign", "eth_signTypedData_v4").map { method ->
            assertTrue(host.pumpUntil { host.top is SignTransactionActivity && host.top !== shown })
            shown = host.top as SignTransactionActivity
            // The raw payload: hex bytes for personal_sign and typed-data JSON for
            // eth_signTypedData_v4, each hashed below the way its method signs.
            val message = shown!!.intent.getParcelableExtra<SignMessageContainer>("signMessageContainer")!!.messageToSign
            if (method == "personal_sign") assertEquals("Sign in to the sample dApp", host.text(R.id.txtMessage))
            host.click(R.id.btnConfirmTransaction)
            enterPassword()
            val hash = if (method == "personal_sign") Sign.getEthereumMessageHash(Numeric.hexStringToByteArray(message))
            else StructuredDataEncoder(message).hashStructuredData()
            // Each hash is paired with the 65-byte signature the dApp received.
            hash to Numeric.hexStringToByteArray(await("$method -> result "))
        }
        for ((hash, signature) in hashes) {
            // The signature is r (bytes 0 to 31), then s (32 to 63), then v (byte 64). The public
            // key recovered from the hash must have the wallet's address.
            val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
            assertEquals(wallet, "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, data)))
        }
    }
}
