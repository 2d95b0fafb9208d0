/*
 * Shows a loading message as a DialogFragment whose AlertDialog wraps an inflated progress layout
 * on a transparent window background. The show overloads store the message or cancelability before
 * the framework calls onCreateDialog, which reads the stored message, so the text passed to show
 * is what first appears. updateMessage later changes that text in place, and dismissLoader closes
 * the dialog, retrying with a state-loss dismissal when a normal dismiss fails.
 */
package com.example.walletapp.presentation.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.walletapp.databinding.DialogProgressBinding

class ProgressDialog : DialogFragment() {
    private var binding: DialogProgressBinding? = null
    private var alertDialog: AlertDialog? = null
    private var messageToShow: String? = null

    companion object {
        fun newInstance(): ProgressDialog {
            return ProgressDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogProgressBinding.inflate(layoutInflater, null, false)
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()

        alertDialog!!.setOnShowListener {}
        // A null or empty message falls back to the default text, so show(activity, null) displays
        // "Loading...".
        if(messageToShow.isNullOrEmpty()) messageToShow = "Loading..."

        binding?.apply {
            txtMessage.text = messageToShow
            alertDialog!!.window!!.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return alertDialog!!
    }

    fun show(mActivity: FragmentActivity, message: String?) {
        messageToShow = message
        // This overload always makes the dialog non-cancelable by back press or outside touch.
        isCancelable = false
        show(mActivity.supportFragmentManager.beginTransaction().remove(this), "CustomDialog")
    }

    /**
     * Before onCreateDialog has run, binding is null and this call does nothing.
     */
    fun updateMessage(message: String) {
        binding?.apply {
            txtMessage.text = message
        }

    }

    fun dismissLoader() {
        try {
            dismiss()
        } catch (ex: IllegalStateException) {
            // Reached when dismiss throws IllegalStateException; dismissAllowingStateLoss then
            // closes the dialog without that state check.
            if (isShowing) {
                alertDialog!!.setCancelable(true)
            }
            dismissAllowingStateLoss()
            ex.stackTraceToString()
        }
    }

    val isShowing: Boolean
        get() = if (alertDialog != null) alertDialog!!.isShowing else false

    val fragmentTag: String
        get() = "ProgressDialog"

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager.beginTransaction().remove(this), fragmentTag)
    }

    fun show(fragmentManager: FragmentManager, cancelable: Boolean) {
        setCancelable(cancelable)
        show(fragmentManager.beginTransaction().remove(this), fragmentTag)
    }

    var listener: (() -> Unit)? = null
}
