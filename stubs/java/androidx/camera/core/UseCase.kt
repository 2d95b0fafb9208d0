// Stand-in for androidx.camera.core.UseCase (CameraX; this machine has no camera, see StandInCamera): the base of
// Preview and ImageAnalysis. ProcessCameraProvider binds a use case to a LifecycleOwner; the use case runs while the
// owner is started and is unbound when the owner is destroyed, as CameraX does.
package androidx.camera.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class UseCase internal constructor(
    /** A Surface.ROTATION_* value: how the display that shows the camera's output is turned. */
    internal val targetRotation: Int
) {
    private var owner: LifecycleOwner? = null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) onActive()
        if (event == Lifecycle.Event.ON_DESTROY) unbind()
    }

    /** True while bound to an owner that is started: the camera delivers to it. */
    internal val isActive: Boolean
        get() = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    /** Main thread. An owner that is already started starts the use case at once. */
    internal fun bind(owner: LifecycleOwner) {
        unbind()
        this.owner = owner
        owner.lifecycle.addObserver(observer)
    }

    internal fun unbind() {
        owner?.lifecycle?.removeObserver(observer)
        owner = null
    }

    /** Called on the main thread when the owner starts while this use case is bound. */
    internal abstract fun onActive()
}
