// Stand-in for androidx.camera.core.ImageAnalysis (CameraX; this machine has no camera, see StandInCamera): the
// members QRScannerBottomSheetFragment calls. While active it hands the camera's frames to the analyzer on the
// analyzer's executor, a new one about every 1/30 s once the previous frame is closed (CameraX's default
// keep-only-latest strategy drops the frames that come while one is being analysed).
package androidx.camera.core

import android.media.Image
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class ImageAnalysis private constructor(targetRotation: Int) : UseCase(targetRotation) {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private val main = Handler(Looper.getMainLooper())
    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    /** A frame is with the analyzer or the next one is due: no second chain of frames is started. */
    private var running = false

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
        if (isActive) onActive()
    }

    override fun onActive() {
        if (running) return
        running = true
        deliver()
    }

    /** Main thread: the next frame, while active; the camera keeps looking while it films nothing. */
    private fun deliver() {
        val analyzer = analyzer
        val executor = executor
        if (!isActive || analyzer == null || executor == null) {
            running = false
            return
        }
        val frame = StandInCamera.frame() ?: return next()
        val info = object : ImageInfo {
            // Surface.ROTATION_0..270 are 0..3; the sensor is mounted upright, so the frame turns back by the display's turn.
            override val rotationDegrees = (360 - 90 * targetRotation) % 360
        }
        executor.execute {
            analyzer.analyze(object : ImageProxy {
                override val image: Image = frame
                override val imageInfo = info
                override fun close() = next()
            })
        }
    }

    private fun next() {
        main.postDelayed(::deliver, FRAME_MILLIS)
    }

    class Builder {
        private var targetRotation = 0

        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }
        fun build() = ImageAnalysis(targetRotation)
    }

    private companion object {
        const val FRAME_MILLIS = 33L
    }
}
