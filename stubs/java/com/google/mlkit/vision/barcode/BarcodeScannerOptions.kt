// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions (ML Kit; its decoder is
// native code that cannot load on this JVM): the formats a BarcodeScanner looks for.
package com.google.mlkit.vision.barcode

import com.google.zxing.BarcodeFormat

class BarcodeScannerOptions private constructor(val formats: List<BarcodeFormat>) {

    class Builder {
        private var formats = listOf<BarcodeFormat>()

        fun setBarcodeFormats(vararg formats: BarcodeFormat) = apply { this.formats = formats.toList() }
        fun build() = BarcodeScannerOptions(formats)
    }
}
