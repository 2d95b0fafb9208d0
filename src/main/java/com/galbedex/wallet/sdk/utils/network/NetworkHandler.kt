/*
 * Provides static helpers that check connectivity and turn Retrofit and socket failures into an
 * error string, a status code or an ErrorResponse. The ResponseBody overloads parse error bodies,
 * with a separate path for 422 validation lists. OkHttp's string() consumes a body, so each body
 * can be read by only one of these calls.
 */
package com.galbedex.wallet.sdk.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class NetworkHandler {
    companion object {
        @Suppress("DEPRECATION")
        fun IsNetworkAvailable(context: Context): Boolean {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and up the active network's transports are checked; on older versions the
            // suppressed, deprecated NetworkInfo is used.
            if (Build.VERSION.SDK_INT >= 29) {
                val network = connectivity.activeNetwork
                val capabilities = connectivity.getNetworkCapabilities(network)
                // A null capabilities object, as when no network is active, or a transport other
                // than these three gives false.
                if (capabilities != null) {
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            return true
                        }
                    }
                }
                return false
            } else {
                val activeNetwork = connectivity.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnected
            }
        }

        fun GetHttpError(throwable: Throwable): String {
            try {
                throwable.stackTraceToString()
                if (throwable is HttpException) {
                    try {
                        // If either !! fails, the NullPointerException reaches the generic catch
                        // and is returned as text.
                        val errorBody = throwable.response()!!.errorBody()!!.string()
                        try {
                            // When the body cannot be read into ErrorResponse, the raw body text
                            // is returned instead.
                            val error =
                                Gson().fromJson(errorBody, ErrorResponse::class.java)
                            return error.getErrorMessage()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return errorBody
                        }
                    } catch (exception: IOException) {
                        return exception.toString()
                    } catch (e: Exception) {
                        e.stackTraceToString()
                        return e.toString()
                    }
                } else if (throwable is UnknownHostException || (throwable.cause != null && throwable.cause is UnknownHostException)) {
                    return "No Internet Connection"
                } else if (throwable.cause != null && (throwable.cause is SocketException || throwable.cause is SocketTimeoutException)) {
                    return "No Internet Connection"
                } else {
                    return throwable.toString()
                }
            } catch (e: Exception) {
                return "Some error occurred while processing"
            }
        }

        /**
         * Returns true for socket failures and also for any RuntimeException.
         */
        fun IsSocketTimeOutException(throwable: Throwable): Boolean {
            return if (throwable is RuntimeException || (throwable.cause != null && (throwable.cause is SocketException || throwable.cause is SocketTimeoutException))) {
                true
            } else {
                false
            }
        }

        /**
         * Returns the HTTP status for an HttpException and 0 for any other throwable or failure.
         */
        fun GetHttpErrorCode(throwable: Throwable): Int {
            try {
                throwable.stackTraceToString()
                if (throwable is HttpException) {
                    return throwable.code();
                }
                return 0;
            } catch (e: Exception) {
                return 0
            }
        }

        // 422 responses carry a validation error list instead of an ErrorResponse body
        @Throws(IOException::class)
        fun GetHttpError(errorBody: ResponseBody, code: Int): ErrorResponse {
            if (code == 422) {
                val error =
                    Gson().fromJson(errorBody.string(), ErrorContainer::class.java)
                val errorResponse = ErrorResponse()
                // Only the first entry's msg is kept, and success is set to the text "false".
                errorResponse.message = error.errors[0].message
                errorResponse.success = "false"
                return errorResponse
            } else {
                // A body Gson cannot parse raises JsonSyntaxException to the caller.
                return Gson().fromJson(
                    errorBody.string(),
                    ErrorResponse::class.java
                )
            }
        }

        @Throws(IOException::class)
        fun GetHttpError(response: Response<ResponseBody>): ErrorResponse {
            // Retrofit's errorBody is null for successful responses, so this overload expects a
            // failed one.
            return NetworkHandler.GetHttpError(
                response.errorBody()!!,
                response.code()
            )
        }
    }
}
