/*
 * Each getter and saver pair reads or writes one string under a fixed key of a single preferences
 * file, opened afresh on every call through preferences. A getter returns null until its saver has
 * run once, and saving again overwrites the earlier value.
 */
package com.galbedex.wallet.sdk.keySharedPreference

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept in a private preferences file: the in-house API auth token and the wallet
 * password data written when the app password is picked.
 */
object SharedPreferencesHelper {
    /**
     * This file is separate from infura_key_preferences, so clearing one leaves the other's
     * entries in place.
     */
    private const val PREFERENCES_NAME = "wallet_key_shared_preferences"
    private const val AUTH_TOKEN = "auth_token"
    private const val WALLET_PASSWORD = "wallet_password"
    private const val WALLET_PASSWORD_KEY = "wallet_password_key"
    /**
     * This key is stored apart from WALLET_PASSWORD_KEY, so both values can be held at the same
     * time.
     */
    private const val WALLET_PASSWORD_KEY_AT_CREATE = "wallet_password_key_at_create"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun save(context: Context, key: String, value: String) {
        // apply updates the in-memory copy at once, so the next getter call sees the new value.
        // The disk write happens in the background and reports no failure.
        preferences(context).edit().putString(key, value).apply()
    }

    fun getAuthToken(context: Context): String? = preferences(context).getString(AUTH_TOKEN, null)

    fun saveAuthToken(context: Context, token: String) = save(context, AUTH_TOKEN, token)

    fun getWalletPassword(context: Context): String? = preferences(context).getString(WALLET_PASSWORD, null)

    fun saveWalletPassword(context: Context, password: String) = save(context, WALLET_PASSWORD, password)

    fun getSaveWalletPasswordKey(context: Context): String? = preferences(context).getString(WALLET_PASSWORD_KEY, null)

    fun saveWalletPasswordKey(context: Context, key: String) = save(context, WALLET_PASSWORD_KEY, key)

    fun getSaveWalletPasswordKeyAtCreate(context: Context): String? =
        preferences(context).getString(WALLET_PASSWORD_KEY_AT_CREATE, null)

    fun saveWalletPasswordKeyAtCreate(context: Context, key: String) = save(context, WALLET_PASSWORD_KEY_AT_CREATE, key)
}
