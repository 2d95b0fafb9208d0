/*
 * Carries one record of seven fields. The token id is an Int, and every other field, including
 * amount and pricePerCard, is a String.
 */
package com.galbedex.wallet.sdk.model

class BlockChainDataModel(var auctioner: String,
                          var tokenId: Int,
                          var currency: String,
                          var amount: String,
                          var pricePerCard: String,
                          var incrementer: String,
                          var rId: String)
