/*
 * Holds one deserialized response: a success flag, a message and a list of records read from the
 * JSON key blockchainData.
 */
package com.galbedex.wallet.sdk.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BlockChainDataContainer(var success: Boolean?,
                                   var message: String?,
                                   @SerializedName("blockchainData")
                                   var blockChainData: ArrayList<BlockChainDataModel>?)
