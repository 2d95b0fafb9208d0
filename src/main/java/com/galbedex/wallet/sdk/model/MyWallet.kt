/*
 * Holds one wallet's identity, status flags, per-chain network entries and stored mnemonic, and
 * derives display names, storage keys and addresses from them. Address and network lookups scan
 * myNetworks for a matching chain and fall back to the first entry, so they expect a non-null,
 * non-empty list, which addNetwork builds up. The mnemonic is decrypted through
 * ApplicationPreferences using the key from getMnemonicsKey. Parcelling is hand-written, and
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.galbedex.wallet.sdk.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.galbedex.wallet.sdk.create.prefs.ApplicationPreferences
import kotlinx.parcelize.parcelableCreator

data class MyWallet(
    var walletId: Long,
    var walletIndex: Int,
    private var walletName: String? = null,
    var isBackuped: Boolean? = false,
    var isImported: Boolean? = false,
    var isWatchOnly: Boolean? = false,
    var myNetworks: ArrayList<MyNetwork>? = null,
    var mnemonic: String? = null,
    var imagePath: String? = null
) : Parcelable {


    /**
     * When no name has been set, a label is generated instead; e.g. walletIndex 2 with isImported
     * true and walletName null gives "My Wallet 2 (Imported)". The setter writes walletName, so
     * equals and hashCode see the change.
     */
    var name: String
        get() {
            return if (walletName.isNullOrEmpty()) {
                val postFix = if (isImported == true) " (Imported)" else ""
                "My Wallet $walletIndex$postFix"
            } else {
                walletName.toString()
            }
        }
        set(name) {
            walletName = name
        }

    /**
     * Builds the key from a fixed prefix and walletId; getDecryptedMnemonics passes it to
     * ApplicationPreferences.
     */
    fun getMnemonicsKey(): String {
        val mnemonicsKey = "password_encry" + walletId
        mnemonicsKey.length
        return mnemonicsKey
    }

    /**
     * The prefix is 17 characters, followed by the digits of walletId and chainId, and once the
     * key is 30 or more characters only the last 30 are kept. E.g. walletId 12345 with chainId 137
     * gives 25 characters, returned whole; walletId 1234567890123 with chainId 137 gives 33, so
     * the first three characters are dropped.
     */
    fun getPasswordKey(chainId: Long): String {
        val passwordKey = "password_encrypt_" + walletId + chainId
        if(passwordKey.length >= 30){
            val last30Characters = passwordKey.substring(passwordKey.length - 30)
            return last30Characters
        }
        passwordKey.length
        return passwordKey
    }


    val isWalletBackedup: Boolean @JvmName("walletBackedup") get() = isWalletBackedup()
    fun isWalletBackedup(): Boolean {
        // Imported and watch-only wallets count as backed up even when isBackuped is false or
        // null.
        return isImported == true || isWatchOnly == true || isBackuped == true
    }

    /**
     * Returns the entry whose chainId matches, else the first entry; a null list throws from !!
     * and an empty list throws from the index.
     */
    fun getCurrentNetwork(chainId: Long): MyNetwork {
        myNetworks?.forEach {
            if (it.chainId == chainId) {
                return it
            }
        }
        return myNetworks!![0];
    }

    fun getWalletAddress(chainId: Long): String {
        myNetworks?.forEach {
            if (it.chainId == chainId) {
                return it.walletAddress
            }
        }
        return myNetworks!![0].walletAddress;
    }

    /**
     * Prefers the first network whose chain reports isTorusChain(), else the first entry's
     * address, under the same non-empty requirement.
     */
    val walletAddress: String get() {
        myNetworks?.forEach {
            if (it.network?.isTorusChain() == true) {
                return it.walletAddress
            }
        }
        return myNetworks!![0].walletAddress;
    }

    /**
     * Creates the list on first use, so a wallet built with myNetworks null can still gain
     * networks.
     */
    fun addNetwork(myNetwork: MyNetwork) {
        if (myNetworks == null) {
            myNetworks = ArrayList<MyNetwork>()
        }
        myNetworks!!.add(myNetwork)
    }

    /**
     * Only the mnemonic and getMnemonicsKey() reach prefs; context is not used.
     */
    fun getDecryptedMnemonics(context: Context, prefs : ApplicationPreferences): String {
        return mnemonic?.let {
            prefs.getDecryptedMnemonics(
                getMnemonicsKey(),
                it
            )
        }.toString()
    }

    override fun toString(): String {
        // Gson serializes the backing fields by reflection, so the output holds walletName rather
        // than the computed name.
        return Gson().toJson(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyWallet> = object : Parcelable.Creator<MyWallet> {
            override fun createFromParcel(parcel: Parcel): MyWallet {
                // Reads in exactly the order writeToParcel writes; a change on one side must be
                // mirrored on the other.
                val walletId: Long = parcel.readLong()
                val walletIndex: Int = parcel.readInt()
                val walletName: String? = parcel.readString()
                // Each nullable Boolean is a presence int followed, only when that int is nonzero,
                // by a value int: true is written as 1,1, false as 1,0 and null as a single 0.
                val isBackuped: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isImported: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isWatchOnly: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                var myNetworks: ArrayList<MyNetwork>? = null
                // A zero flag marks a null list; otherwise the size follows
                if (parcel.readInt() != 0) {
                    val myNetworksSize: Int = parcel.readInt()
                    myNetworks = ArrayList<MyNetwork>(myNetworksSize).apply {
                        repeat(myNetworksSize) {
                            add(parcelableCreator<MyNetwork>().createFromParcel(parcel))
                        }
                    }
                }
                val mnemonic: String? = parcel.readString()
                val imagePath: String? = parcel.readString()
                return MyWallet(
                    walletId,
                    walletIndex,
                    walletName,
                    isBackuped,
                    isImported,
                    isWatchOnly,
                    myNetworks,
                    mnemonic,
                    imagePath
                )
            }

            override fun newArray(size: Int): Array<MyWallet?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }
    /**
     * Compares the private walletName rather than the derived name, so two unnamed wallets with
     * different indexes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyWallet) return false
        if (walletId != other.walletId) return false
        if (walletIndex != other.walletIndex) return false
        if (walletName != other.walletName) return false
        if (isBackuped != other.isBackuped) return false
        if (isImported != other.isImported) return false
        if (isWatchOnly != other.isWatchOnly) return false
        if (myNetworks != other.myNetworks) return false
        if (mnemonic != other.mnemonic) return false
        if (imagePath != other.imagePath) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the same fields as equals, in the same order, with a multiplier of 31, mapping
        // null to 0.
        var result = walletId.hashCode()
        result = result * 31 + walletIndex.hashCode()
        result = result * 31 + (walletName?.hashCode() ?: 0)
        result = result * 31 + (isBackuped?.hashCode() ?: 0)
        result = result * 31 + (isImported?.hashCode() ?: 0)
        result = result * 31 + (isWatchOnly?.hashCode() ?: 0)
        result = result * 31 + (myNetworks?.hashCode() ?: 0)
        result = result * 31 + (mnemonic?.hashCode() ?: 0)
        result = result * 31 + (imagePath?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(walletId)
        parcel.writeInt(walletIndex)
        parcel.writeString(walletName)
        if (isBackuped == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackuped == true) 1 else 0)
        }
        if (isImported == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isImported == true) 1 else 0)
        }
        if (isWatchOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWatchOnly == true) 1 else 0)
        }
        // Mirrors the reader: 0 for null, or 1, then the size, then each network written in list
        // order.
        myNetworks.also ws@ {
            if (it == null) {
                parcel.writeInt(0)
                return@ws;
            } else {
                parcel.writeInt(1)
            }
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(mnemonic)
        parcel.writeString(imagePath)
    }
}
