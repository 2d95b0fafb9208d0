package com.example.walletapp.presentation.ui.utils

import android.content.Context
import android.content.SharedPreferences

class ThemePreferences(context: Context) {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    val isDarkModeEnabled: Boolean get() {
        // When nothing is stored yet, dark mode counts as enabled.
        return sharedPrefs.getBoolean("theme", true)
    }

    fun setDarkModeEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean("theme", enabled).apply()
    }

    fun setButtonText(buttonText: String) {
        sharedPrefs.edit().putString("mode", buttonText).apply()
    }

    fun getButtonText(): String {
        return sharedPrefs.getString("mode", "") ?: ""
    }

    companion object {
        /**
         * The methods use these same literals directly, so keep both in step.
         */
        private const val KEY_THEME = "theme"
        private const val KEY_THEME_NAME = "mode"
    }
}
