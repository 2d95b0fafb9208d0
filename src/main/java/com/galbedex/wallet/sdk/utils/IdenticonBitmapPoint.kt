package com.galbedex.wallet.sdk.utils

/**
 * One cell of the identicon grid: the hash value that decides whether it is filled, its position
 * in the grid (row by row) and, once calculated, its square in pixels.
 */
data class IdenticonBitmapPoint(
    val value: Int,
    val index: Int = 0,
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
