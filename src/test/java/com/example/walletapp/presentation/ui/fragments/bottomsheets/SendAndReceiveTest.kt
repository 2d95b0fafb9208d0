/*
 * Runs sends and receives end to end against the local chain whose RPC URL comes from the
 * wallet.rpc.8192 system property, with the funded mnemonic wallet imported in each test. The UI
 * is driven through the host, and every result is then checked on the chain itself with web3j:
 * receipts, gas, coin balances and the token's balanceOf, read at the block before and the block
 * of the transfer. until wraps host.pumpUntil with a message and treats a thrown exception as not
 * done yet. send walks the whole send sheet and returns the hash shown at its end.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.example.walletapp.presentation.ui.activities.TokenDetailActivity
import com.galbedex.wallet.sdk.R as SdkR
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.math.BigDecimal
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameter
import org.web3j.protocol.core.DefaultBlockParameterName.LATEST
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert

/** Send (coin, token) and receive, on the local chain of the default network (Torus Mainnet, 8192). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SendAndReceiveTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private val chain = Web3j.build(HttpService(System.getProperty("wallet.rpc.8192")))
    /**
     * Address of the TST token contract whose balances tokenBalance reads.
     */
    private val tst = "0xe78a0f7e598cc8b0bb87894b0f60dd2a88d6a8ab"

    /** A fresh install with the funded test wallet imported. */
    private fun home(): String {
        return importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
    }

    private fun until(what: String, done: () -> Boolean) = assertTrue(what, host.pumpUntil { runCatching(done).getOrDefault(false) })
    private fun rows(id: Int): List<View> = host.view<RecyclerView>(id).let { list -> (0 until list.childCount).map(list::getChildAt) }
    private fun TextView.isFilled() = text.isNotEmpty()
    /**
     * With no toast the chain yields null, and toString turns it into the text "null", so the
     * assertion fails with a readable value.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_snackbar_text)?.text.toString()
    /**
     * A new random key pair, so the receiver starts at zero and its final balance equals exactly
     * what was sent.
     */
    private fun newAddress() = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))

    private fun tokenBalance(owner: String, block: DefaultBlockParameter = LATEST): BigInteger {
        val data = FunctionEncoder.encode(Function("balanceOf", listOf(Address(owner)), emptyList()))
        // Calls balanceOf(owner) on the token at the given block and parses the returned hex word
        // after its "0x" prefix.
        return BigInteger(chain.ethCall(Transaction.createEthCallTransaction(owner, tst, data), block).send().value.substring(2), 16)
    }

    /** On the send sheet: receiver, amount, send, wait for the fee, confirm, password; returns the hash on the success sheet. */
    private fun send(to: String, amount: String): String {
        host.type(R.id.txtToAddress, to)
        host.type(R.id.edtAmount, amount)
        host.click(R.id.btnSendToken)
        // Confirm is pressed only once the fee has loaded and the button is enabled.
        until("fee") { host.view<TextView>(R.id.txtGasFee).isFilled() && host.view<View>(R.id.btnConfirmTransfer).isEnabled }
        host.click(R.id.btnConfirmTransfer)
        host.type(SdkR.id.edtPassword, "Passw0rd!x")
        host.click(SdkR.id.btnContinue)
        until("success sheet") { host.view<View>(R.id.transactionAddress).isShown }
        assertEquals(amount, host.text(R.id.sentTokenAmountValue))
        // The receiver is compared ignoring case, because the typed checksum address and the shown
        // one may differ in case.
        assertTrue(host.text(R.id.toAddress).equals(to, ignoreCase = true))
        return host.text(R.id.transactionAddress)
    }

    @Test
    fun coinSendIsMinedAndShownWithItsHash() {
        val me = home()
        val to = newAddress()
        host.click(R.id.sendTokenImage)
        until("coin row with balance") { rows(R.id.sendTokenRecyclerview)[0].findViewById<TextView>(R.id.mTextviewSendTokenValue).isFilled() }
        // The token list reloading under the sheet (at most once a second) leaves each row once.
        val sheetRows = host.view<RecyclerView>(R.id.sendTokenRecyclerview).adapter!!
        // Item count before the refresh; after the reload it must be the same, so no row is
        // doubled.
        val count = sheetRows.itemCount
        // Waits past the once-a-second limit so the refresh below is not skipped.
        Thread.sleep(1100)
        host.top!!.findViewById<View>(R.id.btnRefresh).performClick()
        until("reloaded") { sheetRows.itemCount == count }
        rows(R.id.sendTokenRecyclerview)[0].performClick()
        host.pump()
        val hash = send(to, "0.5")

        val receipt = chain.ethGetTransactionReceipt(hash).send().transactionReceipt.get()
        assertTrue(receipt.isStatusOK && receipt.from.equals(me, true) && receipt.to.equals(to, true))
        // 21000 is the gas limit expected for a plain coin transfer.
        assertEquals(BigInteger.valueOf(21000), chain.ethGetTransactionByHash(hash).send().transaction.get().gas)
        assertEquals(Convert.toWei("0.5", Convert.Unit.ETHER).toBigInteger(), chain.ethGetBalance(to, LATEST).send().balance)
        val before = chain.ethGetBalance(me, DefaultBlockParameter.valueOf(receipt.blockNumber - BigInteger.ONE)).send().balance
        val after = chain.ethGetBalance(me, DefaultBlockParameter.valueOf(receipt.blockNumber)).send().balance
        val fee = receipt.gasUsed * BigInteger(receipt.effectiveGasPrice.substring(2), 16)
        // Spent = value + gasUsed × effectiveGasPrice (hex), read between the block before and the
        // receipt's block. For example, 21000 gas at 1 gwei adds 21000000000000 wei, so the drop
        // is 500021000000000000 wei. This holds only while no other transaction of this address
        // lands in that block.
        assertEquals(Convert.toWei("0.5", Convert.Unit.ETHER).toBigInteger() + fee, before - after)

        host.click(R.id.btnSaveTransaction)
        assertTrue(host.top is HomeActivity)
    }

    @Test
    fun tokenSendFromTheDetailScreenIsMined() {
        val me = home()
        val to = newAddress()
        until("token row") { rows(R.id.tokenRecyclerview).isNotEmpty() }
        // Opens the row whose symbol is TST; first throws if no row has it.
        rows(R.id.tokenRecyclerview).first { it.findViewById<TextView>(R.id.iconSymbol).text == "TST" }.performClick()
        host.pump()
        assertTrue(host.top is TokenDetailActivity)
        host.click(R.id.btnSendToken)
        until("token balance") { host.view<TextView>(R.id.txtBalanceValue).isFilled() }
        val hash = send(to, "12.5")

        val receipt = chain.ethGetTransactionReceipt(hash).send().transactionReceipt.get()
        // A token transfer is a call to the token contract, so the receipt's to is the contract,
        // not the receiver.
        assertTrue(receipt.isStatusOK && receipt.from.equals(me, true) && receipt.to.equals(tst, true))
        // 12.5 at 18 decimals is 12500000000000000000 base units.
        val sent = BigDecimal("12.5").movePointRight(18).toBigInteger()
        assertEquals(sent, tokenBalance(to))
        // The fee is paid in coin, not token, so the token balance must drop by exactly the
        // amount.
        assertEquals(sent, tokenBalance(me, DefaultBlockParameter.valueOf(receipt.blockNumber - BigInteger.ONE)) -
            tokenBalance(me, DefaultBlockParameter.valueOf(receipt.blockNumber)))

        host.click(R.id.btnSaveTransaction)
        assertTrue(host.top is HomeActivity)
    }

    @Test
    fun badAddressAndAmountAboveBalanceAreRefused() {
        home()
        host.click(R.id.sendTokenImage)
        until("coin row with balance") { rows(R.id.sendTokenRecyclerview)[0].findViewById<TextView>(R.id.mTextviewSendTokenValue).isFilled() }
        // The row's text is parsed as the coin balance; one more than it must be refused.
        val balance = BigDecimal(rows(R.id.sendTokenRecyclerview)[0].findViewById<TextView>(R.id.mTextviewSendTokenValue).text.toString())
        rows(R.id.sendTokenRecyclerview)[0].performClick()
        host.pump()

        // The amount is valid, so only the short "0x1234" address can cause the refusal.
        host.type(R.id.txtToAddress, "0x1234")
        host.type(R.id.edtAmount, "0.1")
        host.click(R.id.btnSendToken)
        assertEquals(app.getString(R.string.invalid_receiver_address), toast())

        host.type(R.id.txtToAddress, newAddress())
        host.type(R.id.edtAmount, (balance + BigDecimal.ONE).toPlainString())
        host.click(R.id.btnSendToken)
        assertEquals(app.getString(R.string.sent_token_amount_exceed), toast())
        // A lone "." has no digits and must give the invalid-amount toast.
        host.type(R.id.edtAmount, ".")
        host.click(R.id.btnSendToken)
        assertEquals(app.getString(R.string.sent_token_amount_invalid), toast())
        // None of the refused attempts may reach the confirm step.
        assertTrue(runCatching { host.view<View>(R.id.btnConfirmTransfer) }.isFailure)
    }

    @Test
    fun receiveSheetShowsTheAddressAsQrAndCopiesAndSharesIt() {
        val me = home()
        host.click(R.id.receiveTokenImage)
        val address = host.text(R.id.receiveTokenAddress)
        assertTrue(address.equals(me, ignoreCase = true))

        val bitmap = (host.view<ImageView>(R.id.tokenQrCode).drawable as BitmapDrawable).bitmap
        // Copies the bitmap's ARGB pixels row by row so zxing can read them.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        // The decoded QR must hold exactly the shown address text, in the same case.
        assertEquals(address, qr.text)

        host.click(R.id.btnCopyAddress)
        assertEquals(address, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        host.click(R.id.btnShare)
        // A share chooser carries the real intent in EXTRA_INTENT; otherwise the last outgoing
        // intent is used as it is.
        val shared = host.outside.last().let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertEquals(address, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
