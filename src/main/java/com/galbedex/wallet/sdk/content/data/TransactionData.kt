package com.galbedex.wallet.sdk.content.data

import java.math.BigInteger
import org.web3j.utils.Numeric

/**
 * The call data of a token call taking (address, uint256), such as transfer or approve: the
 * 4-byte selector, the address word and the amount word.
 */
data class TransactionData(
    val function: String?,
    val address: String?,
    val amount: BigInteger?
) {
    companion object {
        private const val SELECTOR_LENGTH = 8
        private const val WORD_LENGTH = 64

        /**
         * Null when data is shorter than a selector; address and amount are null when their word
         * is missing.
         */
        fun fromString(data: String): TransactionData? {
            val hex = Numeric.cleanHexPrefix(data).lowercase()
            if (hex.length < SELECTOR_LENGTH) {
                return null
            }
            val arguments = hex.substring(SELECTOR_LENGTH)
            val address = if (arguments.length >= WORD_LENGTH) {
                "0x" + arguments.substring(WORD_LENGTH - 40, WORD_LENGTH)
            } else null
            val amount = if (arguments.length >= 2 * WORD_LENGTH) {
                BigInteger(arguments.substring(WORD_LENGTH, 2 * WORD_LENGTH), 16)
            } else null
            return TransactionData("0x" + hex.substring(0, SELECTOR_LENGTH), address, amount)
        }
    }
}
