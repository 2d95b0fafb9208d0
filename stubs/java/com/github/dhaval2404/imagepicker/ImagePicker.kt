// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (Dhaval2404 ImagePicker, not served
// here): the calls of BrowserFragment's file chooser. The intent lets the user pick an image from
// the device; the crop and size requests travel with it as extras for the picker.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

object ImagePicker {
    const val RESULT_ERROR = Activity.RESULT_FIRST_USER

    fun with(fragment: Fragment) = Builder()

    class Builder {
        private val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

        fun crop() = apply { intent.putExtra("crop", true) }
        fun compress(maxSizeKb: Int) = apply { intent.putExtra("maxSizeKb", maxSizeKb) }
        fun maxResultSize(width: Int, height: Int) = apply { intent.putExtra("outputX", width).putExtra("outputY", height) }
        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent)
    }
}
