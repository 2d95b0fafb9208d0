// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit; its decoder is native code
// that cannot load on this JVM): the frame QRScannerBottomSheetFragment hands to the barcode
// scanner, kept as zxing's binary bitmap of the frame's luminance (Y) plane.
package com.google.mlkit.vision.common

import android.media.Image
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class InputImage private constructor(val bitmap: BinaryBitmap) {

    companion object {
        /**
         * Copies the Y plane of a YUV_420_888 camera frame. A QR code reads the same at any
         * rotation, so rotationDegrees needs no turning of the pixels.
         */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            return InputImage(BinaryBitmap(HybridBinarizer(source)))
        }
    }
}
