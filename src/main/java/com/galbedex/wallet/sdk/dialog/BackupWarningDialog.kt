/*
 * Shows a confirm-or-close alert whose body comes from a layout resource. Confirming runs the
 * caller's callback and then dismisses the dialog. Closing only dismisses it. After the dialog
 * appears, the confirm button's text is turned red. The callback is read only when the button is
 * tapped, so it can be set at any point before then.
 */
package com.galbedex.wallet.sdk.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.galbedex.wallet.sdk.R

private const val TAG = "BackupWarningDialog"

internal class BackupWarningDialog : DialogFragment() {

    companion object {
        fun newInstance(): BackupWarningDialog = BackupWarningDialog()
    }

    /**
     * Set by the caller after newInstance; when null, confirming only dismisses the dialog.
     */
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_backup_warning)
            .setPositiveButton(R.string.backup_warning_button) { _, _ ->
                listener?.invoke()
                // The callback runs first, then the fragment's own dialog is dismissed.
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.backup_button_close) { dialog, _ ->
                dialog.dismiss()
            }
            .create().apply {
                // Dialog buttons exist only once the dialog is shown, so the red text colour is
                // applied in the show listener rather than right after create.
                setOnShowListener {
                    (getButton(AlertDialog.BUTTON_POSITIVE)).setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.red)
                    )
                }
            }
    }
}
