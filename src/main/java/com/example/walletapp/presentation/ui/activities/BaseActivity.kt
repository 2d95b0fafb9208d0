/*
 * Gives subclasses connectivity callbacks: onCreate takes the shared NetworkViewModel from
 * MyApplication and, for each reported connection state, calls internetRestored when connected and
 * noInternetConnection otherwise.
 */
package com.example.walletapp.presentation.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.walletapp.MyApplication
import com.example.walletapp.viewmodel.NetworkViewModel

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var networkViewModel: NetworkViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkViewModel = (application as MyApplication).networkViewModel
        // Passing this activity as the owner ties delivery of connection states to the activity's
        // lifecycle.
        networkViewModel.isConnected().observe(this) { isConnected ->
            if (isConnected) {
                internetRestored()
            } else {
                noInternetConnection()
            }
        }
    }
    abstract fun internetRestored()
    abstract fun noInternetConnection()
}
