/*
 * Checks that the NFT page, opened with no connection, shows the no-internet message and loads its
 * list once the connection is back. Connectivity is changed by setting the shadow
 * ConnectivityManager's active network and then sending the connectivity broadcast, so the app
 * sees the new state when it reacts.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkAwareFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Null means offline; the broadcast goes out after the state is set, so receivers read the new
     * network.
     */
    private fun connect(network: android.net.NetworkInfo?) {
        shadowOf(manager).setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @Test
    fun pageOpenedOfflineShowsNoInternetAndLoadsWhenTheConnectionReturns() {
        importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
        // The network Robolectric starts with is kept so it can be restored.
        val online = manager.activeNetworkInfo
        connect(null)

        host.click(R.id.NFTFragment)
        assertEquals(app.getString(R.string.no_internet_connected), host.text(R.id.noNftFoundTextView))

        connect(online)
        val nfts = host.top!!.findViewById<RecyclerView>(R.id.nftRecyclerview)
        // Loaded means the list is visible and holds at least one group.
        assertTrue(host.pumpUntil { nfts.visibility == View.VISIBLE && nfts.adapter!!.itemCount > 0 })
    }
}
