/*
 * Shows a paged transaction history for other chains in a RecyclerView. The paging footer is
 * stored as an extra entry in the same list as the transactions, with isLoadMoreItem set to true.
 * setData replaces the whole page and its cursor. addMore removes the footer, appends the next
 * page and puts the footer back while a cursor remains. addLoadingMore toggles the footer's
 * spinner. When a row is bound for an entry that needs a web3 call,
 * WebSocketManager.ProcessTransferEventlog starts; its callbacks update that entry on the UI
 * thread and refresh the row.
 */
package com.example.walletapp.presentation.ui.adapters.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.walletapp.R
import com.example.walletapp.databinding.HistoryItemsBinding
import com.example.walletapp.databinding.LoadMoreProgressLayoutBinding
import com.example.walletapp.presentation.ui.adapters.NftMarketPlaceLoadmoreAdapter
import com.example.walletapp.presentation.ui.interfaces.OnOtherChainItemClickListener
import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.BlockChainTransactionProcessorListener
import okhttp3.internal.trimSubstring

class HistoryOtherChainsAdapter(
    private val itemClickListener: OnOtherChainItemClickListener<WalletTransactionResultOthers>,
    private val walletManager: WalletManager,
    private val activity: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the footer entry as well as the transactions, so its size is the item count and an
     * adapter position indexes it directly.
     */
    val transactionListOthers = ArrayList<WalletTransactionResultOthers>()
    /**
     * Cursor for the next page. addMore adds a footer only when this is neither null nor empty.
     */
    var pageNo: String? = null
        private set
    /**
     * Decides whether the footer shows its progress bar when it is bound.
     */
    var isLoadingMore = false
        private set

    companion object {
        const val VIEW_TYPE_HISTORY = 1
        const val VIEW_TYPE_LOAD_MORE = 2
    }

    /**
     * The view type comes from getItemViewType. Any type other than VIEW_TYPE_HISTORY gets the
     * footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_HISTORY) {
            val binding = HistoryItemsBinding.inflate(inflater, parent, false)
            HistoryViewHolder(binding)
        } else {
            val binding = LoadMoreProgressLayoutBinding.inflate(inflater, parent, false)
            LoadMoreViewHolder(binding)
        }
    }


    /**
     * Replaces the entries and the cursor with one full refresh. It does not reset isLoadingMore
     * and does not append a footer.
     */
    fun setData(
        transactionListOthers: ArrayList<WalletTransactionResultOthers>,
        nextPageCursor: String?
    ) {
        this.transactionListOthers.clear()
        pageNo = nextPageCursor
        this.transactionListOthers.addAll(transactionListOthers)
        notifyDataSetChanged()
    }


    /**
     * The footer is removed before lastPos is read, so new items go straight after the last
     * transaction. Example: 10 transactions plus a footer make 11 entries; after removal lastPos
     * is 10, 5 new items notify the range (10, 5), and a non-empty cursor puts the footer back at
     * 15.
     */
    fun addMore(itemList: List<WalletTransactionResultOthers>, nextPageCursor: String?) {

        // Cleared first so the footer re-added below binds with its spinner hidden.
        isLoadingMore = false
        pageNo = nextPageCursor
        removeLoadMore()

        val lastPos = transactionListOthers.size
        transactionListOthers.addAll(itemList)
        val totalNewItems = itemList.size

        // An empty page sends no insert notification, but the footer is still re-added if a cursor
        // remains.
        if (totalNewItems > 0) {
            notifyItemRangeInserted(lastPos, totalNewItems)
        }

        if (!pageNo.isNullOrEmpty()) {
            addLoadingMore(false)
        }
    }


    /**
     * Only the last position is checked, so a footer anywhere else stays in the list.
     */
    fun removeLoadMore() {
        val lastIndex = transactionListOthers.size - 1
        // Only the last position is checked, including when the footer is the only entry.
        if (lastIndex >= 0
            && transactionListOthers[lastIndex].isLoadMoreItem == true
        ) {
            transactionListOthers.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }

    /**
     * If the last entry is already a footer, it is only rebound so its spinner follows the new
     * flag. Otherwise a new footer entry is appended.
     */
    fun addLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
        var isLoadMoreAdded = false

        // Check if the last item is a loading indicator
        val lastIndex = transactionListOthers.size - 1
        if (lastIndex >= 0
            && transactionListOthers[lastIndex].isLoadMoreItem == true
        ) {
            notifyItemChanged(lastIndex)
            isLoadMoreAdded = true
        }

        if (!isLoadMoreAdded) {
            val model = WalletTransactionResultOthers(isLoadMoreItem = true)
            transactionListOthers.add(model)
            notifyItemInserted(transactionListOthers.size - 1)
        }
    }

    /**
     * The footer's spinner is set to GONE explicitly when not loading, because a recycled holder
     * may still show it from an earlier bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HistoryViewHolder) {
            val data = transactionListOthers[position]
            holder.bind(data, position)

        } else if (holder is LoadMoreViewHolder) {
            if (isLoadingMore) {
                holder.bindData()
            } else {
                holder.binding.progressbar.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the list, the loading flag and the cursor together, so a later addMore starts from an
     * empty history.
     */
    fun clear() {
        transactionListOthers.clear()
        isLoadingMore = false
        pageNo = null
        notifyDataSetChanged()
    }

    /**
     * Only a value of true selects the footer layout; any other value is treated as a history row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (transactionListOthers[position].isLoadMoreItem == true) {
            VIEW_TYPE_LOAD_MORE
        } else {
            VIEW_TYPE_HISTORY
        }
    }

    override fun getItemCount(): Int {
        return transactionListOthers.size
    }

    inner class HistoryViewHolder(private val binding: HistoryItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var isSelected = false

        init {

            // The position is read at click time, so the listener gets the entry the row shows
            // now. Clicks during a pending layout give NO_POSITION and are ignored.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val data = transactionListOthers[position]
                    itemClickListener.onOtherChainItemClick(position, data)
                }
            }
        }


        /**
         * A processor call starts on every bind of an entry whose isWeb3CallRequired is true,
         * including rebinds after scrolling or notifyItemChanged.
         */
        fun bind(transaction: WalletTransactionResultOthers, position: Int) {

            binding.mTextViewHistoryType.setText(transaction.transferLabel())
            binding.mTextviewTxHash.setText(transaction.txHash)
            binding.mTextViewHistoryDate.setText(transaction.formatDateFromTimestamp())

            if (transaction.isWeb3CallRequired) {
                transactionListOthers[position].isWeb3InProgress = true

                val logValue = transaction.logValue.toString()
                val contractAddress = transaction.contractAddress.toString()

                WebSocketManager.ProcessTransferEventlog(
                    position,
                    activity,
                    contractAddress,
                    logValue,
                    object : BlockChainTransactionProcessorListener {

                        override fun isNftTransaction(nftPosition: Int, nftId: String) {

                            // List changes and adapter notifications are posted to the UI thread.
                            // The size and identity checks skip results for positions the list no
                            // longer has or now holds another transaction at, for example after
                            // clear or setData.
                            activity.runOnUiThread {
                                try {
                                    if (transactionListOthers.size > nftPosition
                                        && transactionListOthers[nftPosition] === transaction
                                    ) {
                                        transactionListOthers[nftPosition].isWeb3InProgress = false
                                        transactionListOthers[nftPosition].isNft = true
                                        transactionListOthers[nftPosition].nftIdIfNft = nftId

                                        // Both the list entry at the reported position and the
                                        // captured transaction are updated; they are the same
                                        // object here.
                                        transaction.isNft = true
                                        transaction.nftIdIfNft = nftId
                                        // This refreshes the row at the position captured when
                                        // bind ran, not the position the callback reported.
                                        notifyItemChanged(position)
                                    }
                                } catch (e: Exception) {
                                    e.stackTraceToString()
                                }
                            }
                        }

                        override fun isTokenTransfer(
                            tokenPosition: Int,
                            tokenSymbol: String,
                            tokenDecimals: Int,
                            amount: String
                        ) {
                            // The same size and identity checks as in the NFT callback keep token
                            // results off entries that have since changed.
                            activity.runOnUiThread {
                                try {
                                    if (transactionListOthers.size > tokenPosition
                                        && transactionListOthers[tokenPosition] === transaction
                                    ) {
                                        transactionListOthers[tokenPosition].isWeb3InProgress = false
                                        transactionListOthers[tokenPosition].isTokenTransfer =
                                            true
                                        transactionListOthers[tokenPosition].tokenSymbolIfToken = tokenSymbol
                                        transactionListOthers[tokenPosition].tokenDecimalsIfToken = (
                                            tokenDecimals
                                        )
                                        transactionListOthers[tokenPosition].tokenAmountIfToken = amount

                                        // These writes set fields on the same object updated just
                                        // above, since the identity check passed.
                                        transaction.isTokenTransfer = true
                                        transaction.tokenDecimalsIfToken = tokenDecimals
                                        transaction.tokenSymbolIfToken = tokenSymbol
                                        transaction.tokenAmountIfToken = amount
                                        notifyItemChanged(position)
                                    }
                                } catch (e: Exception) {
                                    e.stackTraceToString()
                                }
                            }
                        }
                    }
                )
            }

            // Read on every bind and used only by the native-coin branch to label the amount.
            val nativeCurrency =
                walletManager.getCurrentChain().getCurrency(activity)

            // The first matching branch wins, so an NFT approval shows no amount even if it would
            // also pass later checks.
            if (transaction.isNftApproved()) {
                binding.progress.visibility = View.GONE
                binding.mTextViewHistoryAmount.setText("")
                binding.historyImage.setImageResource(R.drawable.ic_sent_history)

            } else if (transaction.isNativeCoin()) {
                binding.progress.visibility = View.GONE
                binding.historyImage.setImageResource(R.drawable.ic_sent_history)
                binding.mTextViewHistoryAmount.setText(transaction.getCoinValue(nativeCurrency))

            } else if (transaction.isNFTTransfer() && !transaction.isContractInteraction()) {
                binding.progress.visibility = View.GONE
                binding.historyImage.setImageResource(R.drawable.ic_sent_nft_history)
                val nftIds = transaction.nftIds!!
                val shortNftIds: String = if (nftIds.length > 5) {
                    nftIds.trimSubstring(0, 5) + "..."
                } else {
                    nftIds
                }
                binding.mTextViewHistoryAmount.setText("NFT ID: $shortNftIds")

            } else if (transaction.isContractInteraction()) {
                binding.progress.visibility = View.GONE
                binding.mTextViewHistoryAmount.setText("")
                binding.historyImage.setImageResource(R.drawable.ic_contract_interaction)

            } else if (transaction.haveAmountWithSymbol()) {
                binding.progress.visibility = View.GONE
                val amount = transaction.getAmount()
                // Example: an amount "0.123456" has length 8, so it becomes "0.123..." and is
                // shown as "0.123... " followed by the symbol.
                val shortAmount: String = if (amount.length > 5) {
                    amount.trimSubstring(0, 5) + "..."
                } else {
                    amount
                }
                binding.mTextViewHistoryAmount.setText(shortAmount + " " + transaction.symbol)
                binding.historyImage.setImageResource(R.drawable.ic_sent_history)

            } else if (transaction.haveNftId()) {
                binding.progress.visibility = View.GONE
                binding.mTextViewHistoryAmount.setText("NFT ID : " + transaction.nftId)
                binding.historyImage.setImageResource(R.drawable.ic_sent_nft_history)

            } else if (transaction.isWeb3CallInProgress) {
                binding.progress.visibility = View.VISIBLE
                binding.mTextViewHistoryAmount.setText("")
                binding.historyImage.setImageResource(R.drawable.ic_history_blank)

            } else {
                binding.progress.visibility = View.GONE
                binding.mTextViewHistoryAmount.setText("")
                binding.historyImage.setImageResource(R.drawable.ic_contract_interaction)
            }
        }
    }

    /**
     * binding is public so onBindViewHolder can hide the spinner directly; bindData only ever
     * makes it visible.
     */
    inner class LoadMoreViewHolder(val binding: LoadMoreProgressLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            binding.progressbar.visibility = View.VISIBLE
        }
    }

}
