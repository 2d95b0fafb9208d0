/*
 * Models an error body from the server and reduces it to one display string.
 */
package com.galbedex.wallet.sdk.utils.network

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ErrorResponse(
    var path: String? = null,
    var timestamp: Long? = null,
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("error")
    var error: String? = null,
    var errors: ArrayList<ErrorHttp>? = null,
) {
    /**
     * JvmName keeps this property's Java getter from clashing with the getErrorMessage function's
     * JVM signature.
     */
    val errorMessage: String @JvmName("errorMessage") get() = getErrorMessage()

    // Picks the first non-empty source: errors list, error, details, message, then success
    fun getErrorMessage(): String {
        if (errors != null && errors!!.size > 0) {
            // The first entry wins even when its message is null, which toString turns into the
            // text "null".
            return errors!![0].message.toString()
        }

        if (!error.isNullOrEmpty()) {
            return error.toString()
        }

        if (!details.isNullOrEmpty()) {
            return details.toString()
        }

        if (!message.isNullOrEmpty()) {
            return message.toString()
        }

        // Reached only when every other source is null or empty; a null success also yields
        // "null".
        return success.toString()
    }
}
