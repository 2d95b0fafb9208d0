/*
 * Holds a private tag constant for progress dialog code.
 */
package com.example.walletapp.presentation.ui.dialog

private const val TAG = "ProgressDialog"
