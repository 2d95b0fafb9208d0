/*
 * Wraps a Retrofit call so every outcome reaches the caller as a successful response carrying a
 * Result: success with the body, failure with an HttpException for non-2xx replies, or a
 * RuntimeException with a short message for transport errors. Everything except enqueue and
 * execute forwards to the delegate.
 */
package com.example.walletapp.retrofit

import java.io.IOException

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.HttpException

internal class ResultCall<T>(val delegate: Call<T>) : Call<Result<T>> {
    override fun enqueue(callback: retrofit2.Callback<Result<T>>) {
        delegate.enqueue(object : retrofit2.Callback<T> {

            override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {

                // The success branch keeps the HTTP code on the wrapping response; the error
                // branch keeps the whole original response inside HttpException.
                if (response.isSuccessful) {
                    callback.onResponse(
                        this@ResultCall, retrofit2.Response.success(
                            response.code(), Result.success(response.body()!!)
                        )
                    )
                } else {
                    callback.onResponse(
                        this@ResultCall, retrofit2.Response.success(Result.failure(HttpException(response)))
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // The original throwable stays as the cause and only the message is replaced; a
                // timeout, for example, is an IOException and reports No internet connection.
                val errorMessage = when (t) {
                    is IOException -> "No internet connection"
                    is HttpException -> "Something went wrong!"
                    else -> t.localizedMessage
                }
                callback.onResponse(
                    this@ResultCall, retrofit2.Response.success(
                        Result.failure<T>(RuntimeException(errorMessage, t))
                    )
                )
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    override fun execute(): retrofit2.Response<Result<T>> =
        retrofit2.Response.success(Result.success(delegate.execute().body()!!))

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    /**
     * Cloning wraps a clone of the delegate, so the copy keeps the Result conversion.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

}
