package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function

/**
 * Keeps the first 15 of the 16 digest points: 5 rows of 3, which the mirror step widens to 5.
 */
object DropLastByteFunction : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        return input.copy(bitmapPoints = input.bitmapPoints.dropLast(1))
    }
}
