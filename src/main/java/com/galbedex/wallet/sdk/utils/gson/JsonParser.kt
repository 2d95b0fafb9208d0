/*
 * Wraps one shared Gson instance that has custom adapters for BigInteger, ByteArray and
 * EncryptedMessage, so each call here gets the same handling. The byte-array, string, JsonElement
 * and org.json JSONObject overloads all reduce to a Gson fromJson call. toJsonObject reuses toJson
 * and parses the text again with org.json.
 */
package com.galbedex.wallet.sdk.utils.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.galbedex.wallet.sdk.utils.EncryptedMessage
import java.lang.reflect.Type
import java.math.BigInteger
import org.json.JSONException
import org.json.JSONObject

object JsonParser {
    /**
     * EncryptedMessageSerializer calls back into this object for its byte arrays, so this instance
     * both dispatches to it and serves it.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BigInteger::class.java, BigIntegerSerializer())
        .registerTypeAdapter(ByteArray::class.java, ByteArraySerializer())
        .registerTypeAdapter(EncryptedMessage::class.java, EncryptedMessageSerializer())
        .create()

    /**
     * The bytes are always decoded as UTF-8 before parsing.
     */
    fun <T> fromJson(json: ByteArray, c: Class<T>): T {
        return fromJson(
            String(json, Charsets.UTF_8),
            c
        )
    }

    fun <T> fromJson(json: ByteArray, type: Type): T {
        return fromJson(
            String(json, Charsets.UTF_8),
            type
        )
    }

    fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(
            json,
            type
        )
    }

    fun <T> fromJson(json: String, c: Class<T>): T {
        return this.gson.fromJson(
            json,
            c
        )
    }

    fun <T> fromJson(json: JsonElement, c: Class<T>): T {
        return this.gson.fromJson(
            json,
            c
        )
    }

    fun <T> fromJson(json: JSONObject, c: Class<T>): T {
        return this.gson.fromJson(
            json.toString(),
            c
        )
    }

    fun <T> toJson(data: T): String = gson.toJson(data)

    /**
     * Throws JSONException when Gson's output is not a JSON object, for example when data is a
     * list, which serializes to an array.
     */
    @Throws(JSONException::class)
    fun <T> toJsonObject(data: T) = JSONObject(toJson(data))

}
