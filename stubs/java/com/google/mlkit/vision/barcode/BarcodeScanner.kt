// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit; its decoder is native code
// that cannot load on this JVM): decodes frames with zxing's multi-code QR reader (its one-code
// reader takes data modules for a finder pattern in some valid codes, ~4% of pairing URIs, which
// ML Kit reads). ScanTask stands in for the Play services Task that ML Kit answers through: its
// listeners run on the main thread, as there.
package com.google.mlkit.vision.barcode

import android.os.Handler
import android.os.Looper
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.NotFoundException
import com.google.zxing.multi.qrcode.QRCodeMultiReader

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) {

    private val reader = QRCodeMultiReader()
    private val formats = options.formats

    @Volatile
    private var closed = false

    /** The codes found in the frame; none is an empty list. A closed scanner fails the task. */
    fun process(image: InputImage): ScanTask<List<Barcode>> {
        if (closed) return ScanTask(null, IllegalStateException("This scanner is already closed"))
        return try {
            ScanTask(reader.decodeMultiple(image.bitmap).filter { it.barcodeFormat in formats }.map { Barcode(it.text) }, null)
        } catch (e: NotFoundException) {
            ScanTask(emptyList(), null)
        }
    }

    fun close() {
        closed = true
    }
}

/** A finished scan: each listener is posted to the main thread in the order it was added. */
class ScanTask<T> internal constructor(private val result: T?, private val exception: Exception?) {
    private val main = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (exception == null) main.post { listener(result as T) } }
    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let { main.post { listener(it) } } }
    fun addOnCompleteListener(listener: (ScanTask<T>) -> Unit) = apply { main.post { listener(this) } }
}
