/*
 * Immutable message and status pair from a rewards engage-points response.
 */
package com.example.walletapp.presentation.ui.models

data class GetRewardsEngagePoints(val message: String, val status: Int)
