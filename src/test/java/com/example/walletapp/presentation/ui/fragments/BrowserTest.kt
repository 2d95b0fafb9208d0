/*
 * Drives the in-app browser against a local HTTP server that plays two sites. Each test imports a
 * wallet and opens the browser tab. The WebView engine does not load pages here, so loaded plays
 * its part: it reads the page, reports its title and finishes the load. The app's history,
 * favourites, copy, share and delete actions are then checked both in shared preferences and in
 * the lists.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.host.AppHost
import com.example.walletapp.host.importWallet
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)
    private lateinit var browser: BrowserFragment

    /** Two local sites, told apart by host name (127.0.0.1 and 127.0.0.2): each has its title and declares its icon. */
    private val sites = HttpServer.create(InetSocketAddress(0), 0).apply {
        createContext("/") { exchange ->
            val site = exchange.requestHeaders.getFirst("Host").substringBefore(':').substringAfterLast('.')
            val page = exchange.requestURI.path == "/"
            // The page has the title "Site n", an icon link sized n6xn6 (16x16 for site 1) and the
            // href /iconn.png. Any other path answers the body "icon" typed as a PNG.
            val body = if (page) "<html><head><title>Site $site</title><link rel=\"icon\" sizes=\"${site}6x${site}6\" href=\"/icon$site.png\"></head></html>" else "icon"
            exchange.responseHeaders.add("Content-Type", if (page) "text/html" else "image/png")
            // Length 0 sends the body chunked, whatever its size.
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        // Port 0 picks a free port. Each test instance starts its own server, which is stopped
        // after the test.
        start()
    }
    /**
     * Sites 1 and 2 share the server and differ only in the host.
     */
    private fun site(n: Int) = "http://127.0.0.$n:${sites.address.port}/"

    @Before
    fun openBrowser() {
        // Runs before each test: a wallet must exist to reach home and then the browser tab.
        importWallet(host, "myth like bonus scare over problem client lizard pioneer submit female collect", "Passw0rd!x")
        host.click(R.id.browserFragment)
        browser = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
    }

    @After
    fun stopSites() = sites.stop(0)

    /** Types into the search field and submits. */
    private fun open(typed: String, page: Boolean = true): WebView {
        // true submits the query, as the keyboard's search key would.
        browser.binding.searchView.setQuery(typed, true)
        return loaded(page)
    }

    /**
     * The WebView engine's part of a load: for a local page it reads the page and reports its title, then it ends the
     * load. Waits for the page to be saved in history.
     */
    private fun loaded(page: Boolean = true): WebView {
        val web = browser.binding.webViewBrowser
        // The title is read from the page itself, so a page without a title fails here. A search
        // skips this step, since it leaves the local sites.
        if (page) shadowOf(web).webChromeClient.onReceivedTitle(web, Regex("<title>(.*)</title>").find(URL(web.url).readText())!!.groupValues[1])
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        // A search is not waited for in history.
        assertTrue(host.pumpUntil { !page || SharedPref.getBrowseHistory(app).any { it.browseWebsiteUrl == web.url } })
        return web
    }

    /** Taps the row, or the view [id] in it. */
    private fun row(list: Int, position: Int, id: Int = View.NO_ID) {
        // Gives the list a moment to bind its rows. The holder must exist, so the position must be
        // bound.
        host.pump(Duration.ofMillis(100))
        val item = host.view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
        host.pump()
    }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text

    @Test
    fun visitedPagesGoToHistoryWithTheirIconsAndOpenCopyDeleteAndClearAll() {
        // Plain words become a search URL and are not loaded from the local sites.
        assertEquals("https://www.google.com/search?q=local+wallet", open("local wallet", page = false).url)
        host.click(R.id.webViewClose)
        open(site(1))
        host.click(R.id.webViewClose)
        open(site(2))
        host.click(R.id.webViewClose)
        // Icons are recorded after the pages, so this waits until both entries have one.
        assertTrue(host.pumpUntil { SharedPref.getBrowseHistory(app).all { !it.browseHistoryImage.isNullOrEmpty() } })
        // Newest first. The icon URL is the declared href resolved against the site.
        assertEquals(
            listOf("Site 2 ${site(2)} ${site(2)}icon2.png", "Site 1 ${site(1)} ${site(1)}icon1.png"),
            SharedPref.getBrowseHistory(app).map { "${it.browseWebsiteName} ${it.browseWebsiteUrl} ${it.browseHistoryImage}" }
        )
        assertEquals(2, host.view<RecyclerView>(R.id.browseHistoryRecyclerview).adapter!!.itemCount)
        // Row 1 is the older visit, site 1.
        row(R.id.browseHistoryRecyclerview, 1)
        assertEquals(site(1), loaded().url)
        host.click(R.id.webViewClose)

        // The menu on the newest row copies its link, then deletes that row.
        row(R.id.browseHistoryRecyclerview, 0, R.id.imageMenu)
        host.click(R.id.mCopyLink)
        assertEquals(site(2), clip())
        row(R.id.browseHistoryRecyclerview, 0, R.id.imageMenu)
        host.click(R.id.mDeleteItem)
        assertEquals(listOf(site(1)), SharedPref.getBrowseHistory(app).map { it.browseWebsiteUrl })
        assertEquals(1, host.view<RecyclerView>(R.id.browseHistoryRecyclerview).adapter!!.itemCount)

        // Clearing asks for confirmation first.
        host.click(R.id.mTextViewClearAll)
        host.click(R.id.btnRemoveIt)
        assertTrue(SharedPref.getBrowseHistory(app).isEmpty())
        assertEquals(0, host.view<RecyclerView>(R.id.browseHistoryRecyclerview).adapter!!.itemCount)
    }

    @Test
    fun menuCopiesSharesAndFavoritesThePageWhichOpensFromFavoritesUntilUnstarred() {
        // Registers an app for plain-text sharing so that a share has somewhere to go.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "Share" } })
        open(site(1))
        for (item in listOf(R.id.mCopyItem, R.id.mShareItem, R.id.mSelectFavorite)) {
            host.click(R.id.webViewMenuBtn)
            host.click(item)
        }
        // The share leaves as a chooser, and its inner intent carries the page URL.
        val shared = host.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(listOf(site(1), site(1)), listOf(clip(), shared))
        assertTrue(host.pumpUntil { SharedPref.getFavoriteItemList(app).map { it.browseWebsiteName } == listOf("Site 1") })
        host.click(R.id.webViewClose)
        assertEquals(1, host.view<RecyclerView>(R.id.favoritesRecyclerview).adapter!!.itemCount)
        // A favourite row opens its page and stays listed after the page is closed.
        row(R.id.favoritesRecyclerview, 0)
        assertEquals(site(1), loaded().url)
        host.click(R.id.webViewClose)
        assertEquals(1, host.view<RecyclerView>(R.id.favoritesRecyclerview).adapter!!.itemCount)

        // Tapping the star unmarks the page; it stays in history.
        row(R.id.favoritesRecyclerview, 0, R.id.favoriteMarkedStar)
        assertTrue(SharedPref.getFavoriteItemList(app).isEmpty())
        assertEquals(0, host.view<RecyclerView>(R.id.favoritesRecyclerview).adapter!!.itemCount)
        assertEquals(listOf(site(1)), SharedPref.getBrowseHistory(app).map { it.browseWebsiteUrl })
    }
}
