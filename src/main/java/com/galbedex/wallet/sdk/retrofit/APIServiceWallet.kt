package com.galbedex.wallet.sdk.retrofit

import com.galbedex.wallet.sdk.model.AuthTokenResponse
import com.galbedex.wallet.sdk.model.GasEstimationWallet
import com.galbedex.wallet.sdk.model.InfuraKeyResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The in-house API. Every call but getAuthToken carries the auth token as x-access-token. Null
 * query values are left out of the URL.
 */
interface APIServiceWallet {
    @GET("auth/token")
    suspend fun getAuthToken(): Response<AuthTokenResponse>

    @GET("infura/keys")
    suspend fun getInfuraKeyRpcUrl(
        @Header("x-access-token") token: String
    ): Response<InfuraKeyResponse>

    /**
     * amount is in ether units ("1.5") or hex wei ("0x...").
     */
    @POST("gas/estimation")
    suspend fun tokenGasEstimation(
        @Header("x-access-token") token: String,
        @Query("chainId") chainId: String,
        @Query("data") data: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("amount") amount: String?
    ): Response<GasEstimationWallet>
}
