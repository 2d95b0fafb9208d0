package com.galbedex.wallet.sdk.core.extension

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Plain text with at most scale fraction digits (cut, not rounded up) and no trailing zeros,
 * e.g. 1.234567 with scale 5 gives "1.23456".
 */
fun BigDecimal.formatMoney(scale: Int): String {
    return setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}
