/*
 * Persists the in-app browser's visit history and the wallet's custom and top token lists in
 * SharedPreferences as Gson JSON strings. History and favorites share one list under "historyList"
 * in the "BrowseHistory" file: a favorite is just an entry whose isFavorite flag is set, and site
 * icons are stored on the entries whose baseUrl matches. Token lists live in files named with the
 * current chain's chainId, so each chain keeps its own lists. The writers read the whole list
 * through a getter, change it in memory and write the whole list back. The token update helpers
 * only return a merged list and leave writing to the set methods.
 */
package com.example.walletapp.presentation.ui.utils

import android.content.Context
import android.widget.Toast
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel
import com.example.walletapp.presentation.ui.models.CustomTokenDataModel
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galbedex.wallet.sdk.create.prefs.WalletManager

object SharedPref {

    fun saveBrowseHistory(context: Context, historyItem: BrowserHistoryDataModel) {
        val browserHistoryList = getBrowseHistory(context)

        // Check if the URL already exists in the list
        val alreadyExists = browserHistoryList.any { it.browseWebsiteUrl == historyItem.browseWebsiteUrl }

        // An existing URL keeps its position and is marked favorite when the new item is (a visit
        // keeps the mark; removeItemFromFavorite clears it). A new URL goes to index 0, so the list
        // stays newest first and has no size limit.
        if (alreadyExists) {
            // Find the existing entry in the list and update its favorite state
            val itemToUpdate = browserHistoryList.firstOrNull { it.browseWebsiteUrl == historyItem.browseWebsiteUrl }
            itemToUpdate?.let {
                it.isFavorite = it.isFavorite == true || historyItem.isFavorite == true // Mark it as favorite if needed
            }
        } else {
            // Add the new history item to the top of the list
            browserHistoryList.add(0, historyItem)
        }

        // Save the updated list to shared preferences
        val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getBrowseHistory call right after this already sees the new list.
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(browserHistoryList)
        editor.putString("historyList", json)
        editor.apply()
    }

    /**
     * Only flags a URL that is already in history; an unknown URL is not added, though the
     * unchanged list is still written back.
     */
    fun saveFavoriteItemList(context: Context, newFavItem: BrowserHistoryDataModel) {
        val browserHistoryList = getBrowseHistory(context)
        val alreadyExists =
            browserHistoryList.any { it.browseWebsiteUrl == newFavItem.browseWebsiteUrl }
        if (alreadyExists) {
            val itemToUpdate =
                browserHistoryList.firstOrNull { it.browseWebsiteUrl == newFavItem.browseWebsiteUrl }
            itemToUpdate?.let {
                it.isFavorite = true // Mark it as favorite
            }
        }
        val sharedPreferences = context.getSharedPreferences(
            "BrowseHistory",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(browserHistoryList)
        editor.putString("historyList", json)
        editor.apply()
    }

    /**
     * Clears the flag on the first entry with the same URL but keeps that entry in history; an
     * unknown URL leaves the stored list as it was.
     */
    fun removeItemFromFavorite(context: Context, newFavItem: BrowserHistoryDataModel) {
        val browserHistoryList = getBrowseHistory(context)
        val alreadyExists: Boolean =
            browserHistoryList.any { it.browseWebsiteUrl == newFavItem.browseWebsiteUrl }
        if (alreadyExists) {
            val itemToUpdate =
                browserHistoryList.firstOrNull { it.browseWebsiteUrl == newFavItem.browseWebsiteUrl }
            itemToUpdate?.let {
                it.isFavorite = false // Unmark it as favorite
            }
        }
        val sharedPreferences =
            context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(browserHistoryList)
        editor.putString("historyList", json)
        editor.apply()
    }

    /**
     * Matching is by substring in either direction on baseUrl, and entries with a null or empty
     * baseUrl are skipped, so one call can hit several entries: with baseUrl "ab", stored "abc"
     * and "a" both match while "xy" does not. Each match is marked invalid and loses its image.
     */
    fun saveBrowseHistoryIconInValidState(context: Context, baseUrl: String) {
        val browserHistoryList = getBrowseHistory(context)
        var isHistoryUpdated = false

        browserHistoryList.forEach { history ->
            val historyUrl = history.baseUrl
            if (!historyUrl.isNullOrEmpty() && (historyUrl.contains(baseUrl) || baseUrl.contains(historyUrl))) {
                history.isValidUrl = false
                history.browseHistoryImage = null
                isHistoryUpdated = true
            }
        }
        // Nothing is written when no entry matched.
        if (isHistoryUpdated) {
            val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val gson = Gson()
            val json = gson.toJson(browserHistoryList)
            editor.putString("historyList", json)
            editor.apply()
        }
    }

    /**
     * Uses the same two-way substring match as saveBrowseHistoryIconInValidState and stores
     * imagePath on every match; isValidUrl is left unchanged, so an entry marked invalid stays
     * invalid after it gets a new icon.
     */
    fun saveBrowseHistoryIcon(context: Context, baseUrl: String, imagePath: String) {
        val browserHistoryList = getBrowseHistory(context)
        var isHistoryUpdated = false

        browserHistoryList.forEach { history ->
            val historyUrl = history.baseUrl
            if (!historyUrl.isNullOrEmpty() && (historyUrl.contains(baseUrl) || baseUrl.contains(historyUrl))) {
                history.browseHistoryImage = imagePath
                isHistoryUpdated = true
            }
        }
        if (isHistoryUpdated) {
            val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val gson = Gson()
            val json = gson.toJson(browserHistoryList)
            editor.putString("historyList", json)
            editor.apply()
        }
    }

    /**
     * Returns the image of the last matching entry, but null when any matching entry has no image,
     * and null when nothing matches. Example: stored "abc" with image "p1" and "ab" with none,
     * queried with "ab": both match, so the result is null, not "p1".
     */
    fun IsIconExists(context: Context, baseUrl: String): String? {
        val browserHistoryList = getBrowseHistory(context)
        var isNullImageExists = false
        var imagePath: String? = null

        browserHistoryList.forEach { history ->
            val historyUrl = history.baseUrl
            if (!historyUrl.isNullOrEmpty() && (baseUrl.contains(historyUrl) || historyUrl.contains(baseUrl))) {
                imagePath = history.browseHistoryImage
                if (history.browseHistoryImage.isNullOrEmpty()) {
                    isNullImageExists = true
                }
            }
        }
        // Any matching entry without an image means no icon is reported
        return if (isNullImageExists) {
            null
        } else {
            imagePath
        }
    }

    /**
     * A missing key gives a null string, which Gson turns into null, so the result is an empty
     * list. Each call deserializes new objects, so changing them alters nothing stored until a
     * save method writes the list back.
     */
    fun getBrowseHistory(context: Context): ArrayList<BrowserHistoryDataModel> {
        val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString("historyList", null)
        val type = object : TypeToken<ArrayList<BrowserHistoryDataModel>>() {}.type
        val browserHistoryList: ArrayList<BrowserHistoryDataModel> = gson.fromJson(json, type) ?: ArrayList()
        return browserHistoryList
    }
// Clear all browsing history
    fun clearBrowseHistory(context: Context) {
        // Favorites live in the same list, so this removes them as well.
        val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("historyList") // Remove the entire stored list
        editor.apply()
    }
    /**
     * Favorites are the isFavorite flags in the history list, so this clears those flags.
     */
    fun clearBrowseFavHistory(context: Context) {
        saveBrowseHistoryList(context, getBrowseHistory(context).onEach { it.isFavorite = false })
    }

    // Remove a specific item from browsing history by index
    fun removeItemFromBrowseHistory(context: Context, position: Int) {
        val historyList = getBrowseHistory(context)
        // position indexes the stored, newest-first order; an out-of-range position changes and
        // writes nothing.
        if (position in historyList.indices) {
            historyList.removeAt(position)
            saveBrowseHistoryList(context, historyList)
        }
    }

    /**
     * Favorites keep their history order. The result is a new list of freshly read entries, so
     * changing it does not touch storage.
     */
    fun getFavoriteItemList(mContext: Context): ArrayList<BrowserHistoryDataModel> {
        val historyList = getBrowseHistory(mContext)
        val favorites = ArrayList(historyList.filter { it.isFavorite == true })
        return favorites
    }
    /**
     * Overwrites the whole stored history with historyList exactly as given, with no duplicate
     * check and no reordering.
     */
    fun saveBrowseHistoryList(context: Context, historyList: List<BrowserHistoryDataModel>) {
        val sharedPreferences = context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(historyList)
        editor.putString("historyList", json)
        editor.apply()
    }

    /**
     * The file name carries the current chainId, so after a chain switch this reads that chain's
     * list; a chain with nothing stored yields an empty list.
     */
    fun getUserTokens(context: Context):ArrayList<CustomTokenDataModel> {
        val chainNetwork = WalletManager(context).currentChain
        val sharedPreferences = context.getSharedPreferences("UserTokensList_${chainNetwork.chainId}", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString("userTokenList", null)
        val type = object : TypeToken<ArrayList<CustomTokenDataModel>>() {}.type
        return gson.fromJson(json, type) ?: ArrayList()
    }
    /**
     * Tokens in userTokenNewList with no stored match are not added, so the result has exactly the
     * stored tokens in their stored order. Each new token costs a scan of the stored list.
     */
    fun updateUserTokens(context: Context,userTokenNewList: ArrayList<CustomTokenDataModel>): ArrayList<CustomTokenDataModel> {
        // First, check if the CustomTokenDataModels are the same
        val tokenListOld = getUserTokens(context)

        for (newToken in userTokenNewList) {
            for (oldToken in tokenListOld) {
                // Only the first stored token that is equal apart from selection is updated. The
                // updated stored list is returned; persist it with setUserTokens.
                if (newToken.equalsExceptSelected(oldToken)) {
                    // If equal, copy the isSelected state from newToken to oldToken
                    oldToken.isSelected = newToken.isSelected
                    break
                }
            }
        }
        return tokenListOld
    }
    /**
     * Writes only when the Gson JSON of the new list differs from that of the stored one. The
     * comparison is by text, so the same tokens in another order count as a change and are
     * written. The argument is returned as is.
     */
    fun setUserTokens(context: Context,userTokenNewList: ArrayList<CustomTokenDataModel>): ArrayList<CustomTokenDataModel> {
        // First, check if the CustomTokenDataModels are the same
        val tokenListOld = getUserTokens(context)

        val gson = Gson()
        val jsonOld = gson.toJson(tokenListOld)
        val jsonNew = gson.toJson(userTokenNewList)

        if (jsonNew.equals(jsonOld)) {

        } else {
            val chainNetwork = WalletManager(context).currentChain
            val sharedPreferences = context.getSharedPreferences("UserTokensList_${chainNetwork.chainId}", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("userTokenList", jsonNew).apply()
        }
        return userTokenNewList
    }
    /**
     * Returns false and shows a short toast when a stored token has the same address, compared
     * ignoring case, so "Ab" and "aB" count as one; otherwise appends the token at the end, writes
     * the list and returns true.
     */
    fun addUserToken(context: Context,customTokenDataModel: CustomTokenDataModel):Boolean {
        // First, check if the token address is already stored
        val customTokenList = getUserTokens(context)
        for (customToken in customTokenList) {
            if (customToken.getTokenAddress().equals(customTokenDataModel.getTokenAddress(), true)) {
                Toast.makeText(context, "Contract address already exists", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        customTokenList.add(customTokenDataModel)
        val chainNetwork = WalletManager(context).currentChain
        val sharedPreferences = context.getSharedPreferences("UserTokensList_${chainNetwork.chainId}", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(customTokenList)
        editor.putString("userTokenList", json)
        editor.apply()
        return true
    }
    /**
     * Same per-chain layout as getUserTokens, in a separate file and under a separate key.
     */
    fun getTopTokens(context: Context):ArrayList<CustomTokenDataModel> {
        val chainNetwork = WalletManager(context).currentChain
        val sharedPreferences = context.getSharedPreferences("TopTokens_${chainNetwork.chainId}", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString("topTokenList", null)
        val type = object : TypeToken<ArrayList<CustomTokenDataModel>>() {}.type
        return gson.fromJson(json, type) ?: ArrayList()
    }
    /**
     * isFromApi picks the direction of the merge. When true, stored selections are copied onto the
     * incoming list and that list is returned, so stored tokens missing from it drop out of the
     * result; when false, incoming selections are copied onto the stored list and the stored list
     * is returned. Example: stored [X selected], incoming [X unselected, Y]: true gives [X
     * selected, Y], false gives [X unselected]. Nothing is written here; setTopTokens persists.
     */
    fun updateTopTokens(context: Context,topTokenNewList: ArrayList<CustomTokenDataModel>,isFromApi:Boolean): ArrayList<CustomTokenDataModel> {
        // First, check if the CustomTokenDataModels are the same
        val tokenListOld = getTopTokens(context)

        for (newToken in topTokenNewList) {
            for (oldToken in tokenListOld) {
                if (newToken.equalsExceptSelected(oldToken)) {
                    if (isFromApi){
                        newToken.isSelected=oldToken.isSelected
                        break
                    }else{
                        oldToken.isSelected=newToken.isSelected
                        break
                    }
                }
            }
        }
        if (isFromApi){
            return topTokenNewList
        }else{
            return tokenListOld
        }
    }
    /**
     * Same write-only-on-change rule as setUserTokens, for the top-token file of the current
     * chain.
     */
    fun setTopTokens(context: Context,topTokenNewList: ArrayList<CustomTokenDataModel>): ArrayList<CustomTokenDataModel> {
        // First, check if the CustomTokenDataModels are the same
        val tokenListOld = getTopTokens(context)
        val gson = Gson()
        val jsonOld = gson.toJson(tokenListOld)
        val jsonNew = gson.toJson(topTokenNewList)

        if (jsonNew.equals(jsonOld)) {

        }else{
            val chainNetwork = WalletManager(context).currentChain
            val sharedPreferences = context.getSharedPreferences("TopTokens_${chainNetwork.chainId}", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("topTokenList", jsonNew).apply()
        }
        return topTokenNewList
    }

    /**
     * Collects user tokens first, then top tokens, taking each one that is selected and has
     * decimals above zero; null or zero decimals exclude a token. There is no duplicate check, so
     * a token selected in both lists appears twice.
     */
    fun getSelectedTokensList(context: Context): List<TokenResultModel> {
        val selectedTokens = mutableListOf<TokenResultModel>()
        val userToken = getUserTokens(context)
        val topToken = getTopTokens(context)

        for (token in userToken) {

            if (token.isSelected && token.decimals != null && token.decimals!! > 0 ) {
                selectedTokens.add(token.newTokenDataModel)
            }
        }


        for (token in topToken) {

            if (token.isSelected && token.decimals != null && token.decimals!! > 0 ) {
                selectedTokens.add(token.newTokenDataModel)
            }
        }


        return selectedTokens
    }

}
