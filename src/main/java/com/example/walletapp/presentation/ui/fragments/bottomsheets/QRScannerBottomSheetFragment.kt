/*
 * Shows a bottom sheet that previews the back camera and feeds its frames to an ML Kit scanner
 * limited to QR codes, then hands the first accepted value to the parent fragment's
 * OnQRCodeScanListener and closes. The isScanAddress argument picks the check: address mode sends
 * the raw value through Utils.IsValidEthereumAddress, and the other mode accepts values that match
 * a pattern or contain a fixed substring. Setup starts in onCreateView: once the camera provider
 * future resolves on the main thread, the code binds the preview and analysis use cases, or first
 * asks for camera permission and binds them when it is granted. A rejected code shows a warning
 * dialog whose button rebinds analysis with a new scanner client, and onDetach releases the
 * camera, the scanner and the executor.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.example.walletapp.R
import com.example.walletapp.databinding.FragmentQrscannerBottomSheetBinding
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.interfaces.OnQRCodeScanListener
import com.example.walletapp.presentation.ui.utils.VibrateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.galbedex.wallet.sdk.utils.Utils
import com.permissionx.guolindev.PermissionX
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

@SuppressLint("UnsafeOptInUsageError")
class QRScannerBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The flag goes into the arguments bundle so it survives fragment recreation; onCreate
         * reads it back under the same key.
         */
        fun newInstance(isScanAddress: Boolean): QRScannerBottomSheetFragment {
            val fragment = QRScannerBottomSheetFragment()
            val args = Bundle()
            args.putBoolean("isScanAddress", isScanAddress)
            fragment.arguments = args
            return fragment
        }

        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    /**
     * Starts as true but is always overwritten in onCreate from the arguments, which default to
     * true too.
     */
    private var isScanAddress: Boolean = true

    private lateinit var binding: FragmentQrscannerBottomSheetBinding

    private var previewView: PreviewView? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var barcodeScanner: BarcodeScanner? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    private var displayRotation: Int? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Assigned in onAttach, so it is ready before any scan result can arrive.
     */
    private lateinit var onQRCodeScanListener: OnQRCodeScanListener
    /**
     * Set to true only after a value has been passed to the listener and never reset, so results
     * from frames that were already in flight cannot deliver a second value.
     */
    private var isDismissed = false
    /**
     * One thread serves every analyzer set by bindAnalyseUseCase; it is shut down in onDetach.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance.
        isScanAddress = requireArguments().getBoolean("isScanAddress", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrscannerBottomSheetBinding.inflate(inflater, container, false)
        // Runs after inflation because it reads the bottom sheet view from the binding.
        initBottomSheetBehavior()
        init()
        return binding.root
    }

    private fun init() {
        setupCamera()
        binding.backButton.setOnClickListener { dismiss() }
    }

    private fun setupCamera() {
        previewView = binding.scanPreview
        displayRotation = previewView?.display?.rotation
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        activity?.let { activity ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(activity.applicationContext)
            // The listener runs on the main thread, where binding use cases to this fragment's
            // lifecycle has to happen, and only once the preview is in its window (View.post waits
            // for that), since the use cases take its display's rotation.
            cameraProviderFuture.addListener({
                try {
                    // The listener runs only after the future has completed, so get does not wait;
                    // it throws ExecutionException if provider setup failed, and that closes the
                    // sheet below.
                    cameraProvider = cameraProviderFuture.get()

                    // Without permission the use cases are not bound yet; handleCameraPermission
                    // binds them later, once the user grants access.
                    if (isCameraPermissionGranted()) {
                        try {
                            bindCameraUseCases()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        handleCameraPermission()
                    }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    dismiss()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    dismiss()
                }
            }, { binding.scanPreview.post(it) })
        }
    }

    /**
     * Preview is bound before analysis. The inner methods catch IllegalStateException and
     * IllegalArgumentException themselves, so only other exceptions reach this catch and close the
     * sheet.
     */
    private fun bindCameraUseCases() {
        try {
            bindPreviewUseCase()
            bindAnalyseUseCase()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    private fun bindPreviewUseCase() {
        if (cameraProvider == null || previewView == null) {
            return
        }

        // Unbinding the earlier preview keeps repeated calls from adding a second preview to the
        // camera.
        if (previewUseCase != null) {
            cameraProvider!!.unbind(previewUseCase)
        }

        val display = previewView?.display
        // If the preview view is not attached to a display yet, no preview use case is built.
        previewUseCase = if (previewView != null && display != null) {
            Preview.Builder()
                .setTargetRotation(display.rotation)
                .build()
        } else {
            null
        }
        // Routes camera frames to the PreviewView's surface.
        previewUseCase?.setSurfaceProvider(previewView?.surfaceProvider)
        try {
            cameraSelector?.let {
                // Each bindToLifecycle call adds its use case to the same camera, tied to this
                // fragment's lifecycle.
                cameraProvider?.bindToLifecycle(this, it, previewUseCase)
            }

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun bindAnalyseUseCase() {
        if (cameraProvider == null) {
            return
        }
        // Needed when the wrong-QR dialog calls this again: the old analysis use case is replaced
        // rather than doubled.
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase)
        }

        val builder = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE)

        // A new client is built on each call, because processImageProxy closes the current one
        // after reading a value.
        barcodeScanner = BarcodeScanning.getClient(builder.build())

        val display = previewView?.display
        analysisUseCase = if (previewView != null && display != null) {
            ImageAnalysis.Builder()
                .setTargetRotation(display.rotation)
                .build()
        } else {
            null
        }

        // Frames are analysed off the main thread, on a single-thread executor shared by every
        // bind.
        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy: ImageProxy ->
            processImageProxy(barcodeScanner!!, imageProxy)
        }

        try {
            cameraSelector?.let {
                cameraProvider?.bindToLifecycle(this, it, analysisUseCase)
            }
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.stackTraceToString()
        }
    }

    override fun onDetach() {
        // The camera is unbound first so no more frames reach the analyzer; then the scanner is
        // closed and the executor stopped.
        cameraProvider?.unbindAll()
        barcodeScanner?.close()
        cameraExecutor.shutdown()
        super.onDetach()
    }

    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // The frame's rotation is passed along so ML Kit reads the image the right way up.
        val image = imageProxy.image ?: return
        val inputImage =
            InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

        // process runs asynchronously; these Task listeners run on the main thread, where the
        // dialogs, sounds and dismiss are safe to call.
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    // Stops handling remaining barcodes once a scan has been delivered.
                    if (isDismissed) {
                        break
                    } else {
                        context?.let { context ->
                            VibrateUtils.vibrate(context)
                            // A barcode without a raw value is skipped and the loop moves to the
                            // next one; the vibration has already fired.
                            val rawScannedValue = barcode.rawValue ?: return@let

                            // After the first readable value the client is closed; only
                            // bindAnalyseUseCase, reached through the wrong-QR dialog's button,
                            // builds a new one.
                            barcodeScanner.close()

                            if (isScanAddress) {
                                val checkedAddress = Utils.IsValidEthereumAddress(rawScannedValue)
                                // A null or empty result counts as rejection; otherwise the
                                // returned string, not the raw value, goes to the listener.
                                if (checkedAddress.isNullOrEmpty()) {
                                    showWrongQRDialog(context)
                                } else {
                                    playSound(R.raw.peep_done)
                                    onQRCodeScanListener.onQRCodeReceived(checkedAddress)
                                    isDismissed = true
                                    dismiss()
                                    return@addOnSuccessListener
                                }
                            } else {
                                // The pattern needs three underscore-separated parts, the last two
                                // of lowercase hex: "abc_1f_2e" passes, while "abc_1F_2e" fails
                                // (uppercase) and "a_b_1_2" fails (the first part cannot contain
                                // an underscore).
                                if (rawScannedValue.matches(Regex("^[^_]+_[0-9a-f]+_[0-9a-f]+$")) ||
                                    rawScannedValue.contains("relay-protocol=irn&symKey")
                                ) {
                                    playSound(R.raw.peep_done)
                                    onQRCodeScanListener.onQRCodeReceived(rawScannedValue)
                                    isDismissed = true
                                    dismiss()
                                    return@addOnSuccessListener
                                } else {
                                    showWrongQRDialog(context)
                                }
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { e -> e.printStackTrace() }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun showWrongQRDialog(context: Context) {

        // The dialog's button restarts analysis, so the user can try another code without
        // reopening the sheet.
        DialogHelper.createSingleButtonWithIconTitleDialog(
            context,
            getString(R.string.dialog_wrong_qr_title),
            getString(R.string.dialog_wrong_qr_message),
            R.drawable.ic_dialog_warning,
            getString(R.string.dialog_wrong_qr_button),
            onOkClicked = {
                bindAnalyseUseCase()
            },
        ).show()

        playSound(R.raw.peep_error)
    }

    private fun playSound(resId: Int) {
        // Each sound gets its own player, released when playback ends, so overlapping sounds do
        // not share one instance.
        MediaPlayer.create(requireContext(), resId).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun handleCameraPermission() {
        // PermissionX asks for the camera, explains why after a first denial, and calls request
        // with the outcome; only full approval binds the camera.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.camera_permission_required)
                val ok = getString(R.string.camera_permission_ok)
                val cancel = getString(R.string.camera_permission_cancel)
                scope.showRequestReasonDialog(deniedList, message, ok, cancel)
            }
            .onForwardToSettings { scope, deniedList ->
                val activity = requireActivity()
                // After a permanent denial the app shows its own dialog instead of asking again.
                showPermissionDeniedDialog(activity)
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    bindCameraUseCases()
                }
            }
    }

    private fun showPermissionDeniedDialog(activity: android.content.Context) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.camera_permission_dismiss_title)
            .setMessage(R.string.camera_permission_dismiss_message)
            .setPositiveButton(R.string.camera_permission_dismiss_button) { dialog, _ ->
                // Открываем настройки приложения
                val intent = Intent().apply {
                    // Opens this app's page in system settings, identified by a package URI.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                    data = uri
                }
                startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.camera_permission_cancel) { dialog, _ ->
                dialog.dismiss()
                // Cancelling also closes the scanner sheet, since it cannot work without the
                // camera.
                dismiss()
            }
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment is accepted, so the sheet must be shown from a fragment that
        // implements the listener; hosting it directly from an activity throws here.
        if (parentFragment !is OnQRCodeScanListener) {
            throw IllegalArgumentException(
                "Must Implement OnQRCodeScanListener"
            )
        }
        onQRCodeScanListener = parentFragment as OnQRCodeScanListener
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetDialogBehaviour =
            BottomSheetBehavior.from(binding.bottomSheetNftTransfer)
        // Together these settings keep the sheet fully expanded and stop the user from dragging
        // it.
        bottomSheetDialogBehaviour.peekHeight = 900
        bottomSheetDialogBehaviour.skipCollapsed = true
        bottomSheetDialogBehaviour.isDraggable = false
        bottomSheetDialogBehaviour.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.bottomSheetNftTransfer.layoutParams
        val height = resources.displayMetrics.heightPixels
        // Sets the sheet to 90% of the screen height; for example, a 2000-pixel screen gives a
        // 1800-pixel sheet.
        layoutParams.height = (height * 0.9).toInt()
        binding.bottomSheetNftTransfer.layoutParams = layoutParams
    }
}
