/*
 * Runs an in-app web browser inside a fragment, with a search/address bar, a Favorites/History tab
 * pane and a WebView page pane. Submitted text becomes an https URL or a web-search URL and loads
 * in the WebView. The WebView's chrome and view clients switch between the two panes, save every
 * titled page to SharedPref history and fetch each site's icon once per base URL. Links that carry
 * a pairing key are caught and, after the user confirms, passed to Wallet.pair; other non-web
 * schemes go to outside activities. File-chooser requests from pages go through ImagePicker and
 * the activity-result launcher, which hands the picked Uri back to the stored callback.
 */
package com.example.walletapp.presentation.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.MyApplication
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentBrowserBinding
import com.example.walletapp.presentation.ui.adapters.BrowserViewPagerAdapter
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel
import com.example.walletapp.presentation.ui.models.WebIconContainer
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.presentation.ui.view.MyToast
import com.example.walletapp.retrofit.APIService
import com.example.walletapp.retrofit.RetrofitHelper
import com.example.walletapp.viewmodel.BrowserHistoryViewModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.textview.MaterialTextView
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.utils.network.NetworkHandler
import com.galbedex.wallet.sdk.web.OnWalletPairingListener
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserFragment : Fragment() {

    /**
     * Backing field for the view binding, filled in onCreateView; the binding getter throws a
     * NullPointerException if it is read before then.
     */
    private var _binding: FragmentBrowserBinding? = null
    val binding get() = _binding!!

    /**
     * The last non-empty page title reported by onReceivedTitle; the favorite menu action and the
     * "page not available" checks read it.
     */
    private var web_title = ""
    /**
     * The current address: it is set on query submit and by onChildTabItemClick. Copy, share,
     * favorite and close all use this value, not the WebView's live URL.
     */
    private var url = ""
    private var isFavorite = false
    /**
     * Set inside addInListAndSave's IO coroutine and read by the close button when it publishes a
     * history model.
     */
    private var websiteTitle = ""
    /**
     * The WebView file-chooser callback that is waiting for an answer. It is held from
     * onShowFileChooser until the activity result arrives, then cleared.
     */
    var browserImageSelectListener: ValueCallback<Array<Uri>>? = null
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its historyLiveData.
     */
    private val browserHistoryViewModel: BrowserHistoryViewModel by activityViewModels()
    /**
     * Base URLs whose icon request is still running; fetchWebsiteIcon checks it so the same site
     * is not requested twice at once.
     */
    val arrayListProcessingUrls = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initWeb3()
    }

    /**
     * Wires the tab pager, the search bar and the toolbar buttons. It needs the binding, so it
     * runs from onViewCreated before initWeb3.
     */
    private fun init() {
        val fragmentList: List<Fragment> = listOf(
            FavoriteTabFragment(),
            BrowserHistoryTabFragment()
        )
        val titleList: List<String> = listOf("Favorites", "History")
        // childFragmentManager nests the two tab fragments inside this fragment, and the adapter
        // supplies titleList for the tab labels.
        val viewPagerAdapter = BrowserViewPagerAdapter(childFragmentManager, fragmentList, titleList)
        binding.browserViewPager.adapter = viewPagerAdapter
        binding.browserTabLayout.setupWithViewPager(binding.browserViewPager)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                url = query
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://$url"
                    }
                } else {
                    if (url.startsWith("http://")) {
                        url = url.replace("http://", "https://")
                    } else {
                        // URLEncoder uses form encoding, so "hello world" becomes "q=hello+world".
                        val searchQuery = url
                        url = "https://www.google.com/search?q=" + URLEncoder.encode(
                            searchQuery,
                            "UTF-8"
                        )
                    }
                }
                openUrlInWebView(url)
                // Hides the keyboard after loading so the page is not covered.
                imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)

                // True marks the submit as handled, so SearchView does not run its own default
                // search action.
                return true
            }

            // Every text change shows the tab pane and hides the page, including changes made by
            // setQuery in code.
            override fun onQueryTextChange(newText: String): Boolean {
                binding.cLayoutForTabs.visibility = View.VISIBLE
                binding.cLayoutForWebView.visibility = View.GONE
                return false
            }

        })
        binding.webCustomToolBar.webViewMenuBtn.setOnClickListener {
            // The highlight set here is cleared again by each popup action and by an outside
            // touch.
            binding.webCustomToolBar.webViewMenuBtn.setBackgroundResource(R.drawable.horizontal_menu_bg);
            openPopUp(binding.webCustomToolBar.webViewMenuBtn);
        }
        binding.webCustomToolBar.webViewClose.setOnClickListener {
            // Besides resetting the panes, closing publishes a non-favorite model of the last
            // title and url through the shared view model's LiveData.
            hideWebView()
            val model = BrowserHistoryDataModel("", websiteTitle, url, "", isFavorite = false)
            browserHistoryViewModel.historyLiveData.value = model
        }
        binding.webForwardBackBar.imageViewForward.setOnClickListener {

            if (binding.webViewBrowser.canGoForward()) {
                binding.webViewBrowser.goForward()
                val history: WebBackForwardList = binding.webViewBrowser.copyBackForwardList()

                val nextTitle = if (binding.webViewBrowser.canGoForward()) {
                    history.getItemAtIndex(history.currentIndex + 1)?.title
                } else {
                    ""
                }
                if (!nextTitle.isNullOrEmpty()) {
                    binding.webCustomToolBar.webViewSearchedUrl.setText(nextTitle)
                }
            }
        }

        // Back and forward only act when the WebView reports history in that direction; after
        // moving, the toolbar text is taken from a fresh copy of the back/forward list.
        binding.webForwardBackBar.imageViewBack.setOnClickListener {
            if (binding.webViewBrowser.canGoBack()) {
                binding.webViewBrowser.goBack()

                val history: WebBackForwardList = binding.webViewBrowser.copyBackForwardList()
                val previousTitle = if (history.size > 0) {
                    history.getItemAtIndex(history.currentIndex - 1)?.title
                } else {
                    ""
                }

                if (previousTitle != null) {
                    binding.webCustomToolBar.webViewSearchedUrl.setText(previousTitle)
                }
            }
        }
    }

    /**
     * Returns to the tab pane and clears the WebView by loading an empty address.
     */
    private fun hideWebView() {
        binding.webViewBrowser.loadUrl("")
        binding.cLayoutForTabs.visibility = View.VISIBLE
        binding.cLayoutForWebView.visibility = View.GONE
        binding.webCustomToolBar.webPageToolbar.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        // Clearing the query fires onQueryTextChange. SearchView submits only non-empty text, so
        // onQueryTextSubmit does not run here.
        binding.searchView.setQuery("", true)
        binding.webForwardBackBar.root.visibility = View.GONE
    }

    /**
     * Builds the page menu. The layout is inflated against the fragment root only for its layout
     * params and is not attached to it.
     */
    private fun openPopUp(webViewMenuBtn: ImageView) {
        val popupWindow = PopupWindow(requireContext())
        val view: View = layoutInflater.inflate(
            R.layout.web_view_pop_up,
            requireView() as ViewGroup, false
        )

        popupWindow.contentView = view
        val mCopyItem = view.findViewById<MaterialTextView>(R.id.mCopyItem)
        val mSelectFavorite = view.findViewById<MaterialTextView>(R.id.mSelectFavorite)
        val mShareItem = view.findViewById<MaterialTextView>(R.id.mShareItem)
        val mEditLink = view.findViewById<MaterialTextView>(R.id.mEditLink)
        // Copies the url field, not the WebView's current address.
        mCopyItem.setOnClickListener {
            webViewMenuBtn.setBackgroundResource(android.R.color.transparent);
            activity?.let {
                Utils.CopyToClipboard(it, url, "Copied")
            }

            popupWindow.dismiss()
        }
        mEditLink.setOnClickListener {
            webViewMenuBtn.setBackgroundResource(android.R.color.transparent);
            binding.searchView.visibility = View.VISIBLE
            binding.webCustomToolBar.webPageToolbar.visibility = View.GONE
            binding.webForwardBackBar.root.visibility = View.GONE
            Toast.makeText(requireContext(), "Edit", Toast.LENGTH_SHORT).show()
            popupWindow.dismiss()
        }
        mSelectFavorite.setOnClickListener {
            webViewMenuBtn.setBackgroundResource(android.R.color.transparent);
            Toast.makeText(requireContext(), "Favorite", Toast.LENGTH_SHORT).show()
            popupWindow.dismiss()
            // Only a string that java.net.URL can parse is saved, and it is stored both as a
            // history entry and as a favorite.
            if (isUrlValid(url)) {
                addInListAndSave(url, web_title, true)
            }
        }
        mShareItem.setOnClickListener {
            webViewMenuBtn.setBackgroundResource(android.R.color.transparent);
            shareUrl(requireContext(), url)
            popupWindow.dismiss()
        }
// Let touches outside the popup window reach the touch interceptor
        popupWindow.isOutsideTouchable = true

// Set background drawable transparent for popup window
        popupWindow.setBackgroundDrawable(ColorDrawable(0))

// Dismiss the popup on touches outside of it
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                webViewMenuBtn.setBackgroundResource(android.R.color.transparent);
                popupWindow.dismiss()
                // Returning false lets the popup process the outside touch as usual after it has
                // been dismissed here.
                return@setTouchInterceptor false
            }
            return@setTouchInterceptor false
        }
// Show dropdown below the menu button
        popupWindow.showAsDropDown(webViewMenuBtn, -310, 30)
    }

    /**
     * Builds a history model off the main thread and then saves it on the main thread. Callers
     * check isUrlValid first, because the URL constructor below throws on text it cannot parse.
     */
    private fun addInListAndSave(url: String, title: String, isFavorite: Boolean) {
         viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            websiteTitle = title
            if (websiteTitle.isEmpty()) {
            }
            val host: URL = URL(url)
            val baseUrl = host.host
            val browserHistoryDataModel = BrowserHistoryDataModel("", websiteTitle, url, baseUrl, isFavorite = isFavorite);
            // Tests the web_title field, not the title parameter, and marks the entry as having no
            // valid URL or image when the page is the not-available page.
            if (web_title.equals(getString(R.string.WEB_PAGE_NOT_AVAILABLE), true)) {
                browserHistoryDataModel.isValidUrl = false;
                browserHistoryDataModel.isValidImage = false;
            }
            // A child coroutine on Main does the SharedPref writes, which use requireContext.
            launch(Dispatchers.Main)
            {
                SharedPref.saveBrowseHistory(requireContext(), browserHistoryDataModel);
                if (isFavorite) {
                    SharedPref.saveFavoriteItemList(requireContext(), browserHistoryDataModel);
                }
            }
        }
    }


    /**
     * Shows the page pane, puts the address in the toolbar text and sets WebView settings before
     * each load, so they apply to this and later navigations.
     */
    private fun openUrlInWebView(query: String) {
        binding.cLayoutForTabs.visibility = View.GONE
        binding.cLayoutForWebView.visibility = View.VISIBLE
        binding.webCustomToolBar.webViewSearchedUrl.setText(query)
        val webSettings = binding.webViewBrowser.settings
        // JavaScript stays off, DOM storage is on, and file and content-provider access are off.
        webSettings.javaScriptEnabled = false
        webSettings.domStorageEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = false
        binding.webViewBrowser.loadUrl(query)
    }

    override fun onResume() {
        super.onResume()
        MainActivityUtils.hideToolbar()
        MainActivityUtils.showBottomNavigation()
    }

    /**
     * Installs the chrome client for file choosing, titles and icons, and the view client for page
     * state, link interception and errors. It runs once from onViewCreated.
     */
    private fun initWeb3() {

        binding.webViewBrowser.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored until startForProfileImageResult answers it. Returning
                // true tells the WebView that the fragment will answer.
                browserImageSelectListener = filePathCallback
                // ImagePicker builds a crop-and-compress intent with results capped at 1080×1080,
                // and the intent is launched through the registered result launcher.
                ImagePicker.with(this@BrowserFragment)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .createIntent { intent ->
                        startForProfileImageResult.launch(intent)
                    }
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

            }

            // For each non-empty title it updates the toolbar, saves a non-favorite history entry
            // for a parsable URL and then handles the site icon.
            override fun onReceivedTitle(view: WebView?, title: String?) {

                super.onReceivedTitle(view, title)
                if (!title.isNullOrEmpty()) {
                    binding.webCustomToolBar.webViewSearchedUrl.setText(title)
                    web_title = title
                    view?.url?.let {
                        if (isUrlValid(it)) {
                            addInListAndSave(it, web_title, false)
                        }
                    }

                    // The not-available page marks the base URL's icon as invalid in SharedPref;
                    // any other page starts an icon fetch.
                    if (web_title.equals(getString(R.string.WEB_PAGE_NOT_AVAILABLE), true)) {
                        activity?.let {
                            SharedPref.saveBrowseHistoryIconInValidState(
                                it,
                                getBaseUrl(view?.url!!)
                            )
                        }
                    } else {
                        if (view != null) {
                            view.url?.let {
                                if (isUrlValid(it)) {
                                    val _baseUrl = getBaseUrl(it)
                                    // context is null once the fragment is detached, so no fetch
                                    // starts then.
                                    if (context != null && _baseUrl != null) {
                                        fetchWebsiteIcon(context!!, _baseUrl)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
                try {
                    val format = SimpleDateFormat("ddMMyyyy_HHmmss")
                    val date = Date()
                    val formattedDate = format.format(date)
                    if (view.url == null || view.url!!.isEmpty()) return

                    if (view.title == null || view.title!!.isEmpty()) return
                    view.title!!.replace(" ", "")
                        .replace(".", "_")
                } catch (ex: Exception) {
                    ex.stackTraceToString()
                }
            }
        }

        binding.webViewBrowser.webViewClient = object : WebViewClient() {

            // A real page shows the page toolbar and the nav bar. An empty URL or "about:blank"
            // brings back the search bar. Both paths then recolor the nav buttons.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!url.isNullOrEmpty() && url != "about:blank") {
                    binding.webCustomToolBar.webPageToolbar.visibility = View.VISIBLE
                    binding.searchView.visibility = View.GONE
                    binding.webForwardBackBar.root.visibility = View.VISIBLE
                } else {
                    binding.webCustomToolBar.webPageToolbar.visibility = View.GONE
                    binding.searchView.visibility = View.VISIBLE
                    binding.webForwardBackBar.root.visibility = View.GONE
                }
                checkNextPageAndSetColor()
                checkPreviousPageAndSetColor()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Links that contain "wc:" or "wc?" are always cancelled here, so the WebView
                // never loads them. Only those that also contain "symKey" go on to the pairing
                // flow.
                val url = request?.url?.toString()
                if (!url.isNullOrEmpty()) {
                    if (url.contains("wc:") || url.contains("wc?")) {
                        if (url.contains("symKey")) {
                            val splitArray = url.split("?")
                            val pairUri: String = if (!url.startsWith("wc")) {
                                if (splitArray.size > 1) splitArray[1]
                                    .replace("uri=", "")
                                    .replace("%40", "@")
                                    .replace("%26", "&")
                                    .replace("%3F", "?")
                                    .replace("%3D", "=")
                                    .replace("%3A", ":")
                                else
                                    url
                            } else
                                url

                            activity?.let {
                                // If a pairing already exists, the user sees a snackbar and the
                                // link is dropped without a dialog.
                                if (Wallet.IsAlreadyPaired(it)) {
                                    val msg2 = getString(R.string.wallet_connected_already)
                                    MyToast.ShowSnackBar(it, msg2, true)
                                    return true
                                }
                            }

                            // The user must confirm first. On Connect,
                            // MyApplication.DisconnectDapp is called and then the URI is paired
                            // through Wallet.pair with the view lifecycle scope.
                            activity?.let { mActivity ->
                                AlertDialog.Builder(mActivity)
                                    .setMessage("This site wants to connect to your wallet. Connect?")
                                    .setPositiveButton("Connect") { _, _ ->
                                        context?.let {
                                            MyApplication.DisconnectDapp(
                                                it,
                                                viewLifecycleOwner.lifecycleScope
                                            )
                                        }

                                        Wallet.pair(
                                            pairUri,
                                            "Wallet Connected",
                                            viewLifecycleOwner.lifecycleScope,
                                            object : OnWalletPairingListener {
                                                override fun onPairSuccess(message: String) {

                                                }

                                                // Only the "PairWithExistingPairingIsNotAllowed"
                                                // failure, matched without regard to case, shows a
                                                // dialog; its Reload button reloads the page so a
                                                // fresh code can be obtained. Other failures are
                                                // ignored.
                                                override fun onPairFail(error: String) {
                                                    if (error.contains(
                                                            "PairWithExistingPairingIsNotAllowed",
                                                            true
                                                        )
                                                    ) {
                                                        activity?.let {
                                                            // The dialog is built through runOnUiThread so it is
                                                            // shown on the main thread.
                                                            it.runOnUiThread {
                                                                DialogHelper.createSingleButtonWithIconDialog(
                                                                    it,
                                                                    "Pair with existing pairing is not allowed, please refresh QR code",
                                                                    R.drawable.ic_error,
                                                                    "Reload",
                                                                    true
                                                                ) {
                                                                    binding.webViewBrowser.reload()
                                                                }.show()
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                    .setNegativeButton("Cancel", null)
                                    .show()
                            }
                        }
                        return true
                    }
                }
                val uri = request?.url
                // Schemes other than http and https, such as mailto:, are sent out as ACTION_VIEW.
                // If no activity can take the intent, a toast is shown, and the link is cancelled
                // either way.
                if (uri?.scheme != "http" && uri?.scheme != "https") {
                    // If not http or https, handle as an Intent
                    val intent = Intent(Intent.ACTION_VIEW, uri!!)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_app_to_handle_intent),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    return true
                }
                // If http or https, let the WebView load the URL
                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Unsupported-scheme errors are dropped without the default handling; all other
                // errors go to the superclass.
                if (error != null && error.errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                    return
                }
                super.onReceivedError(view, request, error)
            }


            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }
        }
    }


    fun isUrlValid(url: String): Boolean {
        return try {
            URL(url)
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * A null filter shows the icon normally; when there is no page to go back to, the icon is
     * tinted with address_text_color to look disabled. checkNextPageAndSetColor does the same for
     * forward.
     */
    private fun checkPreviousPageAndSetColor() {
        val previousButton = binding.webForwardBackBar.imageViewBack
        if (binding.webViewBrowser.canGoBack()) {
            previousButton.colorFilter = null
        } else {
            val previousIcon = ContextCompat.getColor(previousButton.context, R.color.address_text_color);
            previousButton.setColorFilter(previousIcon);
        }
    }

    private fun checkNextPageAndSetColor() {
        val forwardButton = binding.webForwardBackBar.imageViewForward
        if (binding.webViewBrowser.canGoForward()) {
            forwardButton.colorFilter = null
        } else {
            val forwardIcon = ContextCompat.getColor(forwardButton.context, R.color.address_text_color);
            forwardButton.setColorFilter(forwardIcon);
        }
    }

    /**
     * Opens a history or favorite item. setQuery with submit true first fires onQueryTextChange,
     * which shows the tab pane, and then onQueryTextSubmit, which normalizes the text and loads it
     * again in the page pane.
     */
    fun onChildTabItemClick(data: BrowserHistoryDataModel) {
        url = data.browseWebsiteUrl!!

        if (url.isNullOrEmpty()) {
            binding.cLayoutForTabs.visibility = View.VISIBLE
            binding.cLayoutForWebView.visibility = View.GONE
        } else {
            openUrlInWebView(data.browseWebsiteUrl!!)
            binding.cLayoutForTabs.visibility = View.GONE
            binding.cLayoutForWebView.visibility = View.VISIBLE
            binding.searchView.setQuery(url, true)
        }
    }


    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data!!
                    // On success the single picked Uri is passed back to the WebView as a
                    // one-element array.
                    browserImageSelectListener?.onReceiveValue(arrayOf(fileUri))
                }

                ImagePicker.RESULT_ERROR -> {
                    // Passing null tells the WebView that the choice was cancelled, so the page's
                    // file input can be used again.
                    browserImageSelectListener?.onReceiveValue(null)
                }

                else -> {
                    browserImageSelectListener?.onReceiveValue(null)

                }
            }
            // Cleared after every result, so a later result can never answer a callback that was
            // already used.
            browserImageSelectListener = null
        }

    /**
     * Resolves the plain ACTION_SEND intent first and starts the chooser only if some app can take
     * text/plain; otherwise it shows a toast.
     */
    private fun shareUrl(context: Context, url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        val chooserIntent = Intent.createChooser(shareIntent, "Share URL")
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooserIntent)
        } else {
            Toast.makeText(context, "No app can handle this request.", Toast.LENGTH_SHORT).show()
        }
    }

    fun getBaseUrl(url: String): String {
        val uri = URI(url)
        val scheme = uri.scheme
        val host = uri.host
        val port = uri.port
        val baseUrl = StringBuilder()
        baseUrl.append(scheme).append("://").append(host)
        if (port != -1) {
            baseUrl.append(":").append(port)
        }
        return baseUrl.toString()
    }


    /**
     * Tries the icon path stored for the base URL first; otherwise it requests the site's icon
     * once and saves either the best icon or an invalid marker.
     */
    private fun fetchWebsiteIcon(mContext: Context, baseUrl: String) {

        // Reuse an icon already stored for this base URL
        val filePath = SharedPref.IsIconExists(mContext, baseUrl)
        if (filePath.isNullOrEmpty().not()) {
            SharedPref.saveBrowseHistoryIcon(mContext, baseUrl, filePath)
        } else {
            if (arrayListProcessingUrls.contains(baseUrl)) return
            arrayListProcessingUrls.add(baseUrl)
            // lifecycleScope launches on the main dispatcher by default, and the job is cancelled
            // when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch() {
                try {

                    val apiService = RetrofitHelper.getWebIconInstanceWithResult().create(
                        APIService::class.java
                    )
                    val response = apiService.getWebsiteIcon(baseUrl)
                    if (response.isSuccess) {
                        val iconContainer = response.getOrNull()
                        // Stops before touching the activity if the fragment has been detached
                        // while the request was running.
                        if (isDetached) return@launch
                        activity?.let { mActivity ->
                            mActivity.runOnUiThread {
                                if (iconContainer != null) {
                                    val image = iconContainer.getBestIcon()
                                    if (image != null) {
                                        arrayListProcessingUrls.remove(baseUrl)
                                        SharedPref.saveBrowseHistoryIcon(mActivity, baseUrl, image)
                                    } else {
                                        // A response with no usable icon marks the base URL as
                                        // invalid, so history shows it as having no icon.
                                        SharedPref.saveBrowseHistoryIconInValidState(mActivity, baseUrl)
                                    }


                                }
                            }
                        }
                    }

                    // Any failure held in the result is passed to NetworkHandler.GetHttpError.
                    response.exceptionOrNull()?.let {
                        NetworkHandler.GetHttpError(it)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.stackTraceToString()
                } finally {
                    // The finally block always removes the base URL, whether the request succeeded
                    // or failed, so a later title for the same site can try again.
                    arrayListProcessingUrls.remove(baseUrl)
                }
            }
        }
    }

}
