/*
 * Gives subclasses connectivity callbacks. onCreate takes the NetworkViewModel held by the
 * application object, so every such fragment reads the same state. onViewCreated then observes its
 * isConnected LiveData and sends each value to onNetworkAvailable or onNetworkUnavailable, whose
 * default bodies do nothing.
 */
package com.example.walletapp.presentation.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.example.walletapp.MyApplication
import com.example.walletapp.presentation.ui.receiver.NetworkStateReceiver
import com.example.walletapp.viewmodel.NetworkViewModel

open class NetworkAwareFragment : Fragment(), NetworkStateReceiver.NetworkStateListener {
    private lateinit var networkViewModel: NetworkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, which reads this lateinit field, and the cast assumes
        // the application class is MyApplication.
        networkViewModel = (requireActivity().application as MyApplication).networkViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isConnected: LiveData<Boolean> = networkViewModel.isConnected()
        // Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed and register
        // again when it is recreated.
        isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                onNetworkAvailable()
            } else {
                onNetworkUnavailable()
            }

        }
    }


    override fun onNetworkAvailable() {
        // Override in subclasses to handle network availability
    }

    override fun onNetworkUnavailable() {
        // Override in subclasses to handle network unavailability
    }

}
