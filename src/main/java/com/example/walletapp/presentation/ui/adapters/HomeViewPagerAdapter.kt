package com.example.walletapp.presentation.ui.adapters

/**
 * The wallet page's Tokens/History tabs use the same fixed-tab pager adapter as the browser.
 */
typealias HomeViewPagerAdapter = BrowserViewPagerAdapter
