/*
 * Retrofit description of the wallet backend calls; each is a suspend function returning Result,
 * which ResultCallAdapterFactory fills with either the parsed body or the failure instead of
 * throwing. Most calls send an access token header; getRewardsPoints uses a different header name
 * and getWebsiteIcon sends none.
 */
package com.example.walletapp.retrofit

import com.example.walletapp.presentation.ui.models.CustomTokenContainer
import com.example.walletapp.presentation.ui.models.GetRewardsEngagePoints
import com.example.walletapp.presentation.ui.models.GetTokens
import com.example.walletapp.presentation.ui.models.NFTContainer
import com.example.walletapp.presentation.ui.models.TransactionContainerOthers
import com.example.walletapp.presentation.ui.models.WebIconContainer

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {
    @GET("token/{chainId}")
    suspend fun getTokens(
        @Header("x-access-token") token:String,
        @Path("chainId") chainId:Int
    ): Result<GetTokens>

    /**
     * Paged by cursor and limit; Retrofit leaves out query parameters whose value is null, so the
     * defaults send neither, and a null chainId is left out as well.
     */
    @GET("walletTransactions?")
    suspend fun walletTransactionOtherChains(
        @Header("x-access-token") token:String,
        @Query("chainId") chainId:Int?,
        @Query("address") address:String,
        @Query("cursor") cursor:String? = null,
        @Query("limit") limit:Int? = null
    ): Result<TransactionContainerOthers>


    /**
     * Same paging as the transaction call, but chainId is sent as a string.
     */
    @GET("nftsOwnByAddress?")
    suspend fun nftsOwnByAddress(
        @Header("x-access-token") token:String,
        @Query("chainId") chainId:String,
        @Query("address") address:String,
        @Query("cursor") cursor:String? = null,
        @Query("limit") limit:Int? = null
    ): Result<NFTContainer>

    @GET("top/tokens/{chainId}?")
    suspend fun getTopTokens(
        @Header("x-access-token") token:String,
        @Path("chainId") chainId:Int
    ): Result<CustomTokenContainer>

    @GET("allicons.json?")
    suspend fun getWebsiteIcon(
        @Query("url") baseUrl:String
    ): Result<WebIconContainer>


    /**
     * POST with no body; the url travels as a query parameter.
     */
    @POST("app/getRewardPoints")
    suspend fun getRewardsPoints(
        @Header("X-AUTH-TOKEN") token:String,
        @Query("url") url:String
    ): Result<GetRewardsEngagePoints>
}
