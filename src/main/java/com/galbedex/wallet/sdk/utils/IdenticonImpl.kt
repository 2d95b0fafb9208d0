/*
 * Turns a string into an identicon bitmap by hashing it and passing the result through a chain of
 * mapping steps, each feeding the next.
 */
package com.galbedex.wallet.sdk.utils

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * This is implementation for generating identicon by given a string
 **/
class IdenticonImpl : Identicon {

    override fun generate(text: String, bitmapSizePx: Int): Single<Bitmap> {
        // Nothing runs until subscription; subscribeOn moves every step onto the computation
        // scheduler, and an exception in any step ends the Single with an error.
        return Single.fromCallable { text }
            .map(Md5Function)
            .map(DropLastByteFunction)
            .map(GetColourFunction)
            .map(MirrorFunction)
            .map(WithIndexesFunction)
            .map(FilterEvenValuesFunction)
            .map(BitmapCoordinateCalculatorFunction())
            .map(CreateBitmapFunction())
            .subscribeOn(Schedulers.computation())
    }

}
