package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function

/**
 * Only cells with an even value are filled, so only those are kept.
 */
object FilterEvenValuesFunction : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        return input.copy(bitmapPoints = input.bitmapPoints.filter { it.value % 2 == 0 })
    }
}
