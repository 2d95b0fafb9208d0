// Stand-in for androidx.camera.view.PreviewView (CameraX; this machine has no camera, see
// androidx.camera.core.StandInCamera): the view QRScannerBottomSheetFragment's layout holds, showing what the camera
// sees, cropped to fill the view as PreviewView's default FILL_CENTER does.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val surfaceProvider = Preview.SurfaceProvider { picture.setImageBitmap(it) }
}
