// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX; this machine has no camera): the members
// QRScannerBottomSheetFragment and CameraXViewModel call. It binds use cases to a LifecycleOwner on the one camera
// there is, androidx.camera.core.StandInCamera (a back camera filming the image file named by `wallet.camera.image`).
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = LinkedHashSet<UseCase>()

    /** Main thread. The use cases run while the owner is started. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?) {
        require(cameraSelector.lensFacing == CameraSelector.LENS_FACING_BACK) { "No available camera can be found" }
        for (useCase in useCases.filterNotNull()) {
            bound.add(useCase)
            useCase.bind(lifecycleOwner)
        }
    }

    fun unbind(vararg useCases: UseCase?) {
        for (useCase in useCases.filterNotNull()) {
            bound.remove(useCase)
            useCase.unbind()
        }
    }

    fun unbindAll() {
        unbind(*bound.toTypedArray())
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The camera needs no start-up here, so the future is already done. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
