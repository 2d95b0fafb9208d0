/*
 * Drives an expandable list for one transaction's detail screen. Group 0 is a summary card built
 * from transactionDataOthers, and each later group is a log entry from dataList with exactly one
 * child row of details. Group positions are offset by one against dataList indices throughout, so
 * group g shows dataList[g - 1]. A header whose log still needs resolving starts a background
 * lookup in the activity's lifecycle scope, writes the results into the log object on the UI
 * thread and then refreshes its child row. Card corners and border hiders depend on the row's
 * place in the list and its expand state, and only one group may be open at a time.
 */
package com.example.walletapp.presentation.ui.adapters.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.walletapp.R
import com.example.walletapp.databinding.ListitemTransactionHistoryDetailChildBinding
import com.example.walletapp.databinding.ListitemTransactionHistoryDetailHeaderBinding
import com.example.walletapp.databinding.ListitemTransactionHistoryTopBinding
import com.example.walletapp.presentation.ui.interfaces.OnOpenTransactionListener
import com.example.walletapp.presentation.ui.models.TransactionLogs
import com.example.walletapp.presentation.ui.models.WalletTransactionResultOthers
import com.example.walletapp.presentation.ui.utils.Constants
import com.example.walletapp.presentation.ui.utils.Utils
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * mContext serves as the Context for inflating drawables, the clipboard and the WalletManager, as
 * the lifecycle owner for lookups, and as the thread hop back to the UI; nativeCurrency is used
 * only to format the summary card's coin value.
 */
class HistoryDetailAdapter(private val mContext: AppCompatActivity, val nativeCurrency: String, val transactionDataOthers: WalletTransactionResultOthers, val onOpenTransactionListener: OnOpenTransactionListener) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    init {
        // Opening one log entry collapses any other, so at most one child row is visible.
        isOnlyOneGroupExpand = true
    }

    /**
     * Tied to the activity's lifecycle, so lookups started from bind are cancelled once the
     * activity is destroyed.
     */
    private val scope = mContext.lifecycleScope

    /**
     * Starts as a mutable ArrayList; setData replaces the reference with the caller's own list
     * without copying it.
     */
    private var dataList: List<TransactionLogs> = ArrayList()

    /**
     * View types for groups: HEADER_DETAIL is returned only for group 0 (the summary card), and
     * HEADER_TRANSACTION for every log entry.
     */
    val HEADER_DETAIL = 1
    val HEADER_TRANSACTION = 2


    /**
     * The summary card has no children; each log entry has exactly one detail child at
     * childPosition 0.
     */
    override fun getChildCount(groupPosition: Int): Int {
        if (groupPosition == 0) {
            return 0
        } else {
            return 1
        }
    }

    /**
     * One extra group for the summary card, so an empty dataList still yields a count of 1.
     */
    override fun getGroupCount(): Int {

        return dataList.size + 1
    }

    override fun getGroupItemViewType(groupPosition: Int): Int {
        if (groupPosition == 0) {
            return HEADER_DETAIL
        } else {
            return HEADER_TRANSACTION
        }
    }


    /**
     * Any view type other than HEADER_TRANSACTION falls through to the summary-card layout.
     */
    override fun onCreateGroupViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        if (viewType == HEADER_TRANSACTION) {
            val binding = ListitemTransactionHistoryDetailHeaderBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
            return HeaderViewHolder(binding)
        } else {
            val binding = ListitemTransactionHistoryTopBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
            return HeaderInfoViewHolder(binding)

        }


    }

    /**
     * A single child layout is used for every group, because only log entries report a child.
     */
    override fun onCreateChildViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ListitemTransactionHistoryDetailChildBinding.inflate(
            LayoutInflater.from(
                viewGroup.context
            ), viewGroup, false
        )
        return ChildViewHolder(binding)
    }

    /**
     * Keeps the icon, the log's isExpanded flag and, for the last entry, the card corners in step
     * with an expand or collapse.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        // Maps the group back to its dataList index. Group 0 never reaches the indexing, because
        // its holder is a HeaderInfoViewHolder and fails the type check below.
        val groupPosReal = groupPosition - 1

        if (holder is HeaderViewHolder) {
            if (expand) {
                holder.showCollapseIcon()
                dataList[groupPosReal].isExpanded = true
            } else {
                holder.showExpandIcon()
                dataList[groupPosReal].isExpanded = false
            }


            // Only the last entry changes corners on toggle. For example, with 3 logs, group 3 has
            // groupPosReal 2, and 3 == 2 + 1 holds, so its bottom corners close or open.
            if (dataList.size == groupPosReal + 1) {
                if (expand) {
                    holder.setLastItemClosed(false)

                } else {
                    holder.setLastItemClosed(true)
                }
            }

        }
    }

    /**
     * Group g binds dataList[g - 1] and passes g - 1 as the index the holder uses for corner and
     * lookup decisions.
     */
    @Suppress("DEPRECATION")
    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any?>
    ) {
        if (holder is HeaderViewHolder) {
            holder.bind(dataList[groupPosition - 1], groupPosition - 1)
        } else if (holder is HeaderInfoViewHolder) {

            holder.bind()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any?>
    ) {
        // Group 0 has no child, so the position guard only matters if the library asks anyway;
        // otherwise the child shows the same log as its header.
        if (holder is ChildViewHolder) {
            if (groupPosition > 0)
                holder.bind(dataList[groupPosition - 1], childPosition, groupPosition - 1)
        }
    }


    /**
     * Replaces the whole list and redraws everything. The list is held by reference, so later
     * addData calls append to the caller's list.
     */
    fun setData(transactionLogs: List<TransactionLogs>) {
        dataList = transactionLogs
        notifyDataSetChanged()
    }

    /**
     * Appends to the held list in place. That list must support addAll at runtime; the initial
     * ArrayList does, but a read-only list passed to setData makes the cast or the addAll throw.
     */
    fun addData(transactionLogs: List<TransactionLogs>) {
        val newLength = transactionLogs.size
        (dataList as MutableList<TransactionLogs>).addAll(transactionLogs)
        // Notifies the last newLength positions as inserted. The adapter's itemCount must already
        // include the appended items, which is why the notify comes after addAll.
        notifyItemRangeInserted(itemCount - newLength, newLength)
    }

    /**
     * Joins the gas value and the current chain's currency with a space, for example a gas of
     * 0.0021 and currency X gives "0.0021 X". A null gas is printed as the text "null" by Kotlin's
     * string template.
     */
    private fun calculateFeeAmount(gas: String?): String {
        val walletManager = WalletManager(mContext)
        return "$gas ${walletManager.getCurrentChain().getCurrency(mContext)}"
    }


    /**
     * Renders one log entry's collapsed row: the method label or a spinner while it is being
     * resolved, card corners for its position, and the expand icon.
     */
    inner class HeaderViewHolder(private val binding: ListitemTransactionHistoryDetailHeaderBinding) :
        ViewHolder(binding.root) {

        /**
         * Records which log this recycled holder currently shows, so a late lookup result only
         * rebinds if the holder has not moved on to another log.
         */
        private var boundTransaction: TransactionLogs? = null

        fun bind(transaction: TransactionLogs, indexPosition: Int) {
            boundTransaction = transaction

            binding.imgFunction.setImageResource(R.drawable.ic_sent_history)

            // The first bind of a log needing lookup shows a spinner and marks it in progress on
            // both the list entry and the passed object, so the child row and later binds also
            // show a spinner.
            if (transaction.isWeb3CallRequired == true) {
                binding.mTextViewTransactionMethod.text = ""
                binding.progress.visibility = View.VISIBLE
                dataList[indexPosition].isWeb3InProgress = true
                transaction.isWeb3InProgress = true

                // Resolves the transfer event log off the main thread, then updates the item on the UI thread
                scope.launch(Dispatchers.IO) {

                    // toString turns a null log value or contract address into the text "null"
                    // rather than failing.
                    val logData = transaction.logValue.toString()
                    val contractAddress = transaction.contractAddress.toString()

                    // A blocking call, which is why this block runs on Dispatchers.IO and not on
                    // the main thread.
                    val transactionResponseHandler =

                        WebSocketManager.ProcessTransferEventlogWithoutCorountine(
                            indexPosition,
                            mContext,
                            contractAddress,
                            logData
                        )

                    // Stops here if the lifecycle scope was cancelled during the call, so nothing
                    // is posted to a destroyed activity.
                    if (!isActive) return@launch

                    // List data and views are only touched on the UI thread. The writes go both to
                    // the list entry at indexPosition and to the captured transaction, which are
                    // the same object unless the list was replaced while the call ran.
                    mContext.runOnUiThread {


                        // Any exception while applying the result is printed and swallowed, so the
                        // entry keeps whatever flags were already written.
                        try {
                            if (transactionResponseHandler.isNft()) {

                                dataList[indexPosition].isWeb3InProgress = false
                                // For an NFT result exactly one of isNFTTransfer and isNFTApproved
                                // is set, chosen by the log's own transfer check.
                                if (dataList[indexPosition].isNFTOrTokenTransferWeb3Case()) {
                                    dataList[indexPosition].isNFTTransfer = true
                                    dataList[indexPosition].isNFTApproved = false
                                } else {
                                    dataList[indexPosition].isNFTTransfer = false
                                    dataList[indexPosition].isNFTApproved = true
                                }

                                transaction.isNFTTransfer =
                                    dataList[indexPosition].isNFTTransfer
                                transaction.isNFTApproved =
                                    dataList[indexPosition].isNFTApproved


                                dataList[indexPosition].isNft = true
                                dataList[indexPosition].nftIdIfNft =
                                    transactionResponseHandler.getNftId()
                                transaction.isNft = true
                                transaction.nftIdIfNft = transactionResponseHandler.getNftId()

                                // Group position is indexPosition + 1 because of the summary card;
                                // child 0 is the only detail row.
                                notifyChildChange(indexPosition + 1, 0)


                            } else {
                                dataList[indexPosition].isWeb3InProgress = false

                                // For a token result exactly one of isTokenTransfer and
                                // isTokenApproved is set. The symbol, decimals and amount below
                                // are stored in both cases, since the child shows an amount for
                                // either.
                                if (dataList[indexPosition].isNFTOrTokenTransferMultiCheckWeb3Case()) {
                                    dataList[indexPosition].isTokenTransfer = true
                                    dataList[indexPosition].isTokenApproved = false
                                } else {
                                    dataList[indexPosition].isTokenTransfer = false
                                    dataList[indexPosition].isTokenApproved = true
                                }




                                // These three fields feed getAmountWithSymbol in the child row.
                                dataList[indexPosition].tokenSymbolIfToken =
                                    transactionResponseHandler.getTokenSymbol()
                                dataList[indexPosition].tokenDecimalsIfToken =
                                    transactionResponseHandler.getTokenDecimals()
                                dataList[indexPosition].tokenAmountIfToken =
                                    transactionResponseHandler.getAmount()



                                transaction.isTokenTransfer =
                                    dataList[indexPosition].isTokenTransfer
                                transaction.isTokenApproved =
                                    dataList[indexPosition].isTokenApproved

                                transaction.tokenSymbolIfToken =
                                    transactionResponseHandler.getTokenSymbol()
                                transaction.tokenDecimalsIfToken =
                                    transactionResponseHandler.getTokenDecimals()
                                transaction.tokenAmountIfToken =
                                    transactionResponseHandler.getAmount()


                                // Refreshes the child so it drops its spinner and shows the
                                // resolved amount and addresses.
                                notifyChildChange(indexPosition + 1, 0)


                            }

                            // Rebinds this header, if it still shows this transaction, so the
                            // spinner is swapped for the label once isWeb3InProgress is false.
                            if (boundTransaction === transaction) {
                                bind(transaction, indexPosition)
                            }


                        } catch (e: Exception) {
                            // Only prints the failure; the spinner state on the entry is left as
                            // it stood.
                            e.printStackTrace()
                        }

                    }

                }


            } else if (transaction.isWeb3InProgress == true) {


                // A lookup is already running for this log, so the rebind keeps the spinner
                // instead of starting a second lookup.
                binding.mTextViewTransactionMethod.text = ""
                binding.progress.visibility = View.VISIBLE

            } else {
                // No lookup needed or it has finished: the label is shown and the spinner is
                // removed.
                binding.mTextViewTransactionMethod.text = transaction.label

                binding.progress.visibility = View.GONE
            }



            // A single entry gets the fully rounded card with both hiders gone, regardless of its
            // expand state at bind time.
            if (dataList.size == 1) {
                binding.topBorderHider.visibility = View.GONE
                binding.bottomBorderHider.visibility = View.GONE
                binding.layoutHeader.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_listitem_transaction_history)
            } else {
                // The first of several entries gets top corners, and its bottom hider is visible
                // to mask the border where the next card meets it.
                if (indexPosition == 0) {
                    binding.topBorderHider.visibility = View.GONE
                    binding.bottomBorderHider.visibility = View.VISIBLE
                    binding.layoutHeader.background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.bg_listitem_transaction_history_top_corners
                        )
                } else {
                    // The last entry is rounded at the bottom when bound; setLastItemClosed
                    // switches it when it is toggled.
                    if (dataList.size == indexPosition + 1) {
                        // last item
                        binding.topBorderHider.visibility = View.GONE
                        binding.bottomBorderHider.visibility = View.GONE
                        binding.layoutHeader.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_listitem_transaction_history_bottom_corners
                            )
                    } else {
                        // middle items
                        binding.topBorderHider.visibility = View.GONE
                        binding.bottomBorderHider.visibility = View.VISIBLE
                        binding.layoutHeader.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_listitem_transaction_history_no_corners
                            )
                    }
                }
            }


            // Reads the adapter's expand state for this entry's group (index + 1) so a recycled
            // holder shows the correct icon.
            if (isExpand(indexPosition + 1)) {
                binding.btnExpand.setImageResource(R.drawable.ic_collapse)
            } else {
                binding.btnExpand.setImageResource(R.drawable.ic_expand)
            }
        }

        /**
         * Called only for the last entry. Closed restores its rounded bottom; open squares the
         * bottom and shows the bottom hider so the child row below continues the card.
         */
        fun setLastItemClosed(isClosed: Boolean) {
            if (isClosed) {
                binding.topBorderHider.visibility = View.GONE
                binding.bottomBorderHider.visibility = View.GONE
                val background = if (dataList.size == 1) {
                    R.drawable.bg_listitem_transaction_history
                } else {
                    R.drawable.bg_listitem_transaction_history_bottom_corners
                }
                binding.layoutHeader.background =
                    ContextCompat.getDrawable(mContext, background)
            } else {
                // With one entry the open header keeps its top corners, because it is also the
                // first card.
                binding.topBorderHider.visibility = View.GONE
                binding.bottomBorderHider.visibility = View.VISIBLE
                val background = if (dataList.size == 1) {
                    R.drawable.bg_listitem_transaction_history_top_corners
                } else {
                    R.drawable.bg_listitem_transaction_history_no_corners
                }

                binding.layoutHeader.background =
                    ContextCompat.getDrawable(mContext, background)
            }
        }


        fun showExpandIcon() {

            binding.btnExpand.setImageResource(R.drawable.ic_expand)

        }

        fun showCollapseIcon() {
            binding.btnExpand.setImageResource(R.drawable.ic_collapse)
        }


    }

    /**
     * Renders the detail child of a log entry: a spinner while resolving, otherwise the amount,
     * NFT ids or quantity, approval status and copyable addresses.
     */
    inner class ChildViewHolder(private val binding: ListitemTransactionHistoryDetailChildBinding) :
        ViewHolder(binding.root) {
        /**
         * Captured from the inflated layout at creation so a recycled row can restore the title
         * after an approved-NFT bind changed it to "Status".
         */
        private val defaultQtyTitle = binding.txtNftQtyTitle.text
        fun bind(transactionLogs: TransactionLogs, position: Int, groupPosition: Int) {
            // The last entry's child closes the card with bottom corners; other children keep side
            // hiders visible so their borders join the next header.
            if (dataList.size == groupPosition + 1) {
                binding.layoutParent.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_listitem_transaction_history_child_bottom_corners)
                binding.leftBorderHider.visibility = View.GONE
                binding.rightBorderHider.visibility = View.GONE
            } else {
                binding.layoutParent.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_listitem_transaction_history_corners)
                binding.leftBorderHider.visibility = View.VISIBLE
                binding.rightBorderHider.visibility = View.VISIBLE
            }


            // While the lookup runs, the whole detail block is hidden behind the spinner.
            if (transactionLogs.isWeb3InProgress == true) {
                binding.layoutContainer.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE

            } else {
                binding.layoutContainer.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE

                // Optional sections are hidden and the title reset first, so a recycled row shows
                // only what this log enables below.
                binding.layoutTransferAmount.visibility = View.GONE
                binding.layoutNFTIds.visibility = View.GONE
                binding.layoutNftQuantity.visibility = View.GONE
                binding.txtNftQtyTitle.text = defaultQtyTitle

                // Transfers and approvals of tokens show the same amount text, built from the
                // symbol, decimals and amount stored by the lookup.
                if (transactionLogs.isTokenTransfer == true) {
                    binding.layoutTransferAmount.visibility = View.VISIBLE
                    binding.txtTransferAmount.visibility = View.VISIBLE
                    binding.progressAmount.visibility = View.GONE
                    binding.txtTransferAmount.text = transactionLogs.getAmountWithSymbol()
                }


                if (transactionLogs.isTokenApproved == true) {
                    binding.layoutTransferAmount.visibility = View.VISIBLE
                    binding.txtTransferAmount.visibility = View.VISIBLE
                    binding.progressAmount.visibility = View.GONE
                    binding.txtTransferAmount.text = transactionLogs.getAmountWithSymbol()
                }


                // An NFT transfer first shows getNftIds; when isNft is also set, the next block
                // overwrites that text with getNftIdIfNft.
                if (transactionLogs.isNFTTransfer == true) {
                    binding.layoutNFTIds.visibility = View.VISIBLE
                    binding.txtNftIds.visibility = View.VISIBLE
                    binding.txtNftIds.text = transactionLogs.getNftIds().toString()
                }

                if (transactionLogs.isNft == true && (transactionLogs.isNFTTransfer == true || transactionLogs.isNFTApproved == true)) {
                    //NFT Transfer or Approved
                    binding.layoutNFTIds.visibility = View.VISIBLE
                    binding.txtNftIds.visibility = View.VISIBLE
                    binding.txtNftIds.text = transactionLogs.getNftIdIfNft().toString()

                }


                // The quantity row appears only for a non-empty quantity; an approved NFT below
                // reuses this row for its status.
                if (transactionLogs.getNftQuantity()?.isNotEmpty() == true) {

                    binding.layoutNftQuantity.visibility = View.VISIBLE
                    binding.txtNftQty.visibility = View.VISIBLE
                    binding.txtNftQty.text = transactionLogs.getNftQuantity().toString()


                }

                // Runs after the quantity block so an approved NFT's status and log value replace
                // any quantity that was shown.
                if (Constants.isApprovedNFT(transactionLogs)) {
                    binding.layoutNftQuantity.visibility = View.VISIBLE
                    binding.txtNftQtyTitle.visibility = View.VISIBLE
                    binding.txtNftQty.visibility = View.VISIBLE

                    binding.txtNftQtyTitle.text = "Status"
                    binding.txtNftQty.text = transactionLogs.getLogValue()
                }

                // Titles are set on both branches because the row is recycled between approval and
                // transfer logs.
                if (Constants.shouldShowSpenderOwnerTitle(transactionLogs)) {
                    binding.txtFromTitle.text = "Owner"
                    binding.txtToTitle.text = "Spender"
                } else {
                    binding.txtFromTitle.text = "From"
                    binding.txtToTitle.text = "To"
                }


                // The From row is hidden for token-transfer lookups even when an address exists;
                // otherwise tapping it copies the shown address.
                if (transactionLogs.getFromOrOwnerValue()
                        ?.isNotEmpty() == true && !transactionLogs.isTokenTransferWeb3Case()
                ) {
                    binding.layoutFrom.visibility = View.VISIBLE
                    binding.txtFromAddress.visibility = View.VISIBLE
                    binding.txtFromAddress.text = transactionLogs.getFromOrOwnerValue().toString()

                    binding.layoutFrom.setOnClickListener {
                        Utils.CopyToClipboard(
                            mContext,
                            transactionLogs.getFromOrOwnerValue().toString(),
                            "Copied"
                        )
                    }
                } else {
                    // Clearing the listener stops a hidden, recycled row from copying an address
                    // left over from an earlier log.
                    binding.layoutFrom.setOnClickListener(null)
                    binding.layoutFrom.visibility = View.GONE
                }


                if (transactionLogs.getToOrSpenderValue()?.isNotEmpty() == true) {
                    binding.layoutTo.visibility = View.VISIBLE
                    binding.txtToAddress.visibility = View.VISIBLE
                    binding.txtToAddress.text = transactionLogs.getToOrSpenderValue().toString()

                    binding.layoutTo.setOnClickListener {
                        Utils.CopyToClipboard(
                            mContext,
                            transactionLogs.getToOrSpenderValue().toString(),
                            "Copied"
                        )
                    }


                } else {
                    // Same reset as for From, so a recycled To row holds no stale click action.
                    binding.layoutTo.setOnClickListener(null)

                    binding.layoutTo.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Binds the summary card for the whole transaction; its bind takes no arguments and reads
     * transactionDataOthers and nativeCurrency from the adapter.
     */
    inner class HeaderInfoViewHolder(private val binding: ListitemTransactionHistoryTopBinding) :
        ViewHolder(binding.root) {


        fun bind() {

            // The fee is formatted with the currency of whichever chain WalletManager reports as
            // current at bind time.
            binding.mTextViewFeeAmount.text =
                calculateFeeAmount(transactionDataOthers?.calculatedGasFee())


            binding.mTextViewHashAddress.text =
                transactionDataOthers?.txHash

            // The native coin row appears only when the transaction carries native value; its
            // amount is formatted against nativeCurrency.
            if (transactionDataOthers?.isNativeCoinIgnoreRelevance() == true) {
                binding.layoutNativeCoin.visibility = View.VISIBLE

                val coinValue =
                    transactionDataOthers.getCoinValue(nativeCurrency, true).toString()

                binding.txtNativeValue.text = coinValue


            } else {
                binding.layoutNativeCoin.visibility = View.GONE
            }


            // toString gives the text "null" when the sender address is missing.
            binding.txtFrom.text = transactionDataOthers.fromAddress.toString()


            val toAddress = transactionDataOthers.toAddress

            // An empty or null recipient hides the interacted-to row instead of leaving it blank.
            if (toAddress?.isNotEmpty() == true) {
                binding.txtInteractedTo.text = toAddress
            } else {
                binding.layoutInteractedTo.visibility = View.GONE
            }



            // Tapping the hash passes it to the listener to open the transaction in a browser; a
            // null hash reaches it as the text "null".
            binding.mTextViewHashAddress.setOnClickListener {
                onOpenTransactionListener.onOpenBrowserIntent(
                    transactionDataOthers?.txHash.toString()
                )
            }
        }

    }
}
