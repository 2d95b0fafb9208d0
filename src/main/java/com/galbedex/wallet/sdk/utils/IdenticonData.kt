/*
 * Carries an identicon's colour and points between the steps of its generation pipeline.
 */
package com.galbedex.wallet.sdk.utils

data class IdenticonData(
    val color: Int = 0,
    val bitmapPoints: List<IdenticonBitmapPoint> = emptyList()
)
