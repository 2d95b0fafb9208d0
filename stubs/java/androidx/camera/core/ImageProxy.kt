// Stand-in for androidx.camera.core.ImageProxy and ImageInfo (CameraX; this machine has no camera, see
// StandInCamera): the members QRScannerBottomSheetFragment reads from a frame handed to its analyzer.
package androidx.camera.core

import android.media.Image

interface ImageProxy : AutoCloseable {
    /** The frame; CameraX marks reading it as experimental (ExperimentalGetImage). */
    val image: Image?
    val imageInfo: ImageInfo

    /** Hands the frame back; ImageAnalysis delivers no further frame until then. */
    override fun close()
}

interface ImageInfo {
    /** Degrees the frame must be turned clockwise to be upright on the target rotation. */
    val rotationDegrees: Int
}
