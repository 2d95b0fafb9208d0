/*
 * Formatting helpers for transaction display: turning a UTC timestamp into a day/month/year
 * string, and a gas amount and price into a fee.
 */
package com.example.walletapp.presentation.ui.utils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object TransactionUtils {

    /**
     * Reads the input as UTC with milliseconds and a literal trailing Z; the output uses the
     * device's default time zone, since only the input format is set to UTC. Any input that fails
     * to parse, null included, is caught, printed and gives null.
     */
    fun formatedDateFromTimestamp(blockTimestamp: String?): String? {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val outputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date = inputDateFormat.parse(blockTimestamp)
            outputDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun calculateGasFee(gas: String, gasPrice: String): String {
        val gasBigDecimal = BigDecimal( gas)
        val gasPriceBigDecimal = BigDecimal( gasPrice)
        // Dividing the exact product by 10^18 always ends in a finite decimal, so divide needs no
        // rounding mode; gas 21000 at price 1000000000 gives 0.000021. Strings that are not
        // numbers throw NumberFormatException.
        val gasFeeCalculated = gasBigDecimal.multiply(gasPriceBigDecimal).divide(BigDecimal("1e18"))
        return gasFeeCalculated.toPlainString()
    }

}
