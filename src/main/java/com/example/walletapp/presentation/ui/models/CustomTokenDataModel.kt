/*
 * Parcelable token model that accepts two JSON spellings each for chain id and contract address,
 * and resolves each pair through a getter that prefers the camel-case field. Display name and icon
 * fall back across name, currency and symbol. It converts into TokenDataModel or TokenResultModel
 * marked as selected. Equality compares Gson JSON output rather than using data-class field
 * comparison.
 */
package com.example.walletapp.presentation.ui.models

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.galbedex.wallet.sdk.utils.Utils
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTokenDataModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("symbol")
    var symbol: String? = null,
    @SerializedName("network_chain_id")
    private var networkChainId: String? = null,
    @SerializedName("chainId")
    private var chainId: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("token_address")
    private var tokenAddress: String? = null,
    @SerializedName("contractAddress")
    private var contractAddress: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    private var balance: String? = null,
    @SerializedName("decimals")
    var decimals: Int? = null,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Returns chainId when non-empty, else networkChainId, which may itself be null; e.g. chainId
     * "" and networkChainId "56" yields "56".
     */
    fun getChainId(): String? {
        return if (!this.chainId.isNullOrEmpty()) {
            this.chainId
        } else this.networkChainId
    }

    /**
     * Same precedence as getChainId: contractAddress wins unless null or empty, then tokenAddress
     * is returned as is.
     */
    fun getTokenAddress(): String? {
        return if (!this.contractAddress.isNullOrEmpty()) {
            this.contractAddress
        } else this.tokenAddress
    }

    /**
     * Never returns null: e.g. name null, currency "" and symbol "ETH" gives "ETH"; all three
     * empty gives an empty string.
     */
    fun getName(): String {
        return if (!this.name.isNullOrEmpty()) {
            this.name!!
        } else if (!this.currency.isNullOrEmpty()) {
            this.currency!!
        } else if (!this.symbol.isNullOrEmpty()) {
            this.symbol!!
        } else {
            ""
        }
    }

    /**
     * Symbol is tried before currency, the reverse of getName; the type is Any because the
     * fallback is an empty String rather than whatever Utils.GenerateCoinIcon returns.
     */
    val icon: Any get() {
        return if (!this.symbol.isNullOrEmpty()) {
            Utils.GenerateCoinIcon(this.symbol!!)
        } else if (!this.currency.isNullOrEmpty()) {
            Utils.GenerateCoinIcon(this.currency!!)
        } else {
            ""
        }
    }

    /**
     * Passes the raw name field, not getName(), so no currency or symbol fallback applies; the
     * three nulls fill the intervening positional parameters.
     */
    fun getTokenDataModel(): TokenDataModel {
        return TokenDataModel(
            getTokenAddress(),
            symbol,
            name,
            null,
            null,
            null,
            decimals,
            balance,
            isSelectedToken = true
        )
    }

    /**
     * Computed on every read, so each access builds a new TokenResultModel from the current field
     * values.
     */
    val newTokenDataModel: TokenResultModel get() {
        return TokenResultModel(
            DECIMAL = decimals,
            NAME = name,
            SYMBOL = symbol,
            TOKEN = getTokenAddress(),
            balance = balance,
            isSelectedToken = true
        )
    }

    /**
     * Two instances are equal only when Gson produces identical JSON, so every serialized field
     * counts, including isSelected, balance and the private ones; an object of another class
     * matches if its JSON text is the same.
     */
    override fun equals(other: Any?): Boolean {
        val gson = Gson()
        val ojbThis = gson.toJson(this)
        val ojbOther = gson.toJson(other)
        return ojbOther == ojbThis
    }

    // Same token address on both sides counts as equal; otherwise compare the
    // remaining fields with selection, chain and address fields neutralized.
    fun equalsExceptSelected(other: Any?): Boolean {
        val gson = Gson()
        // Round-tripping through Gson yields detached copies, so the overwrites below never touch
        // this or other; JSON keys of other with no matching field are dropped and missing fields
        // come back null.
        val objThis = gson.fromJson(gson.toJson(this), CustomTokenDataModel::class.java)
        val objOther = gson.fromJson(gson.toJson(other), CustomTokenDataModel::class.java)
        if (!objThis.getTokenAddress().isNullOrEmpty() && !objOther.getTokenAddress()
                .isNullOrEmpty()
        ) {
            if (objThis.getTokenAddress() == objOther.getTokenAddress()) {
                return true;
            }
        }
        objThis.isSelected = false
        objThis.chainId = "0"
        objThis.networkChainId = "0"
        objThis.contractAddress = "0"
        objThis.tokenAddress = "0"
        objOther.isSelected = false
        objOther.chainId = "0"
        objOther.networkChainId = "0"
        objOther.contractAddress = "0"
        objOther.tokenAddress = "0"
        // Uses the JSON-based equals above, so fields left untouched, such as balance, decimals
        // and symbol, must still match.
        return objOther == objThis
    }
}
