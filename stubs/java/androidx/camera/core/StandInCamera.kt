// The camera device this machine lacks, behind the CameraX stand-ins (ProcessCameraProvider, Preview, ImageAnalysis,
// PreviewView): one back camera whose sensor sees the picture in the image file (PNG, JPEG...) that the Java system
// property `wallet.camera.image` names. The file is read again for each frame, so naming another file points the
// camera at something else; with no such file the camera films nothing and delivers no frames. It films in black
// and white: frames are ImageFormat.Y8 images, one luminance plane (the first plane of YUV_420_888 frames, the one
// the ML Kit stand-in reads).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

internal object StandInCamera {

    private fun view(): BufferedImage? =
        System.getProperty("wallet.camera.image")?.let(::File)?.takeIf { it.isFile }?.let(ImageIO::read)

    /** What the camera sees, for a preview. */
    fun picture(): Bitmap? = view()?.let {
        Bitmap.createBitmap(it.getRGB(0, 0, it.width, it.height, null, 0, it.width), it.width, it.height, Bitmap.Config.ARGB_8888)
    }

    /** One frame of what the camera sees. */
    fun frame(): Image? = view()?.let(::LuminanceFrame)

    private class LuminanceFrame(view: BufferedImage) : Image() {
        private val width = view.width
        private val height = view.height
        private val timestamp = System.nanoTime()
        private val luminance = ByteBuffer.wrap(ByteArray(width * height) { i ->
            val rgb = view.getRGB(i % width, i / width)
            // BT.601 luma of the pixel's red, green and blue.
            ((299 * (rgb shr 16 and 0xff) + 587 * (rgb shr 8 and 0xff) + 114 * (rgb and 0xff)) / 1000).toByte()
        })
        private val plane = object : Plane() {
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = luminance
        }

        override fun getFormat() = ImageFormat.Y8
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = timestamp
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(plane)
        override fun close() {}
    }
}
