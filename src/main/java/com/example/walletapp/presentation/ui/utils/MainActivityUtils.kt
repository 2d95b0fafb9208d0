/*
 * Keeps a toolbar and a bottom navigation view in a process-wide object so any screen can hide or
 * show them. initializeToolbar must run first. Until it does, each show or hide call does nothing
 * because the fields are still null.
 */
package com.example.walletapp.presentation.ui.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

object MainActivityUtils {

    private var toolbar: ConstraintLayout? = null
    private var bottomNavigation: BottomNavigationView? = null

    /**
     * A later call replaces both stored views.
     */
    fun initializeToolbar(toolbarInstance: ConstraintLayout, bottomNav : BottomNavigationView) {
        this.toolbar = toolbarInstance
        this.bottomNavigation = bottomNav
    }

    fun hideToolbar() {
        this.toolbar?.visibility = View.GONE
    }

    fun showToolbar() {
        this.toolbar?.visibility = View.VISIBLE
    }

    fun hideBottomNavigation() {
        this.bottomNavigation?.visibility = View.GONE
    }

    fun showBottomNavigation() {
        this.bottomNavigation?.visibility = View.VISIBLE
    }

}
