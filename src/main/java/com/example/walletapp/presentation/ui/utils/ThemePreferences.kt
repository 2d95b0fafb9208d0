/*
 * Stores the theme choice in the "theme_prefs" preferences file: a dark-mode flag that reads as
 * true until set, and a button label that reads as an empty string until set.
 */
package com.example.walletapp.presentation.ui.utils

import android.content.Context
import android.content.SharedPreferences

class ThemePreferences(context: Context) {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    val isDarkModeEnabled: Boolean get() {
        return sharedPrefs.getBoolean(KEY_THEME, true)
    }

    fun setDarkModeEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_THEME, enabled).apply()
    }

    fun setButtonText(buttonText: String) {
        sharedPrefs.edit().putString(KEY_THEME_NAME, buttonText).apply()
    }

    fun getButtonText(): String {
        return sharedPrefs.getString(KEY_THEME_NAME, "") ?: ""
    }

    companion object {
        private const val KEY_THEME = "theme"
        /**
         * The button label is kept under "mode", apart from the flag's "theme" key.
         */
        private const val KEY_THEME_NAME = "mode"
    }
}
