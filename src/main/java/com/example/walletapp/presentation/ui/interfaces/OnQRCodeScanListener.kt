/*
 * Delivers the text result of a QR code scan to the listener.
 */
package com.example.walletapp.presentation.ui.interfaces

interface OnQRCodeScanListener {
    fun onQRCodeReceived(result: String)
}
