package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.databinding.FragmentTransactionDeclinedBinding

/**
 * Result screen for a declined transaction. Its only action is closing itself.
 */
class TransactionDeclinedActivity : AppCompatActivity() {
    private var _binding: FragmentTransactionDeclinedBinding? = null
    /**
     * This throws until onCreate assigns _binding, so it must only be read after inflation.
     */
    private val binding: FragmentTransactionDeclinedBinding get() = _binding!!

    companion object {
        fun newIntent(mContext: Context): Intent {
            return Intent(mContext, TransactionDeclinedActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentTransactionDeclinedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        init()
    }

    private fun init() {
        binding.btnClose.setOnClickListener {
            finish()
        }
    }
}
