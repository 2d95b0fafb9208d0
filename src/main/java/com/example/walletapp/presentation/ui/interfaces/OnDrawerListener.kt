/*
 * Supplies a host's DrawerLayout on request; the result may be null.
 */
package com.example.walletapp.presentation.ui.interfaces

import androidx.drawerlayout.widget.DrawerLayout

interface OnDrawerListener {
    fun getDrawerLayout()  : DrawerLayout?
}
