// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit; its decoder is native code
// that cannot load on this JVM): one code that the zxing-backed BarcodeScanner found.
package com.google.mlkit.vision.barcode.common

import com.google.zxing.BarcodeFormat

class Barcode(val rawValue: String?) {

    companion object {
        /** Formats are zxing's, so the scanner can match them with the codes its reader found. */
        @JvmField
        val FORMAT_QR_CODE = BarcodeFormat.QR_CODE
    }
}
