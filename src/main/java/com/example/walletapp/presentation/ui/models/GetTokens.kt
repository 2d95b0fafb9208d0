/*
 * Parcelable token list response whose newTokens view drops tokens lacking positive decimals.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetTokens(val result: ArrayList<TokenResultModel>, val statusCode: Int) : Parcelable {

    /**
     * Builds a fresh list on every access, keeping items whose DECIMAL is positive; e.g. decimals
     * 18, 0 and null keep only the first.
     */
    val newTokens: ArrayList<TokenResultModel> get() {
        val listRefined = arrayListOf<TokenResultModel>()
        result?.let {
            if (it.size > 0) {
                for (item in it) {
                    if (item.DECIMAL != null && item.DECIMAL!! > 0)
                        listRefined.add(item)
                }
            }
        }
        return listRefined
    }
}
