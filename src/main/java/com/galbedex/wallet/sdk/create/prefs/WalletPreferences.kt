package com.galbedex.wallet.sdk.create.prefs

/**
 * WALLET_DATA_CACHE and PREFIX are internal (ApplicationPreferences reads them). Only WALLET_ADDRESS is public.
 */
internal const val WALLET_DATA_CACHE: String = "wallet_data_cache"
internal const val PREFIX = "wallet_"

private const val DEPRECATED_WALLET_PRIVATE_KEY: String = "wallet_private_key"

const val WALLET_ADDRESS = "wallet_address"
