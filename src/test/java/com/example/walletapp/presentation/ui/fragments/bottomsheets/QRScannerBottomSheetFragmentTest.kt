/*
 * Drives the QR scanner sheet with a chosen image in front of the camera. Each test first imports
 * the same mnemonic wallet. cameraSees renders a QR code to a temp PNG and names that file in the
 * wallet.camera.image system property, which is cleared after each test so it can't reach the next
 * one. One test covers a refused and then granted camera permission on the send sheet. The other
 * starts an external node script that prints a pairing link and later reports approval, and checks
 * that OK in the wrong-QR dialog scans again.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.Manifest
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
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
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class QRScannerBottomSheetFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    @Before
    fun importFundedWallet() {
        importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
    }

    @After
    fun putCameraAway() {
        System.clearProperty("wallet.camera.image")
    }

    /** Points the stand-in camera at a QR code of [text]. */
    private fun cameraSees(text: String) {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(code.width, code.height, BufferedImage.TYPE_INT_RGB)
        // Dark modules become black (0) and light ones white, one pixel per matrix cell.
        for (x in 0 until code.width) for (y in 0 until code.height) image.setRGB(x, y, if (code[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty("wallet.camera.image", file.path)
    }

    /**
     * host.view failing to find the preview counts as the scanner being closed.
     */
    private fun scannerShown() = runCatching { host.view<PreviewView>(R.id.scan_preview) }.isSuccess

    @Test
    fun addressQrFillsTheSendFieldOnceTheCameraIsAllowed() {
        host.click(R.id.sendTokenImage)
        assertTrue(host.pumpUntil { host.view<RecyclerView>(R.id.sendTokenRecyclerview).childCount > 0 })
        host.view<RecyclerView>(R.id.sendTokenRecyclerview).getChildAt(0).performClick()
        host.pump()
        cameraSees("ethereum:0x1df62f291b2e969fb0849d99d9ce41e2f137006e@8194")

        host.click(R.id.btnScan)
        // Refusing the camera must show the permission dialog instead of the scanner.
        host.answerPermissions(grant = false)
        host.pump()
        assertEquals(app.getString(R.string.camera_permission_dismiss_title), host.text(androidx.appcompat.R.id.alertTitle))
        host.click(android.R.id.button2) // Cancel closes the scanner
        assertFalse(scannerShown())

        host.click(R.id.btnScan)
        host.answerPermissions(grant = true)
        // Once the camera is granted, scanning the "ethereum:" link must leave only the bare
        // address in the field, without the scheme or the "@" part, and must close the scanner.
        assertTrue(host.pumpUntil { host.text(R.id.txtToAddress).isNotEmpty() })
        assertEquals("0x1df62f291b2e969fb0849d99d9ce41e2f137006e", host.text(R.id.txtToAddress))
        assertFalse(scannerShown())
    }

    @Test
    fun wrongQrShowsItsDialogWhoseOkScansAgainForThePairingLink() {
        // Granting the permission up front means no prompt appears, so the scan starts at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // allowed at an earlier scan
        val chain = WalletManager(app).currentChain.chainId
        // The script gets the wallet's current chain id, and its error output is merged into its
        // output, so every line it prints reaches the queue.
        val dapp = ProcessBuilder("node", "stubs/dapp/dapp.js", "--chain", "$chain").redirectErrorStream(true).start()
        val lines = LinkedBlockingQueue<String>()
        Thread { dapp.inputStream.bufferedReader().forEachLine { lines.add(it) } }.start()
        try {
            // Waits up to 30 seconds for the first line, expected as "uri: <link>"; on a timeout
            // poll gives null and the !! fails the test.
            val uri = lines.poll(30, TimeUnit.SECONDS)!!.removePrefix("uri: ")
            cameraSees("hello")
            host.click(R.id.scanTokenImage)
            // "hello" is not a link the scanner accepts, so the wrong-QR dialog must appear;
            // runCatching covers the time before its title view exists.
            assertTrue(host.pumpUntil { runCatching { host.text(R.id.txtTitle) }.getOrNull() == app.getString(R.string.dialog_wrong_qr_title) })

            cameraSees(uri)
            // The camera is switched to the link before OK is pressed, so the new scan reads it
            // and the script must print a line starting with "approved".
            host.click(R.id.normalConfirm)
            assertTrue(host.pumpUntil { lines.any { it.startsWith("approved") } })
        } finally {
            dapp.destroy()
        }
    }
}
