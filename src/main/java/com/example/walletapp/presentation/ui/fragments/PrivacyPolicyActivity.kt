/*
 * Shows a privacy policy page in a WebView with JavaScript and DOM storage turned on. Both the
 * system back gesture and the on-screen back button go through one callback built by
 * OnBackPressUtils.
 */
package com.example.walletapp.presentation.ui.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.databinding.FragmentPrivacyPolicyBinding
import com.example.walletapp.presentation.ui.utils.OnBackPressUtils

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: FragmentPrivacyPolicyBinding
    private val url ="https://wallet.example/privacy-policy-m.html"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPrivacyPolicyBinding.inflate(layoutInflater)
        // init uses binding, so it must come after inflate, and setContentView attaches the view
        // afterwards.
        init()
        setContentView(binding.root)
    }

    private fun init(){

        openUrlInWebView(url)

        val onBackPressedCallback = OnBackPressUtils.createOnBackPressedCallback(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.backBtnSetting.setOnClickListener {
            // Calling the registered callback directly makes this button act the same as system
            // back.
            onBackPressedCallback.handleOnBackPressed()
        }
    }
    private fun openUrlInWebView(query: String) {
        binding.webViewPrivacyPolicy.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webViewPrivacyPolicy.loadUrl(query)

    }
}
