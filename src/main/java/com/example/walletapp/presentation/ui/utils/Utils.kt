/*
 * Stateless UI helpers kept in a companion object: a spinning progress drawable for placeholders,
 * a connectivity check that can also warn the user by toast or dialog, a plain-text share chooser,
 * a clipboard copy confirmed through MyToast, and a vertical offset for placing a popup below or
 * above an anchor row. The reporting network check hands the actual test to the single-argument
 * check, so both agree on what counts as connected.
 */
package com.example.walletapp.presentation.ui.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.example.walletapp.R
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.view.MyToast

class Utils {
    companion object {

        /**
         * Convenience overload that only borrows the view's context; the drawable is not attached
         * to the view.
         */
        fun GetPlaceHolder(view: View, color: Int): CircularProgressDrawable {
            return GetPlaceHolder(view.context, color)
        }

        /**
         * The drawable is returned already started, so it animates as soon as it is set; stroke
         * width and radius are fixed, and the caller's colour is the only one in the scheme.
         */
        fun GetPlaceHolder(context: Context, color: Int): CircularProgressDrawable {
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.setColorSchemeColors(color)
            circularProgressDrawable.start()
            return circularProgressDrawable
        }
        /**
         * Returns whether a network is usable and, only when it is not and showMessage is set,
         * tells the user: a long toast when isDialog is false, otherwise a warning dialog. Any
         * exception along the way yields false, even when the check itself succeeded.
         */
        fun IsNetworkAvailable(context: Context?, showMessage: Boolean, isDialog: Boolean, finishActivity: Boolean,
                               dialogButton: String? = null,
                               onDismissListener: DialogInterface.OnClickListener? = null): Boolean {
            if (context == null) return false
            try {
                val isNetworkAvailable = IsNetworkAvailable(context)
                if (!isNetworkAvailable && showMessage) {
                    if (!isDialog) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_internet_connected), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        var buttonText = dialogButton
                        // A null or empty label falls back to the fixed text Dismiss.
                        if (buttonText.isNullOrEmpty()) buttonText = "Dismiss"
                        DialogHelper.createSingleButtonWithIconDialogInterface(context,
                            context.getString(R.string.no_internet_connected), R.drawable.ic_dialog_warning,
                            buttonText, finishActivity
                        ) { dialog, which ->
                            if (onDismissListener != null) {
                                // A caller-supplied listener takes over the button completely, so
                                // neither finishing nor dismissing happens here.
                                onDismissListener.onClick(dialog, which)
                            } else {
                                if (finishActivity) {
                                    // Finishing works only when the context is an
                                    // AppCompatActivity; for any other context the cast throws and
                                    // the error is only printed.
                                    try {(context as AppCompatActivity).finish() } catch (e:Exception) { e.printStackTrace() }
                                } else {
                                    dialog.dismiss()
                                }
                            }
                        }.show()
                    }
                }
                return isNetworkAvailable
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * On Android 10 and later the active network counts only if it offers cellular, Wi-Fi or
         * Ethernet transport; with no active network the capabilities are null and the method
         * falls through to false. Older versions use the deprecated connected flag instead.
         */
        fun IsNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
            return false
        }

        /**
         * Offers the text to any app accepting text/plain, always through a chooser titled with
         * title; the intent carries no new-task flag, so the context should be an Activity.
         */
        fun ShareText(mContext:Context, textToShare:String, title:String){
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            shareIntent.type = "text/plain"
            mContext.startActivity(Intent.createChooser(shareIntent, title))
        }

        /**
         * Puts the text on the clipboard under the label text and confirms with a success-style
         * MyToast; exceptions are caught, so a copy that fails shows no message.
         */
        fun CopyToClipboard(mActivity: Activity, textToCopy:String, toastMesage:String) {
            try {
                val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", textToCopy)
                clipboard.setPrimaryClip(clip)
                MyToast.ShowSnackBar(mActivity, toastMesage, false)
            }catch (e:Exception){
                e.stackTraceToString()
            }
        }

        /**
         * Returns the y offset for showing popupWindow relative to anchorView: below it when the
         * popup fits both the screen and the list space under the anchor, above it when it fits
         * the space above, and below again as the fallback.
         */
        fun GetPOPUP_Y_OffSet(mContext: Activity, anchorView: View, popupWindow: PopupWindow, recyclerView: RecyclerView, paddingY:Int,
                              displayAboveAnchorHalf:Boolean): Int {
            val display = mContext.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val screenHeight = outMetrics.heightPixels
            val popupMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Measuring with UNSPECIFIED gives the popup's natural height before it has been
            // shown.
            popupWindow.contentView.measure(popupMeasureSpec, popupMeasureSpec)
            val popupHeight = popupWindow.contentView.measuredHeight

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val anchorViewY = location[1] + paddingY

            val availableSpaceAbove = anchorViewY
            val availableSpaceBelow = screenHeight - anchorViewY - anchorView.height

            val recyclerViewHeight = recyclerView.height
            // Space left inside the list under the anchor, using the anchor's bottom in its
            // parent's coordinates; the smaller of this and the screen space decides whether below
            // fits.
            val recyclerViewBottom = recyclerViewHeight - anchorView.bottom
            val minAvailableSpaceBelow = Math.min(availableSpaceBelow, recyclerViewBottom)

            // Example: screen 2000, popup 400, anchor at y 1500 with paddingY 10 and height 100
            // gives 1510 above and 390 below; a list 1200 high with anchor bottom 1100 leaves 100,
            // so below fails, above fits, and the result is -(100 + 400) = -500, or -(50 + 400) =
            // -450 with displayAboveAnchorHalf.
            return if (popupHeight <= minAvailableSpaceBelow) {
                0+paddingY
            } else if (popupHeight <= availableSpaceAbove) {
                if (displayAboveAnchorHalf) {
                    -(anchorView.height / 2 + popupHeight)
                } else {
                    -(anchorView.height + popupHeight)
                }
            } else {
                0+paddingY
            }
        }
    }
}
