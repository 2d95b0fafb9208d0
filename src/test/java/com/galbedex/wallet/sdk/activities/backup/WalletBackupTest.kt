/*
 * Walks the backup flow from the home banner: accept the warning, read the 24 words the words
 * screen got in its "mnemonic" extra, then pass the word check. The check must stay closed while
 * any row holds a wrong pick and open once every row is right. After that the wallet is stored as
 * backed up and the home banner is gone.
 */
package com.galbedex.wallet.sdk.activities.backup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.createWallet
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.activities.WalletBackupSuccessfullyActivity
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.views.ButtonGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletBackupTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    @Test
    fun bannerBacksUpTheWalletThroughTheWordCheck() {
        createWallet(host, "Passw0rd!x")
        host.click(com.example.walletapp.R.id.btnBackUpNow)
        host.click(R.id.yesCheckBox)
        host.click(R.id.backUpWalletConfirm)
        val words = (host.top as WalletMnemonicsActivity).intent.getStringExtra("mnemonic")!!.split(" ")
        assertEquals(24, words.size)
        host.click(R.id.btnContinue)

        // Each word offers 3 choices with the right one among them; one wrong pick keeps Continue off.
        val list = host.view<RecyclerView>(R.id.double_check_list)
        fun pick(row: Int, right: Boolean) {
            // The RecyclerView binds only rows near the screen, so the row is scrolled to and laid
            // out before its view holder is read.
            list.scrollToPosition(row)
            host.pump()
            val group = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<ButtonGroup>(R.id.double_check_group)
            val choices = (0 until group.childCount).map { group.getChildAt(it) as TextView }
            assertEquals(3, choices.size)
            assertEquals(1, choices.count { it.text == words[row] })
            // Clicks the first right choice, or with right = false the first wrong one.
            choices.first { (it.text == words[row]) == right }.performClick()
        }
        // Row 0 gets a wrong pick first; picking it again later must replace that pick and enable
        // Continue.
        pick(0, right = false)
        for (row in 1 until words.size) pick(row, right = true)
        assertFalse(host.view<View>(R.id.btnContinue).isEnabled)
        pick(0, right = true)
        assertTrue(host.view<View>(R.id.btnContinue).isEnabled)
        host.click(R.id.btnContinue)

        assertTrue(host.top is WalletBackupSuccessfullyActivity)
        assertEquals(true, WalletManager(app).currentWallet!!.isBackuped)
        host.click(R.id.btnGotIt)
        assertTrue(host.top is HomeActivity)
        assertEquals(View.GONE, host.top!!.findViewById<View>(com.example.walletapp.R.id.layouWalletBackup).visibility)
    }
}
