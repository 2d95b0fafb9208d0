// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit; its decoder is native code
// that cannot load on this JVM): hands out zxing-backed BarcodeScanners.
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
