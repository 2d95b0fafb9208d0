package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function

private const val GRID_SIZE = 5

/**
 * Places each cell on a 5x5 grid filling a square of bitmapSizePx: index 0-4 is the first row.
 */
class BitmapCoordinateCalculatorFunction(
    private val bitmapSizePx: Int = IDENTICON_SIZE_PX
) : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        val cellSize = bitmapSizePx / GRID_SIZE
        val bitmapPoints = input.bitmapPoints.map {
            val left = (it.index % GRID_SIZE) * cellSize
            val top = (it.index / GRID_SIZE) * cellSize
            it.copy(left = left, top = top, right = left + cellSize, bottom = top + cellSize)
        }
        return input.copy(bitmapPoints = bitmapPoints)
    }
}
