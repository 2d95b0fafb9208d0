/*
 * Manages several wallets from the home screen's drawer: it creates one, imports another, then
 * renames, switches and removes them. After each step it checks the stored current wallet, the
 * list and the header. Removing the last wallet ends on the add-wallet screen.
 */
package com.example.walletapp.presentation.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.createWallet
import com.example.walletapp.host.importWallet
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Keys
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    /**
     * Opens the drawer on every call and gives it a second of app time before the list is read.
     */
    private fun rows(): RecyclerView {
        host.click(R.id.imgWallet)
        host.pump(Duration.ofSeconds(1))
        return host.view(R.id.walletRecyclerview)
    }

    /**
     * Opens the three-dot menu of the given visible row and picks the item.
     */
    private fun menu(row: Int, item: Int) {
        rows().getChildAt(row).findViewById<View>(R.id.threeDotsImage).performClick()
        host.pump()
        host.click(item)
    }

    private fun assertCurrent(address: String) {
        assertEquals(address, WalletManager(app).currentWalletAddress)
        // The header shows the checksummed address; its first 12 characters are "0x" and ten hex
        // digits.
        assertTrue(host.text(R.id.mTextViewTokenAddress).startsWith(Keys.toChecksumAddress(address).take(12)))
    }

    @Test
    fun drawerAddsSwitchesRenamesAndRemovesWallets() {
        val created = createWallet(host, "Passw0rd!x")
        // A newly created wallet shows the backup reminder; the imported one below does not.
        assertEquals(View.VISIBLE, host.view<View>(R.id.layouWalletBackup).visibility)
        rows()
        host.click(R.id.addWalletBtnDrawer)
        val imported = importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
        assertEquals(2, rows().adapter!!.itemCount)
        assertCurrent(imported)
        assertTrue(host.top!!.findViewById<View>(R.id.layouWalletBackup).visibility != View.VISIBLE)

        // Row 1 is the imported, current wallet. Its new name must reach the list, the stored
        // wallet and the view model.
        menu(1, R.id.mEditWallet)
        host.type(R.id.mEditTextWalletName, "Spending")
        host.click(R.id.btnUpdateWallet)
        assertEquals("Spending", rows().getChildAt(1).findViewById<TextView>(R.id.mTextViewWalletName).text.toString())
        assertEquals("Spending", WalletManager(app).currentWallet!!.name)
        assertEquals("Spending", (host.top as HomeActivity).myWalletViewModel.selectedWallet.value!!.name)

        // Tapping the first row makes the created wallet current.
        rows().getChildAt(0).performClick()
        host.pump()
        assertCurrent(created)

        // Removing the created wallet, which is now current, makes the imported one current.
        menu(0, R.id.mRemoveItem)
        host.click(R.id.btnRemoveIt)
        assertEquals(1, rows().adapter!!.itemCount)
        assertCurrent(imported)

        host.click(R.id.settingFragment)
        // The settings tab is page 3 of the pager.
        assertEquals(3, host.top!!.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(host.view<View>(R.id.switchTheme).isShown)
        host.click(R.id.walletFragment)

        // Removing the last wallet opens the add-wallet screen with nothing stored.
        menu(0, R.id.mRemoveItem)
        host.click(R.id.btnRemoveIt)
        assertTrue(host.top is AddWalletActivity)
        assertTrue(WalletManager(app).myWallets.isEmpty())
    }
}
