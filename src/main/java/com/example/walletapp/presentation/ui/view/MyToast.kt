/*
 * Shows a short custom toast built from the snackbar layout, styled for error or success, near the
 * top of the screen. One toast is kept in the companion object and cancelled before each new one,
 * so rapid calls replace the message instead of queueing behind it.
 */
package com.example.walletapp.presentation.ui.view

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.Toast

import com.example.walletapp.R
import com.example.walletapp.databinding.CustomSnackbarLayoutBinding

class MyToast{
    companion object {
        private var toast: Toast?=null

        /**
         * Does nothing for a null activity; isError picks the stroke colour, icon and background
         * drawable together.
         */
        fun ShowSnackBar(mContext: Activity?, message:String, isError: Boolean){
            if (mContext == null) return
            val bindingSnackbar = CustomSnackbarLayoutBinding.inflate(mContext.layoutInflater)
            bindingSnackbar.customSnackbarText.text = message
            if (isError){
                bindingSnackbar.cardView.strokeColor = Color.parseColor("#4F2A2A")
                bindingSnackbar.imgIcon.setImageResource(R.drawable.ic_toast_fail)
                bindingSnackbar.background.background = mContext.getDrawable(R.drawable.bg_toast_failed)
            } else {
                bindingSnackbar.cardView.strokeColor = Color.parseColor("#2A4A42")
                bindingSnackbar.imgIcon.setImageResource(R.drawable.ic_toast_success)
                bindingSnackbar.background.background = mContext.getDrawable(R.drawable.bg_toast_success)
            }

            toast?.cancel()

            toast = Toast(mContext)
            // Pinned to the top, centred horizontally, 50 pixels down.
            toast?.setGravity(
                Gravity.TOP,
                0,
                50 //Margin top of custom toast
            )
            toast?.duration = Toast.LENGTH_SHORT
            toast?.view = bindingSnackbar.root
            toast?.show()
        }
    }
}
