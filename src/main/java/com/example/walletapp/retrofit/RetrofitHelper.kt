/*
 * Builds Retrofit clients for three base URLs. Each URL is read from a JVM system property that
 * has a built-in default. All three clients use Gson for bodies and ResultCallAdapterFactory to
 * adapt calls. Each builder reads httpClient, whose getter makes a new OkHttpClient with the
 * shared timeout.
 */
package com.example.walletapp.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * Used as both the read timeout and the connect timeout, in seconds.
     */
    private const val TIME_OUT_IN_SECS: Long = 100

    private val httpClient: OkHttpClient
        get() {
            // This runs again on every access, so the Retrofit objects built here never share a
            // client instance.
            val httpClient = OkHttpClient.Builder()
            httpClient.readTimeout(TIME_OUT_IN_SECS, TimeUnit.SECONDS)
            httpClient.connectTimeout(TIME_OUT_IN_SECS, TimeUnit.SECONDS)
            return httpClient.build()
        }

    private fun getBaseUrl(chainId: Int) : String {
        return if (chainId == 8194) {
            System.getProperty("wallet.api.test.url", "https://dis-test.toruschain.com/")
        } else {
            System.getProperty("wallet.api.url", "https://dis.toruschain.com/")
        }
    }

    fun getInstanceWithResult(chainId: Int? = null): Retrofit {
        // A null chainId skips getBaseUrl and reads wallet.api.url. So null and, for example,
        // chain 1 resolve to the same base URL, while 8194 resolves to the wallet.api.test.url
        // property.
        val baseURL = chainId?.let { getBaseUrl(it) } ?: System.getProperty("wallet.api.url", "https://dis.toruschain.com/")
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient)
            .build()
    }

    fun getWebIconInstanceWithResult(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("wallet.icons.url", "https://besticon-demo.herokuapp.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient)
            .build()
    }

    fun getRewardsFromEngagePoint() : Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("wallet.rewards.url", "https://papi.engagepoints.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient)
            .build()
    }
}
