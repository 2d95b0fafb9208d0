/*
 * Builds a back-press callback that pops one fragment back-stack entry per press and finishes the
 * activity once the stack is empty.
 */
package com.example.walletapp.presentation.ui.utils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

object OnBackPressUtils {
    // Create the on back pressed callback
    fun createOnBackPressedCallback(activity: FragmentActivity): OnBackPressedCallback {
        // The true argument enables the callback from the start, so it handles back presses as
        // soon as it is registered.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
