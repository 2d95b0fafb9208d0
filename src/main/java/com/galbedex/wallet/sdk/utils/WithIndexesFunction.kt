/*
 * RxJava mapping step that returns a copy of IdenticonData in which each bitmap point's index is
 * its position in the list.
 */
package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function

object WithIndexesFunction : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        val bitmapPoints = input.bitmapPoints.withIndex()
            .map { (index, point) -> point.copy(index = index) }

        return input.copy(bitmapPoints = bitmapPoints)
    }
}
