/*
 * Turns a JSON object with ciphertext, ephemPublicKey, iv and mac entries into an
 * EncryptedMessage, with one byte array per entry. deserialize pulls each entry through
 * getObjectValue, which hands the inner array back to JsonParser.
 */
package com.galbedex.wallet.sdk.utils.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.galbedex.wallet.sdk.utils.EncryptedMessage
import java.lang.reflect.Type

class EncryptedMessageSerializer :
    JsonDeserializer<EncryptedMessage> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EncryptedMessage {
        // Gson's asJsonObject throws IllegalStateException for non-object input, so a malformed
        // message fails here before any field is read.
        val jsonObject = json.asJsonObject!!
        val ciphertext = getObjectValue(jsonObject, "ciphertext")
        val ephemPublicKey = getObjectValue(jsonObject, "ephemPublicKey")
        val iv = getObjectValue(jsonObject, "iv")
        val mac = getObjectValue(jsonObject, "mac")
        return EncryptedMessage(
            ciphertext,
            ephemPublicKey,
            iv,
            mac
        )
    }

    // Each field is stored as an object whose "data" array holds the bytes
    private fun getObjectValue(data: JsonObject, key: String): ByteArray {
        // getAsJsonObject returns null for a missing key, so an absent field ends in a
        // NullPointerException on this chain.
        val jsonArray: JsonArray = data
            .getAsJsonObject(key)
            .getAsJsonArray("data")!!
        // Going through JsonParser's shared Gson lets its registered ByteArray adapter do the
        // conversion.
        return JsonParser.fromJson(jsonArray, ByteArray::class.java)
    }
}
