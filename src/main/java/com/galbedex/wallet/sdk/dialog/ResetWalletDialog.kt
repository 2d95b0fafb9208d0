/*
 * Shows a reset-wallet confirmation alert whose body comes from a layout resource. The reset
 * button runs the caller's callback and then dismisses the dialog. Cancel only dismisses it. After
 * the dialog appears, the reset button's text is turned red. The callback is read at tap time, so
 * it only has to be set before the user taps.
 */
package com.galbedex.wallet.sdk.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.galbedex.wallet.sdk.R

private const val TAG = "ResetWalletDialog"

class ResetWalletDialog : DialogFragment() {

    companion object {
        fun newInstance(): ResetWalletDialog = ResetWalletDialog()
    }

    /**
     * When null, tapping reset only dismisses the dialog.
     */
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_reset_wallet)
            .setPositiveButton(R.string.reset_wallet) { _, _ ->
                context
                listener?.invoke()
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // up.
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.reset_wallet_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create().apply {
                // The buttons are only reachable after show, so the red colour for the reset
                // button is set here.
                setOnShowListener {
                    (getButton(AlertDialog.BUTTON_POSITIVE)).setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.red)
                    )
                }
            }
    }
}
