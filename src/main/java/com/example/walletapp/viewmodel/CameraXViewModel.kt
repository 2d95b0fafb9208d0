/*
 * Exposes the CameraX ProcessCameraProvider as LiveData. The LiveData is created on the first read
 * of processCameraProvider and filled once the provider's future completes on the main thread.
 */
package com.example.walletapp.viewmodel

import android.app.Application
import android.util.Log

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.ExecutionException

class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until the first getter call, so later reads return the same LiveData and request
     * the provider only once.
     */
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = MutableLiveData()
                val cameraProviderFuture =
                    ProcessCameraProvider.getInstance(
                        getApplication()
                    )
                // The listener runs on the main executor, which allows setValue. If get() throws,
                // the error is logged and the LiveData keeps no value, so observers are never
                // called.
                cameraProviderFuture.addListener({
                    try {
                        cameraProviderLiveData!!.setValue(cameraProviderFuture.get())
                    } catch (e: ExecutionException) {
                        Log.e(TAG, "Unhandled exception", e)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }, ContextCompat.getMainExecutor(getApplication()))
            }
            return cameraProviderLiveData!!
        }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
