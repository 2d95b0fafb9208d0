/*
 * A Robolectric check that a fresh install opens the splash screen first. After three simulated
 * seconds it should show the Add-wallet screen with both the create card and the import card
 * visible.
 */
package com.example.walletapp

import android.view.View
import com.example.walletapp.host.AppHost
import com.example.walletapp.presentation.ui.activities.AddWalletActivity
import com.example.walletapp.presentation.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val host = AppHost(RuntimeEnvironment.getApplication())

    @Test
    fun freshInstallShowsSplashThenAddWalletChoices() {
        assertTrue(host.launch() is SplashActivity)

        // pump moves the main looper clock on by three seconds, carries out the splash's start and
        // returns the new top activity.
        val addWallet = host.pump(Duration.ofSeconds(3))
        assertTrue(addWallet is AddWalletActivity)
        for (id in listOf(R.id.mCardViewCreateNewWallet, R.id.importWalletCardView)) {
            assertEquals(View.VISIBLE, addWallet!!.findViewById<View>(id).visibility)
        }
    }
}
