/*
 * Shows a loading overlay with a single text message. The show(activity, message) overload stores
 * the text, makes the dialog non-cancelable and commits a transaction that removes this fragment
 * and then adds it again. onCreateDialog inflates the binding, uses "Loading..." when no text was
 * given and clears the window background. Later text changes go through updateMessage, which takes
 * effect only after the binding exists. isShowing reports false until a dialog has been created.
 */
package com.galbedex.wallet.sdk.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galbedex.wallet.sdk.databinding.DialogWalletProgressBinding

class ProgressDialogWallet : DialogFragment() {

    companion object {
        fun newInstance(): ProgressDialogWallet = ProgressDialogWallet()
    }

    /**
     * Assigned only in onCreateDialog, so updateMessage checks isInitialized before using it.
     */
    private lateinit var binding: DialogWalletProgressBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * Read once, when the dialog is created; changing it afterwards has no effect, so use
     * updateMessage instead.
     */
    private var messageToShow: String?=null

    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogWalletProgressBinding.inflate(layoutInflater, null, false)
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root).create()
            .apply {
                setOnShowListener {

                }
            }
        // Both null and "" fall back to the default, so show(activity, null) displays
        // "Loading...".
        if (messageToShow.isNullOrEmpty()) messageToShow = "Loading..."
        binding.txtMessage.text = messageToShow
        // A transparent window background leaves only what the inflated layout draws itself.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return alertDialog
    }

    fun show(mActivity : FragmentActivity, message : String?) {
        messageToShow = message
        isCancelable = false
        // Removing this fragment and adding it again happen in one transaction, committed under
        // the tag "CustomDialog".
        show(mActivity.supportFragmentManager.beginTransaction().remove(this), "CustomDialog")
    }

    fun updateMessage(message : String){
        // A call made before onCreateDialog is ignored, so the text given at show time, or the
        // default, is what appears.
        if(::binding.isInitialized) binding.txtMessage.text = message
    }

    fun getFragmentTag(): String = "TAG"
    /**
     * False until onCreateDialog has run at least once.
     */
    fun isShowing(): Boolean = ::alertDialog.isInitialized && alertDialog.isShowing
    open fun show(fragmentManager: FragmentManager) {
        show(fragmentManager.beginTransaction().remove(this), getFragmentTag())
    }
    /**
     * The cancelable flag decides whether back or an outside tap can close the dialog.
     */
    open fun show(fragmentManager: FragmentManager, cancelable: Boolean) {
        isCancelable = cancelable
        show(fragmentManager.beginTransaction().remove(this), getFragmentTag())
    }
}
