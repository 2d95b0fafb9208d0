/*
 * Holds six topic strings and helpers that sort transaction logs by comparing each log's topic0
 * with them. The list helpers check whether any log has a given topic. getAllValidTopic groups all
 * six, so callers can count relevant logs and tell a single one from several. The single-log
 * overloads do the same checks on one entry.
 */
package com.example.walletapp.presentation.ui.utils

import com.example.walletapp.presentation.ui.models.TransactionLogs

object Constants {
    const val TOPIC_TOKEN_TRANSFER_WEB3CASE = "0xe1fffcc4923d04b559f4d29a8bfc6cda04eb5b0d3c460751c2402c5c5cc9109c"
    const val TOPIC_NFT_TRANSFER_SINGLE ="0xc3d58168c5ae7397731d063d5bbf3d657854427343f4c083240f7aacaa2d0f62"
    const val TOPIC_NFT_TRANSFER_MULTI = "0x4a39dc06d4c0dbc64b70af90fd698a233a518aa5d07e595d983b8c0526c8f7fb"
    const val TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE = "0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef"
    const val TOPIC_APPROVED_NFT  = "0x17307eab39ab6107e8899845ad3d59bd9653f200f220920489ca2b5937696c31"
    const val TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE = "0x8c5be1e5ebec7d5bd14f71427d1e84f3dd0314c0f7b2291e5b200ac8c7c3b925"



    /**
     * True when any log's topic0 matches either NFT transfer topic, single or multi.
     */
    fun isNFTTransfer(logs: ArrayList<TransactionLogs>):Boolean {
        if(logs.isEmpty())
            return false
        return logs.any{
            it.topic0 == TOPIC_NFT_TRANSFER_SINGLE || it.topic0 == TOPIC_NFT_TRANSFER_MULTI
        }
    }

    /**
     * Takes one log and matches only TOPIC_APPROVED_NFT, so the generic approval topic returns
     * false here.
     */
    fun isApprovedNFT(logs: TransactionLogs):Boolean {
            return logs.topic0 == TOPIC_APPROVED_NFT
    }

    fun isTokenTransferWeb3Case(logs: ArrayList<TransactionLogs>):Boolean {
        if(logs.isEmpty())
            return false
        return logs.any{
            it.topic0 == TOPIC_TOKEN_TRANSFER_WEB3CASE
        }
    }
    fun isNFTOrTokenTransferWeb3Case(logs: ArrayList<TransactionLogs>):Boolean {
        if(logs.isEmpty())
            return false
        return logs.any{
            it.topic0 == TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE
        }
    }

    fun isNFTOrTokenApproveWeb3Case(logs: ArrayList<TransactionLogs>):Boolean {
        if(logs.isEmpty())
            return false
        return logs.any{
            it.topic0 == TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE
        }
    }

    /**
     * Counts the logs whose topic0 is one of the six topics and ignores the rest. Two matches
     * return true, even when both have the same topic.
     */
    fun isMultipleRelevantLogs(logs:ArrayList<TransactionLogs>) : Boolean {
        if(logs.isEmpty())
            return false
        val logValidTopic = logs.filter {
            Constants.getAllValidTopic().contains(it.topic0)
        }

        return logValidTopic.size > 1
    }

    /**
     * True only when exactly one log has a listed topic and that topic equals topic. With topic X,
     * logs [unlisted, X] pass, while [X, X] fail because there are two relevant logs.
     */
    fun isSingleRelevantLogAndEqualsTo(logs:ArrayList<TransactionLogs>, topic:String) : Boolean {
        if(logs.isEmpty())
            return false
        val logValidTopic = logs.filter {
            Constants.getAllValidTopic().contains(it.topic0)
        }
        return logValidTopic.size == 1 && logValidTopic.get(0).topic0 == topic
    }
    fun isRelevantLogsExists(logs:ArrayList<TransactionLogs>) : Boolean {
        if(logs.isEmpty())
            return false

        val logValidTopic = logs.filter {
            Constants.getAllValidTopic().contains(it.topic0)
        }

        return logValidTopic.isNotEmpty()
    }

    /**
     * Single-log form of the relevance check; it needs no empty-list guard.
     */
    fun isRelevantLogsExists(log: TransactionLogs):Boolean {
        if(Constants.getAllValidTopic().contains(log.topic0)) {
                return true
        }
        return false
    }
    fun isNFTOrTokenTransferWeb3Case(log: TransactionLogs):Boolean {
        if(log.topic0 == Constants.TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE) {
            return true
        }
        return false
    }
    fun isNFTOrTokenApproveWeb3Case(log: TransactionLogs):Boolean {
        if(log.topic0 == Constants.TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE) {
            return true
        }
        return false
    }
    /**
     * True for either approval topic, the generic one or TOPIC_APPROVED_NFT.
     */
    fun shouldShowSpenderOwnerTitle(log: TransactionLogs):Boolean {
        if(log.topic0 == Constants.TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE || log.topic0 == Constants.TOPIC_APPROVED_NFT ) {
            return true
        }
        return false
    }

    fun isTokenTransferWeb3Case(log: TransactionLogs):Boolean {
        if(log.topic0 == Constants.TOPIC_TOKEN_TRANSFER_WEB3CASE) {
            return true
        }
        return false
    }

    /**
     * Builds a new six-entry list on each call, so changes made to a returned list don't reach
     * other callers.
     */
    fun getAllValidTopic() : ArrayList<String>{
        val validTopics = arrayListOf<String>()

        validTopics.add(TOPIC_TOKEN_TRANSFER_WEB3CASE)
        validTopics.add(TOPIC_NFT_TRANSFER_SINGLE)
        validTopics.add(TOPIC_NFT_TRANSFER_MULTI)
        validTopics.add(TOPIC_NFT_OR_TOKEN_TRANSFER_WEB3CASE)
        validTopics.add(TOPIC_APPROVED_NFT)
        validTopics.add(TOPIC_APPROVED_NFT_OR_TOKEN_TRANSFER_WEB3CASE)

        return validTopics
    }

}
