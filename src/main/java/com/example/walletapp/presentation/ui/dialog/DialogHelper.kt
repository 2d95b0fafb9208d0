package com.example.walletapp.presentation.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.DialogSingleButtonWithIconBinding
import com.example.walletapp.databinding.DialogSingleButtonWithIconTitleBinding

object DialogHelper {
    /**
     * Create a dialog with a single button and an icon.
     *
     * @param mActivity The activity context.
     * @param message The message to display in the dialog.
     * @param imageRes The resource ID of the image to display in the dialog.
     * @param buttonText The text to display on the button.
     * @param isCancelable Whether the dialog is cancelable.
     * @param onOkClicked The listener for the button click.
     * @return The created dialog.
     */
    fun createSingleButtonWithIconDialog(
        mActivity: Context,
        message: String,
        imageRes: Int,
        buttonText: String,
        isCancelable: Boolean,
        onOkClicked: View.OnClickListener?
    ): AlertDialog {
        // The dialog is created before the layout is inflated so the button's click lambda can
        // capture it. The dialog is returned unshown, so the caller must call show().
        val mBuilder = AlertDialog.Builder(mActivity, R.style.DialogAnimation50Per)
        // Cancelable is set on the builder before create(), so it covers the back key and outside
        // touches.
        val alertDialog = mBuilder.setCancelable(isCancelable).create()

        val binding = DialogSingleButtonWithIconBinding.inflate(
            LayoutInflater.from(mActivity), null, false
        ).apply {
            normalConfirm.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the listener always sees it
                // closed. A null listener only closes it.
                alertDialog.dismiss()
                onOkClicked?.onClick(it)
            }
            // Glide.with(view) ties the image load to this view's lifecycle.
            Glide.with(imgError)
                .load(imageRes)
                .into(imgError)
            normalMessage.text = message
            normalConfirm.text = buttonText
        }

        // The view is attached after create() but before any show(), so it is in place when the
        // dialog first appears.
        alertDialog.setView(binding.root)
        return alertDialog
    }

    /**
     * Unlike the View-listener variant, the button here never dismisses the dialog. Closing it is
     * up to the listener.
     */
    fun createSingleButtonWithIconDialogInterface(
        mActivity: Context,
        message: String,
        imageRes: Int,
        buttonText: String,
        isCancelable: Boolean,
        onOkClicked: DialogInterface.OnClickListener?
    ): AlertDialog {
        val mBuilder = AlertDialog.Builder(mActivity, R.style.DialogAnimation50Per)
        val alertDialog = mBuilder.setCancelable(isCancelable).create()

        val binding = DialogSingleButtonWithIconBinding.inflate(
            LayoutInflater.from(mActivity), null, false
        ).apply {
            normalConfirm.setOnClickListener {
                alertDialog.dispatchOkClick(onOkClicked, it)
            }
            Glide.with(imgError)
                .load(imageRes)
                .into(imgError)
            normalMessage.text = message
            normalConfirm.text = buttonText
        }

        alertDialog.setView(binding.root)
        return alertDialog
    }
    private fun AlertDialog.dispatchOkClick(
        onOkClicked: DialogInterface.OnClickListener?,
        it: View
    ) {
        // Passes this dialog with 0 as the which argument.
        onOkClicked?.onClick(this, 0)
    }

    /**
     * Create a dialog with a single button, an icon, and a title.
     *
     * @param mActivity The activity context.
     * @param title The title to display in the dialog.
     * @param message The message to display in the dialog.
     * @param imageRes The resource ID of the image to display in the dialog.
     * @param buttonText The text to display on the button.
     * @param onOkClicked The listener for the button click.
     * @return The created dialog.
     */
    fun createSingleButtonWithIconTitleDialog(
        mActivity: Context,
        title: String,
        message: String,
        imageRes: Int,
        buttonText: String,
        onOkClicked: View.OnClickListener?
    ): AlertDialog {
        val mBuilder = AlertDialog.Builder(mActivity, R.style.DialogAnimation50Per)
        // There is no setCancelable call, so the builder's default applies and the dialog can be
        // cancelled.
        val alertDialog = mBuilder.create()

        val binding = DialogSingleButtonWithIconTitleBinding.inflate(
            LayoutInflater.from(mActivity), null, false
        ).apply {
            normalConfirm.setOnClickListener {
                alertDialog.dismiss()
                onOkClicked?.onClick(it)
            }
            Glide.with(imgError)
                .load(imageRes)
                .into(imgError)
            txtTitle.text = title
            normalMessage.text = message
            normalConfirm.text = buttonText
        }

        alertDialog.setView(binding.root)
        return alertDialog
    }
}
