/*
 * Maps a JSON-RPC method name to a display title.
 */
package com.galbedex.wallet.sdk.utils

class METHOD_NAME {

    companion object{
         fun GetMethodName(methodName : String) : String{

             // The four signing methods give Sign Transaction; eth_sendTransaction, eth_sign and
             // any unknown or empty name fall through to Transaction Confirm.
             when(methodName){

                 METHOD.ETH_SIGN_TRANSACTION->{ return "Sign Transaction"}
                 METHOD.ETH_SIGN_TYPE_DATA->{ return "Sign Transaction"}
                 METHOD.ETH_SEND_TRANSACTION ->{
                     return "Transaction Confirm"
                 }
                 METHOD.PERSONAL_SIGN->{ return "Sign Transaction"}
                 METHOD.ETH_SIGN_TYPE_DATA_V4->{ return "Sign Transaction"}

             }

             return "Transaction Confirm"
         }
    }



}
