// Stand-in for androidx.camera.core.Preview (CameraX; this machine has no camera, see StandInCamera): the members
// QRScannerBottomSheetFragment calls. When it starts it hands the camera's picture to its SurfaceProvider (PreviewView).
package androidx.camera.core

import android.graphics.Bitmap

class Preview private constructor(targetRotation: Int) : UseCase(targetRotation) {

    /** What shows the preview; CameraX hands it a surface to draw on, this camera hands it the picture. */
    fun interface SurfaceProvider {
        fun onPicture(picture: Bitmap)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        if (isActive) onActive()
    }

    override fun onActive() {
        val surfaceProvider = surfaceProvider ?: return
        surfaceProvider.onPicture(StandInCamera.picture() ?: return)
    }

    class Builder {
        private var targetRotation = 0

        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }
        fun build() = Preview(targetRotation)
    }
}
