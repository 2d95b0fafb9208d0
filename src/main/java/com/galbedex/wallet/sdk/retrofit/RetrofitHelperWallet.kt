package com.galbedex.wallet.sdk.retrofit

import com.galbedex.wallet.sdk.WalletApplication
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelperWallet {

    private const val TIME_OUT_IN_SECS: Long = 100

    private val httpClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .readTimeout(TIME_OUT_IN_SECS, TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT_IN_SECS, TimeUnit.SECONDS)
            .build()

    /**
     * The API host: the base URL the app gave WalletApplication.init; before init, the app's own
     * choice: the test host for the Torus test chain (8194), the main host otherwise.
     */
    private fun getBaseUrl(chainId: Int?): String {
        return WalletApplication.BASE_URL.ifEmpty {
            if (chainId == 8194) System.getProperty("wallet.api.test.url", "https://dis-test.toruschain.com/")
            else System.getProperty("wallet.api.url", "https://dis.toruschain.com/")
        }
    }

    fun getInstanceWithResult(chainId: Int? = null): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(chainId))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }
}
