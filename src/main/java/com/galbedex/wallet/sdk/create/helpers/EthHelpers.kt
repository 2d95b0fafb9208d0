package com.galbedex.wallet.sdk.create.helpers

import java.math.BigDecimal
import java.math.BigInteger
import org.web3j.utils.Numeric

/**
 * A private key as its 32-byte big-endian form, left-padded with zeros.
 */
fun toBytes(privateKey: BigInteger): ByteArray {
    return Numeric.toBytesPadded(privateKey, 32)
}

/**
 * An amount in the smallest unit scaled down by the token's decimals, e.g. 1500000000000000000
 * with 18 decimals gives 1.5.
 */
fun BigInteger.toEthValue(decimals: Int): BigDecimal {
    return BigDecimal(this, decimals)
}
