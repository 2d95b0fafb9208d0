/*
 * Lets Retrofit hand back Result for calls shaped as Call<Result<X>>, parsing the body as X and
 * wrapping the call in ResultCall. Returning null for any other shape leaves the call to other
 * factories.
 */
package com.example.walletapp.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory: CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java ||  returnType !is ParameterizedType) {
            return null
        }
        // For Call<Result<GetTokens>> callType is Result<GetTokens>, and responseType below yields
        // GetTokens for the body converter.
        val callType = getParameterUpperBound(0, returnType)

        if (callType !is ParameterizedType || callType.rawType != Result::class.java) { return  null }

        return object : CallAdapter<Any, Call<Result<*>>> {
            override fun responseType()  = getParameterUpperBound(0, callType)
            override fun adapt(call: Call<Any>): Call<Result<*>>  = ResultCall(call) as Call<Result<*>>
        }
    }
}
