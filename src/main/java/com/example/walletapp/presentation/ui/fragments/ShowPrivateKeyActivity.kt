/*
 * Shows a string passed in an Intent extra, lets the user copy it to the clipboard, and closes
 * from either of two buttons. Callers build the launching Intent with instance, which writes the
 * same "key" extra that onCreate reads.
 */
package com.example.walletapp.presentation.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.databinding.FragmentShowPrivateKey2Binding
import com.example.walletapp.presentation.ui.utils.OnBackPressUtils
import com.example.walletapp.presentation.ui.utils.Utils

class ShowPrivateKeyActivity : AppCompatActivity() {

    private lateinit var binding: FragmentShowPrivateKey2Binding


    companion object {
        fun instance(mContext: Context, key: String): Intent {
            val intent = Intent(mContext, ShowPrivateKeyActivity::class.java)
            intent.putExtra("key", key)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentShowPrivateKey2Binding.inflate(layoutInflater)
        init()
        setContentView(binding.root)

        // getStringExtra returns null when the extra is absent, and toString then gives the text
        // "null", which is what gets shown and copied.
        val key = intent.getStringExtra("key").toString()
        binding.mYourPrivateKeyAddress.text = key

        binding.btnCopyPrivateKey.setOnClickListener {
            Utils.CopyToClipboard(this, key, "Copied" )

        }
        binding.btnNextShowPrivateKey.setOnClickListener {
            finish()

        }

    }
    private fun init(){


        val onBackPressedCallback = OnBackPressUtils.createOnBackPressedCallback(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // This button calls finish directly, while system back goes through the registered
        // callback.
        binding.backBtnSetting.setOnClickListener {
            finish()
        }
    }
}
