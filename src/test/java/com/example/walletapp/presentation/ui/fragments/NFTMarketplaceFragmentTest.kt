/*
 * Exercises the NFT gallery on the local chain: tokens are minted through send, the bottom
 * navigation opens the gallery, and rows are found and tapped by their texts. What the screens
 * show is checked against the contracts through call, so owners and balances come from the chain
 * rather than from the app. startTransfer walks the shared path from a group row to the success
 * sheet, and the caller's lambda fills in the receiver while the transfer sheet is open.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.generated.Uint256
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import kotlin.random.Random
import com.galbedex.wallet.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
class NFTMarketplaceFragmentTest : LocalChainCase() {
    /**
     * Used both to paste a receiver and to read back the copied contract address.
     */
    private val clipboard = app.getSystemService(ClipboardManager::class.java)

    /**
     * In an ERC721 Transfer log the token id is the fourth topic (after the event signature, from
     * and to), so the hex after 0x is parsed as the new id.
     */
    private fun mint721() = BigInteger(send(erc721, "mint", Address(wallet)).logs[0].topics[3].substring(2), 16)

    /**
     * Setting the selected item switches the tab; the pump lets the gallery fragment come up.
     */
    private fun openGallery() {
        host.top!!.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.NFTFragment
        host.pump()
    }

    /** Gallery group -> NFT -> detail -> transfer sheet -> password -> success sheet, which shows the estimated fee. */
    private fun startTransfer(group: String, id: BigInteger, recipient: () -> Unit) {
        clickRow(R.id.nftRecyclerview, group)
        clickRow(R.id.nftExpandedRecyclerview, "$group #$id")
        host.click(R.id.btnTransfer)
        recipient()
        host.pump(Duration.ofSeconds(1)) // the estimate is debounced
        assertTrue(host.pumpUntil { host.text(R.id.txtGasFee).isNotEmpty() })
        // Read before confirming: on the success sheet the same id shows this fee again with "
        // TQF" appended, which the last assert compares.
        val fee = host.text(R.id.txtGasFee)
        // Confirm leads to the SDK's password sheet, whose Continue sends the transfer.
        host.click(R.id.btnConfirmTransfer)
        host.type(SdkR.id.edtPassword, password)
        host.click(SdkR.id.btnContinue)
        // The save button appearing is how the test knows the success sheet is up.
        shown<View>(R.id.btnSave)
        assertEquals("$fee TQF", host.text(R.id.txtGasFee))
    }

    @Test
    fun galleryGroupsNftsByContractWithImagesAndShowsOne() {
        val id = mint721()
        openGallery()
        val groups = shown<RecyclerView>(R.id.nftRecyclerview)
        // One group per contract holding the wallet's NFTs, the ERC721 first and the ERC1155
        // second; image and chain lookups get a longer wait.
        assertTrue(host.pumpUntil(Duration.ofSeconds(10)) { rows(groups).size == 2 })
        assertEquals(listOf(listOf("Test NFT"), listOf("Test Multi")), rows(groups).map { texts(it) })
        // the newest NFT's image from the stand-in (a square whose centre colour is derived from contract and id)
        val rgb = MessageDigest.getInstance("SHA-1").digest("$erc721:$id".toByteArray()).map { it.toInt() and 255 }
        // Images arrive asynchronously, so the test waits until img1 holds a BitmapDrawable before
        // reading its centre pixel.
        assertTrue(host.pumpUntil { rows(groups)[0].findViewById<ImageView>(R.id.img1).drawable is BitmapDrawable })
        val image = (rows(groups)[0].findViewById<ImageView>(R.id.img1).drawable as BitmapDrawable).bitmap
        assertEquals(Color.rgb(rgb[0], rgb[1], rgb[2]), image.getPixel(image.width / 2, image.height / 2))

        clickRow(R.id.nftRecyclerview, "Test NFT")
        assertEquals("Test NFT", host.text(R.id.mTextViewNftTitle))
        val nfts = shown<RecyclerView>(R.id.nftExpandedRecyclerview)
        // One row per token the wallet holds, as counted by the contract's balanceOf.
        assertEquals(call(erc721, "balanceOf", Address(wallet)).toInt(), nfts.adapter!!.itemCount)
        clickRow(R.id.nftExpandedRecyclerview, "Test NFT #$id")
        assertEquals("Test NFT #$id", host.text(R.id.nftName))
        assertEquals("$id", host.text(R.id.nftId))
        assertEquals("ERC721", host.text(R.id.nftStandardId))
        assertEquals("Torus Mainnet", host.text(R.id.txtChain))
        // An ERC721 has no quantity, so its quantity row is gone.
        assertEquals(View.GONE, host.top!!.findViewById<View>(R.id.layoutNftQty).visibility)
        host.click(R.id.contractAddress)
        assertEquals(erc721, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun transfersAnErc721AndTwoOfAnErc1155AndReloadsTheGallery() {
        val id721 = mint721()
        // A random id of at least 1000, minted below in a batch of one with amount 5, so the
        // wallet starts with 5 of it.
        val id1155 = BigInteger.valueOf(Random.nextLong(1000, Long.MAX_VALUE))
        send(erc1155, "mintBatch", Address(wallet), DynamicArray(Uint256::class.java, Uint256(id1155)),
            DynamicArray(Uint256::class.java, Uint256(5)))
        val to = freshAddress()
        openGallery()

        startTransfer("Test NFT", id721) {
            // A receiver typed after a fee was estimated for another gets its own estimate.
            clipboard.setPrimaryClip(ClipData.newPlainText("address", freshAddress()))
            host.click(R.id.btnPaste)
            host.pump(Duration.ofSeconds(1))
            assertTrue(host.pumpUntil { host.text(R.id.txtGasFee).isNotEmpty() })
            host.type(R.id.txtToAddress, to)
            // With the receiver changed, this tap must estimate again rather than send;
            // startTransfer then reads the new fee and taps confirm again to send.
            host.click(R.id.btnConfirmTransfer)
            host.pump(Duration.ofSeconds(1))
            // The spinner no longer being found means the estimate has finished.
            assertTrue(host.pumpUntil { runCatching { host.view<View>(R.id.progressFee) }.isFailure })
        }
        // ownerOf returns the owner as a 256-bit number, so the receiver's hex is parsed the same
        // way to compare.
        assertEquals(BigInteger(to.substring(2), 16), call(erc721, "ownerOf", Uint256(id721)))
        assertEquals(to, host.text(R.id.toAddress))
        host.click(R.id.btnSave)
        clickRow(R.id.nftRecyclerview, "Test NFT")
        // After Save the gallery reloads, and the transferred NFT is gone from its group.
        assertTrue(rows(shown(R.id.nftExpandedRecyclerview)).none { "Test NFT #$id721" in texts(it) })
        host.click(R.id.btnClose)

        startTransfer("Test Multi", id1155) {
            // An estimate that fails (the contract refuses the zero address) stops the spinner.
            host.type(R.id.txtToAddress, "0x" + "0".repeat(40))
            host.click(R.id.btnConfirmTransfer) // with no fee yet, the tap starts the estimate
            host.pump(Duration.ofSeconds(1))
            assertTrue(host.pumpUntil { runCatching { host.view<View>(R.id.progressFee) }.isFailure })
            // With the estimate failed, confirm stays disabled until another receiver is typed.
            assertFalse(host.view<View>(R.id.btnConfirmTransfer).isEnabled)
            host.type(R.id.txtToAddress, to)
            host.click(R.id.btnAdd)
            // After one tap on add the quantity reads 2, the amount then sent.
            assertEquals("2", host.text(R.id.txtQuantity))
        }
        // 5 minted minus 2 sent leaves 3 with the wallet and 2 with the receiver.
        assertEquals(3, call(erc1155, "balanceOf", Address(wallet), Uint256(id1155)).toInt())
        assertEquals(2, call(erc1155, "balanceOf", Address(to), Uint256(id1155)).toInt())
        host.click(R.id.btnSave)
        clickRow(R.id.nftRecyclerview, "Test Multi")
        clickRow(R.id.nftExpandedRecyclerview, "Test Multi #$id1155")
        // The detail screen reads the wallet's remaining 3.
        assertEquals("3", host.text(R.id.nftQuantity))
    }
}
