// Stand-in for androidx.camera.core.CameraSelector (CameraX; this machine has no camera, see StandInCamera):
// the members QRScannerBottomSheetFragment calls to ask for a camera by the way its lens faces.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {

    class Builder {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_BACK = 1
    }
}
