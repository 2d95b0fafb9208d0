package com.galbedex.wallet.sdk.create.prefs

/**
 * These are private to this file. Only WALLET_ADDRESS is visible elsewhere.
 */
private const val WALLET_DATA_CACHE: String = "wallet_data_cache"
private const val PREFIX = "wallet_"

private const val DEPRECATED_WALLET_PRIVATE_KEY: String = "wallet_private_key"

const val WALLET_ADDRESS = "wallet_address"
