package com.example.walletapp.presentation.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.example.walletapp.presentation.ui.utils.Constants;
import com.galbedex.wallet.sdk.utils.Utils;
import com.google.gson.annotations.SerializedName;

/**
 * One event log of a wallet transaction: {"address", "topic0", "decoded_event":{"label",
 * "params":[{"name","type","value"}]}}. The remaining fields are filled by the app: from/to from
 * the transaction, the rest from the on-chain lookup of the log's contract. It is a Java class
 * because Kotlin callers use its members both as properties and as getters.
 */
public class TransactionLogs implements Parcelable {
    @SerializedName("address")
    public String address;
    @SerializedName("topic0")
    public String topic0;
    @SerializedName("decoded_event")
    public TransactionDecodedEvent decodedEvent;

    public String from;
    public String to;
    public int icon;
    public boolean isExpanded;
    public Boolean isNFTTransfer;
    public Boolean isNFTApproved;
    public Boolean isNft;
    public Boolean isTokenTransfer;
    public Boolean isTokenApproved;
    public Boolean isWeb3InProgress;
    public String nftIdIfNft;
    public String tokenSymbolIfToken;
    public Integer tokenDecimalsIfToken;
    public String tokenAmountIfToken;

    public TransactionLogs() {
    }

    /** The contract that emitted the log. */
    public String getContractAddress() {
        return address;
    }

    public String getLabel() {
        return decodedEvent == null ? null : decodedEvent.getLabel();
    }

    /** ERC-1155 TransferSingle or TransferBatch. */
    public boolean isErc1155Transfer() {
        return Constants.TOPIC_NFT_TRANSFER_SINGLE.equals(topic0) || Constants.TOPIC_NFT_TRANSFER_MULTI.equals(topic0);
    }

    public boolean isApprovedNFT() {
        return Constants.INSTANCE.isApprovedNFT(this);
    }

    public boolean isTokenTransferWeb3Case() {
        return Constants.INSTANCE.isTokenTransferWeb3Case(this);
    }

    public boolean isNFTOrTokenTransferWeb3Case() {
        return Constants.INSTANCE.isNFTOrTokenTransferWeb3Case(this);
    }

    public boolean isNFTOrTokenApproveWeb3Case() {
        return Constants.INSTANCE.isNFTOrTokenApproveWeb3Case(this);
    }

    /** Either transfer topic whose contract may be a token: Transfer or the token-transfer case. */
    public boolean isNFTOrTokenTransferMultiCheckWeb3Case() {
        return isNFTOrTokenTransferWeb3Case() || isTokenTransferWeb3Case();
    }

    /**
     * True until the contract lookup has started or answered, for the topics whose meaning
     * depends on whether the contract is a token or an NFT.
     */
    public boolean isWeb3CallRequired() {
        return isNft == null && isTokenTransfer == null && isWeb3InProgress == null
                && (isNFTOrTokenTransferWeb3Case() || isNFTOrTokenApproveWeb3Case() || isTokenTransferWeb3Case());
    }

    /**
     * The log's amount, token id or approval status: the "approved" param for ApprovalForAll,
     * otherwise the "value" param, otherwise the last param.
     */
    public String getLogValue() {
        if (decodedEvent == null) return null;
        TransactionParams parms = isApprovedNFT() ? decodedEvent.getApprovedParms() : decodedEvent.getValueParms();
        if (parms == null) parms = decodedEvent.getParmsAtIndex(Math.max(decodedEvent.getParams().size() - 1, 0));
        return parms == null ? null : parms.getValue();
    }

    /** The id (or ids) param of an ERC-1155 transfer. */
    public String getNftIds() {
        return isErc1155Transfer() ? getParmValueAt(3) : null;
    }

    public String getNftIdIfNft() {
        return nftIdIfNft;
    }

    /** The value (or values) param of an ERC-1155 transfer. */
    public String getNftQuantity() {
        return isErc1155Transfer() ? getParmValueAt(4) : null;
    }

    /** The looked-up token amount in full precision with its symbol, or null before the lookup. */
    public String getAmountWithSymbol() {
        if (tokenAmountIfToken == null || tokenSymbolIfToken == null || tokenDecimalsIfToken == null) return null;
        return Utils.Companion.GetPrice(tokenAmountIfToken, tokenDecimalsIfToken.toString(),
                tokenDecimalsIfToken, tokenSymbolIfToken, true);
    }

    public String getFromOrOwnerValue() {
        TransactionParams parms = decodedEvent == null ? null : decodedEvent.getFromOrOwnerParms();
        return parms == null ? from : parms.getValue();
    }

    public String getToOrSpenderValue() {
        TransactionParams parms = decodedEvent == null ? null : decodedEvent.getToParms();
        if (parms == null && decodedEvent != null) parms = decodedEvent.getToOrSpenderParms();
        return parms == null ? to : parms.getValue();
    }

    private String getParmValueAt(int index) {
        TransactionParams parms = decodedEvent == null ? null : decodedEvent.getParmsAtIndex(index);
        return parms == null ? null : parms.getValue();
    }

    protected TransactionLogs(Parcel in) {
        address = in.readString();
        topic0 = in.readString();
        decodedEvent = in.readParcelable(TransactionDecodedEvent.class.getClassLoader());
        from = in.readString();
        to = in.readString();
        icon = in.readInt();
        isExpanded = in.readInt() != 0;
        isNFTTransfer = readBoolean(in);
        isNFTApproved = readBoolean(in);
        isNft = readBoolean(in);
        isTokenTransfer = readBoolean(in);
        isTokenApproved = readBoolean(in);
        isWeb3InProgress = readBoolean(in);
        nftIdIfNft = in.readString();
        tokenSymbolIfToken = in.readString();
        tokenDecimalsIfToken = in.readInt() == 0 ? null : in.readInt();
        tokenAmountIfToken = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(topic0);
        dest.writeParcelable(decodedEvent, flags);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(icon);
        dest.writeInt(isExpanded ? 1 : 0);
        writeBoolean(dest, isNFTTransfer);
        writeBoolean(dest, isNFTApproved);
        writeBoolean(dest, isNft);
        writeBoolean(dest, isTokenTransfer);
        writeBoolean(dest, isTokenApproved);
        writeBoolean(dest, isWeb3InProgress);
        dest.writeString(nftIdIfNft);
        dest.writeString(tokenSymbolIfToken);
        if (tokenDecimalsIfToken == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(tokenDecimalsIfToken);
        }
        dest.writeString(tokenAmountIfToken);
    }

    // A nullable Boolean is a presence flag followed by the value, as in the Kotlin models.
    private static Boolean readBoolean(Parcel in) {
        return in.readInt() == 0 ? null : in.readInt() != 0;
    }

    private static void writeBoolean(Parcel dest, Boolean value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionLogs> CREATOR = new Creator<TransactionLogs>() {
        @Override
        public TransactionLogs createFromParcel(Parcel in) {
            return new TransactionLogs(in);
        }

        @Override
        public TransactionLogs[] newArray(int size) {
            return new TransactionLogs[size];
        }
    };
}
