package com.galbedex.wallet.sdk.core.utils

import java.math.BigInteger
import org.web3j.utils.Numeric

object HexUtils {

    private const val PREFIX = "0x"

    /**
     * Adds "0x" when missing and keeps the case, e.g. a checksum address stays as it is.
     */
    fun withPrefix(hex: String): String {
        return if (hex.startsWith(PREFIX, ignoreCase = true)) hex else PREFIX + hex
    }

    fun withPrefixLowerCase(hex: String): String {
        return withPrefix(hex).lowercase()
    }

    fun removePrefix(hex: String): String {
        return Numeric.cleanHexPrefix(hex)
    }

    /**
     * Lowercase hex without prefix, two digits a byte.
     */
    fun bytesToStringLowercase(bytes: ByteArray): String {
        return Numeric.toHexStringNoPrefix(bytes)
    }

    /**
     * Reads a hex quantity with or without "0x", e.g. "0x5208" gives 21000.
     */
    fun hexToBigInteger(hex: String): BigInteger {
        return BigInteger(removePrefix(hex), 16)
    }
}
