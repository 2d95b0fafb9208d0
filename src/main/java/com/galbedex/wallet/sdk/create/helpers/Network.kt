/*
 * Each enum constant describes one supported blockchain network. It bundles Android resource IDs
 * for its labels and icon, a key derivation path, a chain ID, an RPC endpoint, the token's decimal
 * count and a transaction explorer prefix. Callers pick a constant, resolve its labels through a
 * Context, read its endpoint, and build explorer links from transaction hashes. The list helpers
 * split the constants into main and test groups. Some constants leave apiMethod and path empty, so
 * callers must handle empty strings there.
 */
package com.galbedex.wallet.sdk.create.helpers

import android.content.Context
import com.galbedex.wallet.sdk.R

/**
 * fullName, shortName, icon and currency hold resource IDs, not text, so they must go through a
 * Context. rpcUrl has no val, so only the overridable property below is exposed. The paths follow
 * BIP44: mainnets with a path use coin type 60, and testnets with a path use 1.
 */
enum class Network(
    val fullName: Int,
    val shortName: Int,
    val icon: Int,
    val currency: Int,
    val apiMethod: String,
    val path: String,
    val chainId: Long,
    rpcUrl: String,
    val decimal: Int,
    val transactionUrl: String
) {
    //torus

    TORUS_MAIN_NETWORK(
        fullName = R.string.wallet_network_torus_full,
        shortName = R.string.wallet_network_torus_full_short,
        icon = R.drawable.ic_coin_torus_new,
        currency = R.string.wallet_network_torus_currency,
        apiMethod = "",
        path = "",
        chainId = 8192,
        rpcUrl = "https://rpc.toruschain.com",
        decimal = 18,
        transactionUrl = "https://toruscan.com/tx/"
    ),

    TORUS_TEST_NETWORK(
        fullName = R.string.wallet_network_torus_test_full,
        shortName = R.string.wallet_network_sepolia_test_short,
        icon = R.drawable.ic_coin_torus_new,
        currency = R.string.wallet_network_torus_test_currency,
        apiMethod = "",
        path = "",
        chainId = 8194,
        rpcUrl = "https://rpc.testnet.toruschain.com",
        decimal = 18,
        transactionUrl = "https://testnet.toruscan.com/tx/"
    ),


    // Ethereum Mainnet
    ETH(
        fullName = R.string.wallet_network_main_full,
        shortName = R.string.wallet_network_main_short,
        icon = R.drawable.ic_coin_eth,
        currency = R.string.wallet_network_main_currency,
        apiMethod = "eth",
        path = "m/44'/60'/0'/0",
        chainId = 1,
        rpcUrl = "https://mainnet.infura.io/v3/",
        decimal = 18,
        transactionUrl = "https://etherscan.io/tx/",
    ),

    // Ethereum Testnet
    SEPOLIA(
        fullName = R.string.wallet_network_ropsten_full_sepolia,
        shortName = R.string.wallet_network_ropsten_short_sepolia,
        icon = R.drawable.ic_coin_eth,
        currency = R.string.wallet_network_ropsten_currency_sepolia,
        apiMethod = "rop",
        path = "m/44'/1'/0'/0",
        chainId = 11155111,
        rpcUrl = "https://sepolia.infura.io/v3/",
        decimal = 18,
        transactionUrl = "https://sepolia.etherscan.io/tx/",
    ),

    // Binance Smart Chain Mainnet
    BINANCE(
        fullName = R.string.wallet_network_binance_full,
        shortName = R.string.wallet_network_binance_short,
        icon = R.drawable.ic_coin_binance,
        currency = R.string.wallet_network_binance_currency,
        apiMethod = "bsc",
        path = "m/44'/60'/0'/0",
        chainId = 56,
        rpcUrl = "https://bsc-dataseed1.binance.org:443",
        decimal = 18,
        transactionUrl = "https://bscscan.com/tx/",
    ),

    // Binance Smart Chain Testnet
    BINANCETESTNET(
        fullName = R.string.wallet_network_binance_test_full,
        shortName = R.string.wallet_network_binance_test_short,
        icon = R.drawable.ic_coin_binance,
        currency = R.string.wallet_network_binance_currency,
        apiMethod = "bsc",
        path = "m/44'/1'/0'/0",
        chainId = 97,
        rpcUrl = "https://bsc-testnet-rpc.example/YOUR_API_KEY",
        decimal = 18,
        transactionUrl = "https://testnet.bscscan.com/tx/",
    ),

    // Polygon Mainnet
    POLYGON_MAINNET(
        fullName = R.string.wallet_network_polygon_full,
        shortName = R.string.wallet_network_polygon_short,
        icon = R.drawable.ic_coin_polygon,
        currency = R.string.wallet_network_polygon_currency,
        apiMethod = "",
        path = "",
        chainId = 137,
        rpcUrl = "https://polygon-mainnet.infura.io/v3/",
        decimal = 18,
        transactionUrl = "https://polygonscan.com/tx/",
    ),

    // Polygon Amoy Testnet
    AMOY(
        fullName = R.string.wallet_network_polygon_test_full,
        shortName = R.string.wallet_network_polygon_test_short,
        icon = R.drawable.ic_coin_polygon,
        currency = R.string.wallet_network_polygon_currency_test,
        apiMethod = "",
        path = "",
        chainId = 80002,
        rpcUrl = "https://polygon-amoy.infura.io/v3/",
        decimal = 18,
        transactionUrl = "https://www.oklink.com/amoy/tx/",
    );

    /**
     * This property shadows the constructor parameter. A JVM system property named
     * "wallet.rpc.<chainId>" overrides the built-in endpoint; for example, setting "wallet.rpc.56"
     * replaces the endpoint for BINANCE. It is read once per constant when the enum initializes,
     * so setting the property later has no effect.
     */
    val rpcUrl: String = System.getProperty("wallet.rpc.$chainId", rpcUrl)

    // Returns a list of mainnet networks
    fun getMainNetworks(): ArrayList<Network> {
        // These helpers are instance methods, so they are called through any constant. Each call
        // builds a fresh list, so a caller can change it without affecting other callers.
        // Insertion order sets the display order.
        val networkList = ArrayList<Network>()
        networkList.add(TORUS_MAIN_NETWORK)
        networkList.add(ETH)
        networkList.add(BINANCE)
        networkList.add(POLYGON_MAINNET)
        return networkList
    }

    // Returns a list of testnet networks
    fun getTestNetworks(): ArrayList<Network> {
        val networkList = ArrayList<Network>()
        networkList.add(TORUS_TEST_NETWORK)
        networkList.add(SEPOLIA)
        networkList.add(BINANCETESTNET)
        networkList.add(AMOY)
        return networkList
    }

    // Returns a list of all supported networks
    fun getAllNetworks(): ArrayList<Network> {
        val networkList = ArrayList<Network>()
        // values() keeps declaration order, so mainnets and testnets come interleaved:
        // TORUS_MAIN_NETWORK, TORUS_TEST_NETWORK, ETH, SEPOLIA, and so on.
        networkList.addAll(values())
        return networkList
    }

    /**
     * The text is resolved at call time from the resource ID, so it follows the Context's current
     * locale.
     */
    fun getCurrency(context: Context): String {
        return context.getString(currency)
    }

    fun getName(context: Context): String {
        return context.getString(fullName)
    }

    fun getShortName(context: Context): String {
        return context.getString(shortName)
    }

    /**
     * Every constant here uses 18, so a raw amount of 10^18 base units equals 1 whole coin.
     */
    val decimals: Int get() {
        return decimal
    }

    fun isTorusChain(): Boolean {
        // The check compares chain IDs rather than identity, so it is true only for 8192 or 8194.
        return TORUS_TEST_NETWORK.chainId == this.chainId || TORUS_MAIN_NETWORK.chainId == this.chainId
    }

    fun getTransactionUrl(txHash: String): String {
        // The hash is appended with no separator, so it relies on each prefix already ending in
        // "/tx/". For example, the hash "0xabc" yields the prefix followed directly by "0xabc".
        return "${transactionUrl}${txHash}"
    }
}
