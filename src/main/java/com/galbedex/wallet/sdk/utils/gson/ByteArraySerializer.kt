/*
 * A Gson adapter pair that stores a byte array as a JSON list of unsigned numbers and rebuilds the
 * array from that list.
 */
package com.galbedex.wallet.sdk.utils.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A byte array as a JSON array of numbers 0-255, e.g. [1,255] for 0x01ff.
 */
class ByteArraySerializer : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {

    override fun serialize(src: ByteArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Masking with 0xFF turns signed bytes into 0-255, so byte -1 is written as 255.
        return JsonArray().apply { src.forEach { add(it.toInt() and 0xFF) } }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ByteArray {
        val array = json.asJsonArray
        // toByte keeps the low 8 bits, so 255 reads back as -1 and 256 would wrap to 0. An element
        // that is not an array throws.
        return ByteArray(array.size()) { array[it].asInt.toByte() }
    }
}
