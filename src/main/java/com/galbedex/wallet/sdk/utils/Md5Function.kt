/*
 * Starts the identicon pipeline by hashing the text with MD5 and turning each digest byte into a
 * point.
 */
package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function
import java.nio.charset.Charset
import java.security.MessageDigest

object Md5Function : Function<String, IdenticonData> {

    override fun apply(input: String): IdenticonData {
        // The digest is always 16 bytes; toInt keeps each byte's sign, so values range from -128
        // to 127.
        val bytes = MessageDigest.getInstance("MD5")
            .digest(input.toByteArray(Charset.forName("UTF8")))
            .map {
                IdenticonBitmapPoint(value = it.toInt())
            }
        return IdenticonData(bitmapPoints = bytes)
    }
}
