/*
 * Checks the install referrer on the first start. The app must store the referrer decoded and ask
 * the rewards service once, with the referrer left encoded as the store gave it.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.AppStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    private fun rewardUrls(): List<String> {
        // The rewards stub lists every request it recorded, including those from earlier runs, at
        // its URL plus "_recorded".
        val recorded = JSONObject(URL(System.getProperty("wallet.rewards.url") + "_recorded").readText()).getJSONArray("rewardPoints")
        return (0 until recorded.length()).map { recorded.getJSONObject(it).getString("url") }
    }

    @Test
    fun firstStartSavesTheDecodedReferrerAndAsksForTheRewardWithItAsGiven() {
        // Percent-encoded; nanoTime makes it unique, so requests from other runs never match.
        val referrer = "utm_source%3Dqr%26utm_campaign%3D" + System.nanoTime()
        AppStore.install(app, referrer)
        host.launch()
        // A first start with no wallet lands on the add-wallet screen.
        assertTrue(host.pump(Duration.ofSeconds(3)) is AddWalletActivity)

        assertTrue(host.pumpUntil { "https://appmaker.example/$referrer" in rewardUrls() })
        assertEquals(java.net.URLDecoder.decode(referrer, "UTF-8"),
            app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("referralUrl", null))

        // The screen opened again asks for no second reward.
        host.launch(AddWalletActivity.newIntent(app))
        host.pump(Duration.ofSeconds(3))
        assertEquals(1, rewardUrls().count { it == "https://appmaker.example/$referrer" })
    }
}
