/*
 * A Gson adapter pair for BigInteger values that uses the web3j Numeric helpers: it writes
 * 0x-prefixed hex and reads either hex or decimal text.
 */
package com.galbedex.wallet.sdk.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.math.BigInteger
import org.web3j.utils.Numeric

/**
 * Writes a BigInteger as a "0x" hex quantity; reads a "0x" hex string or a decimal number.
 */
class BigIntegerSerializer : JsonSerializer<BigInteger>, JsonDeserializer<BigInteger> {

    override fun serialize(src: BigInteger, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The output is minimal prefixed hex, so 255 is written as "0xff".
        return JsonPrimitive(Numeric.toHexStringWithPrefix(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BigInteger {
        val text = json.asString
        // Text without the 0x prefix is parsed as base 10, so "255" and "0xff" both give 255. Text
        // that is not a number throws NumberFormatException.
        return if (Numeric.containsHexPrefix(text)) Numeric.toBigInt(text) else BigInteger(text)
    }
}
