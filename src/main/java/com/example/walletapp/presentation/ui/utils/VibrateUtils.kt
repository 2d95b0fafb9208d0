/*
 * Gives one 500 ms vibration, through VibrationEffect on Android 8 and later and the older call
 * before that.
 */
package com.example.walletapp.presentation.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtils {
    fun vibrate(context: Context?) {
        // A null context leaves vibrator null, so both calls below do nothing.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
// Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION") vibrator?.vibrate(500)
        }
    }

}
