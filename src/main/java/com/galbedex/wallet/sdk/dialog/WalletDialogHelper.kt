/*
 * Builds, but does not show, an alert with a message, an icon and one button; the caller must call
 * show on the returned dialog. Tapping the button dismisses the dialog and then forwards the tap
 * to the optional listener. Cancelability is fixed when the dialog is created. The icon is a
 * drawable resource loaded through Glide into the bound image view.
 */
package com.galbedex.wallet.sdk.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.databinding.DialogSingleButtonWithIconBinding

internal object WalletDialogHelper {

    fun createSingleButtonWithIconDialog(
        mActivity: Context,
        message: String,
        @DrawableRes imageRes: Int,
        buttonText: String,
        isCancelable: Boolean,
        onOkClicked: View.OnClickListener?
    ): AlertDialog{

        val mBuilder =
            AlertDialog.Builder(mActivity, R.style.DialogAnimation50Per)
        // This flag decides whether back or an outside tap can close the dialog; the button always
        // closes it.
        val alertDialog = mBuilder.setCancelable(isCancelable).create()
        val binding = DialogSingleButtonWithIconBinding.inflate(LayoutInflater.from(mActivity), null, false)
        binding.normalConfirm.setOnClickListener {
            // The dialog is dismissed before the listener runs; with a null listener the button
            // only closes the dialog.
            alertDialog.dismiss()
            onOkClicked?.onClick(it)
        }
        // Glide ties the load to the image view, so the request follows that view's lifecycle.
        Glide.with(binding.imgError)
            .load(imageRes)
            .into(binding.imgError)
        binding.normalMessage.text = message
        binding.normalConfirm.text = buttonText
        // The view is set on the dialog that was already created, and this must happen before the
        // caller shows it.
        alertDialog.setView(binding.root)
        return alertDialog
    }
}
