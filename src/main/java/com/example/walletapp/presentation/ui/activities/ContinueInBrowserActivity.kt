/*
 * Shows a screen whose only wired action is a close button that finishes the activity; newIntent
 * builds an explicit Intent targeting this class for callers that open it.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.databinding.ActivityContinueInBrowserBinding

class ContinueInBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContinueInBrowserBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.btnClose.setOnClickListener {
            finish()
        }
    }
    companion object{
        fun newIntent(context: Context): Intent {
            return Intent(context, ContinueInBrowserActivity::class.java)
        }
    }
}
