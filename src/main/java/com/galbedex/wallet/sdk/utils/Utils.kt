/*
 * Static helpers for a wallet SDK's Android screens and input checks, all in one companion object
 * that holds nothing but constants. Validators check mnemonic phrases, hex addresses and hex
 * private keys, and return either a boolean or the extracted address. Formatters turn BigDecimal
 * amounts and wei-based gas figures into display strings. GetPrice first divides a raw integer
 * amount by ten to the token decimals and then hands it to GetDisplayValue. GetWalletAvatar chains
 * identicon generation, storeImage and getOutputMediaFile to write a bitmap into the app's files
 * directory, then reports its path through a listener.
 */
package com.galbedex.wallet.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextPaint
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.galbedex.wallet.sdk.R
import com.galbedex.wallet.sdk.core.utils.HexUtils
import com.galbedex.wallet.sdk.listener.OnWalletAvatarGenerateListener

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.bitcoinj.crypto.MnemonicCode
import org.spongycastle.util.encoders.Hex
import org.web3j.crypto.Keys
import org.web3j.utils.Convert

/**
 * Has no members of its own; callers reach everything as Utils.name through the companion, without
 * an instance.
 */
class Utils {


    companion object {

        /**
         * Key strings for passing a mnemonic, password or private key between components; no
         * method in this class reads them.
         */
        const val EXTRA_MNEMONIC = "mnemonic"
        const val EXTRA_PASSWORD = "password"
        const val EXTRA_PRIVATE_KEY = "privateKey"

        /**
         * Password strength levels ordered from 0 (weak) to 4 (very strong); no method in this
         * class computes them.
         */
        const val STRENGTH_WEAK = 0
        const val STRENGTH_FAIR = 1
        const val STRENGTH_GOOD = 2
        const val STRENGTH_STRONG = 3
        const val STRENGTH_VERY_STRONG = 4

        /**
         * A null context gives false. On Android Q and later only cellular, Wi-Fi or Ethernet
         * transports on the active network count, so any other transport, such as Bluetooth,
         * reports false. Older versions use NetworkInfo.isConnected instead.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Capabilities are null when there is no active network, and control then falls
                // through to false.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return true
                }
            }
            return false
        }


        /**
         * Tints the view's current drawable white with SRC_ATOP, and does nothing when the view
         * has no drawable.
         */
        fun ChangeIconColor(context: Context, menuItem: ImageView) {
            val drawable = menuItem.drawable
            if (drawable != null) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                drawable.mutate()
                drawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }


        /**
         * True only when the phrase has 12, 15, 18, 21 or 24 words and bitcoinj's BIP-39 check
         * passes, meaning every word is in the English list and the checksum matches. Runs of
         * whitespace are collapsed first, and case is ignored because the text is lowercased.
         */
        fun ValidateMnemonic(mnemonic: String): Boolean {
            val WORDS_COUNTS = arrayOf(12, 15, 18, 21, 24)
            val t = mnemonic.toString().replace("\\s+".toRegex(), " ").trim()
            // The word count is the number of spaces plus one, so an empty input counts as 1 and
            // fails the length list.
            val wordsCount = t.lowercase(Locale.ROOT).count { it in " " } + 1

            var isMnemonicsOK: Boolean
            try {
                MnemonicCode.INSTANCE.check(ArrayList(t.lowercase(Locale.ROOT).split(" ")))
                isMnemonicsOK = true
            } catch (e: Exception) {
                e.printStackTrace()
                isMnemonicsOK = false
            }
            if (WORDS_COUNTS.contains(wordsCount) && isMnemonicsOK) {
                return true
            } else
                return false
        }

        /**
         * Shows the checksummed address in the TextView, with its middle swapped for ⋯ until the
         * measured text fits within addressWidth pixels.
         */
        fun SetWalletAddressFormatted(
            txtWalletAddress: TextView, addressWidth: Int, address: String
        ) {

            val sb = StringBuilder().append(Keys.toChecksumAddress(address))
            var walletAddress = HexUtils.withPrefix(sb.toString())

            var tempTextString: String
            val textPaint: TextPaint = txtWalletAddress.paint

            // The first pass turns a 42-character address into 21 characters, ⋯, then 20
            // characters. Each later pass drops one more original character at index length/2. The
            // body runs at least once, so even a fitting address loses one character, and the loop
            // stops at 5 characters even if the text is still too wide.
            do {
                // remove the previous '⋯' and cut one more character out of the middle
                walletAddress = walletAddress.replace("⋯", "")
                val midValueAfterRemoval = walletAddress.length / 2
                walletAddress = walletAddress.substring(0, midValueAfterRemoval) + "⋯" +
                        walletAddress.substring(midValueAfterRemoval + 1)
                tempTextString = walletAddress

                // shorten until the text fits into the given width
            } while (textPaint
                    .measureText(tempTextString) > addressWidth && tempTextString.length > 5
            )
            txtWalletAddress.text = walletAddress
        }

        /**
         * Draws a round white badge holding the first three characters of the symbol in uppercase,
         * in bold black text with font size 30 and border 5. Shorter symbols are used whole.
         */
        fun GenerateCoinIcon(symbol: String): Drawable {

            val drawable = TextDrawable.builder().beginConfig().fontSize(30).bold()
                .textColor(Color.BLACK).withBorder(5).endConfig()
                .buildRound(symbol.take(3).uppercase(Locale.ROOT), Color.WHITE)

            return drawable
        }

        /**
         * A negative decimalPlaces keeps BigDecimal.toString, which may use E notation. Otherwise
         * the amount is rounded half-up with English digits, so 1.005 at 2 places with currency
         * ETH gives "1.01 ETH".
         */
        fun SetAmount(
            amount: BigDecimal,
            decimalPlaces: Int,
            currency: String
        ): String? {
            return if (decimalPlaces < 0) {
                "$amount $currency"
            } else {
                val formattedAmount =
                    String.format(Locale.ENGLISH, "%." + decimalPlaces + "f", amount)
                "$formattedAmount $currency"
            }

        }


        /**
         * Same rule as the overload above, without the currency suffix.
         */
        fun SetAmount(
            amount: BigDecimal,
            decimalPlaces: Int
        ): String? {
            return if (decimalPlaces < 0) {
                "$amount"
            } else {
                val formattedAmount =
                    String.format(Locale.ENGLISH, "%." + decimalPlaces + "f", amount)
                formattedAmount
            }

        }


        /**
         * Accepts only a lowercase 0x followed by exactly 40 hex digits. Mixed case passes, and no
         * EIP-55 checksum is checked.
         */
        fun IsValidEthereumAddress2(address: String): Boolean {
            // 1. Check length and prefix
            if (!address.matches(Regex("^0x[0-9a-fA-F]{40}$"))) {
                return false
            }

            // 2. Check for valid hex characters
            var addressWithoutPrefix = if (address.startsWith("0x")) address.substring(2) else address
            for (char in addressWithoutPrefix) {
                if (!(char in '0'..'9' || char in 'a'..'f' || char in 'A'..'F')) {
                    return false
                }
            }

            return true // If it passes all basic checks
        }

        fun IsValidEthereumAddress(address: String): String? {
            try {
                val ethereumAddress = if (address.contains(":")) {
                    // Extract address after the last colon
                    val parts = address.split(":")
                    parts[parts.size - 1].substringBefore("@")
                } else {
                    // No colon, take the whole string before '@'
                    address.substringBefore("@")
                }


                // 42 is the 0x prefix plus 40 hex digits, so trailing text that @ does not cut
                // off, such as a query string, fails here.
                if (ethereumAddress.length != 42) return null
                if (!ethereumAddress.startsWith("0x")) return null


                for (i in 2 until ethereumAddress.length) {
                    val c = ethereumAddress[i]
                    if (!(c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F')) {
                        return null
                    }
                }

                return ethereumAddress
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Accepts a raw 64-character hex key, which decodes to 32 bytes; WIF strings and
         * 0x-prefixed strings fail the pattern and return false.
         */
        fun isValidBitcoinPrivateKey(privateKey: String): Boolean {


            return try {
                // Check for 64 hex characters (hex-encoded 32-byte key)
                if (!Pattern.compile("^[0-9a-fA-F]{64}$").matcher(privateKey).matches()) return false


                // Attempt to decode the hex string and get the byte array
                val bytes =
                    Hex.decode(privateKey)


                // Check if the resulting byte array is 32 bytes
                bytes.size == 32

            } catch (e: Exception) {
                false // Any exception means the key is invalid
            }
        }


        /**
         * Prints the amount without an exponent and keeps its own scale. E notation is replaced by
         * toPlainString; otherwise the number of places equals the digits after the dot, so 1.50
         * stays "1.50" and 7 gives "7".
         */
        fun GetDisplayValue(amount: BigDecimal): String {
            val displayAmount = if (amount.toString().contains("E")) {
                BigDecimal(amount.toString()).toPlainString()
            } else {
                String.format(
                    Locale.ENGLISH,
                    "%." + amount.toString().substringAfter(".", "").length + "f",
                    amount
                )
            }
            return displayAmount
        }

        /**
         * Same scale-preserving rule as above, with the currency added after a space.
         */
        fun GetDisplayValue(amount: BigDecimal, currency: String): String {
            val displayAmount = if (amount.toString().contains("E")) {
                "${BigDecimal(amount.toString()).toPlainString()} $currency"
            } else {
                "${
                    String.format(
                        Locale.ENGLISH,
                        "%." + amount.toString().substringAfter(".", "").length + "f",
                        amount
                    )
                } $currency"
            }
            return displayAmount
        }

        /**
         * Rounds half-up to decimalPlaces, which must be zero or more for the format pattern to be
         * valid.
         */
        fun GetDisplayValue(
            amount: BigDecimal,
            decimalPlaces: Int,
            currency: String
        ): String {
            return "${
                String.format(
                    Locale.ENGLISH,
                    "%." + decimalPlaces + "f",
                    amount
                )
            } $currency"
        }

        /**
         * Hex gas price and limit in wei, each with a two-character prefix, are multiplied and
         * converted to ether. For example, 0x3b9aca00 (1,000,000,000) times 0x5208 (21,000) is
         * 21,000,000,000,000 wei, which is 0.000021 ether. Malformed input throws.
         */
        fun GetCalculatedGasPrice(gasPrice: String, gasLimit: String): BigDecimal {
            val gasFeesLong = gasPrice.substring(2).toLong(16)
            val gasLimitLong = gasLimit.substring(2).toLong(16)

            val calculatedGasPrice = gasFeesLong * gasLimitLong // Keep it in Long

            return Convert.fromWei(calculatedGasPrice.toString(), Convert.Unit.ETHER)
        }

        /**
         * Same calculation on BigInteger values, with the product kept exact before the
         * wei-to-ether conversion.
         */
        fun GetCalculatedGasPrice(gasPrice: BigInteger, gasLimit: BigInteger): BigDecimal {
            val calculatedGasPrice = gasPrice.multiply(gasLimit) // No conversion to long or string
            return Convert.fromWei(calculatedGasPrice.toString(), Convert.Unit.ETHER)
        }

        /**
         * Decimal-string variant: returns null unless both strings parse as numbers, otherwise
         * converts price times limit from wei to ether.
         */
        fun GetCalculatedGasPriceHistory(gasPrice: String, gasLimit: String): BigDecimal? {
            val gasFees = gasPrice.toBigDecimalOrNull() ?: return null // Return null if invalid
            // The parsed limit is discarded here, and BigDecimal(gasLimit) parses it again below,
            // which cannot fail once this check has passed.
            gasLimit.toBigDecimalOrNull() ?: return null // Return null if invalid

            val calculatedGasPrice = gasFees.multiply(BigDecimal(gasLimit))
            return Convert.fromWei(calculatedGasPrice.toString(), Convert.Unit.ETHER)
        }

        /**
         * Divides the raw amount by 10^decimals; the divisor is a power of ten, so the quotient is
         * exact. For example, "1500000" with decimals "6" gives 1.5 with scale 1.
         */
        fun GetPrice(
            amountString: String,
            decimals: String,
            decimalPlaces: Int,
            currency: String,
            decimalsBasedOnScale: Boolean = false
        ): String {
            val amountValue = BigDecimal(amountString).divide(BigDecimal.TEN.pow(decimals.toInt()))
            val value = amountValue.scale()
            // With decimalsBasedOnScale, the quotient's own scale caps the number of places: 1.5
            // with decimalPlaces 4 prints "1.5 USDC" instead of "1.5000 USDC".
            val decimalValue: Int =
                if (decimalsBasedOnScale && value < decimalPlaces) value else decimalPlaces
            // A place count of zero prints the exact quotient without rounding, so 1.5 with
            // decimalPlaces 0 still shows "1.5".
            return if (decimalValue == 0) "$amountValue $currency" else GetDisplayValue(
                amountValue,
                decimalValue,
                currency
            )
        }


        /**
         * Builds an identicon from the current timestamp text, saves it, and passes the file path
         * to the listener on the main thread. The listener is not called when saving returns null.
         */
        fun GetWalletAvatar(
            mContext: Context,
            onWalletAvatarGenerateListener: OnWalletAvatarGenerateListener
        ) {
            var avatarImagePath: String? = ""
            val identicon: Identicon = IdenticonImpl()
            // The same timestamp names the file, so two calls within one second share a name and
            // the later write replaces the earlier file.
            val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
            identicon
                .generate(timeStamp, 250)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap -> // store the generated avatar and report its path
                    avatarImagePath = storeImage(mContext, bitmap, timeStamp)
                    avatarImagePath?.let { onWalletAvatarGenerateListener.onAvatarGenerated(it) }
                }) { throwable -> // errors are ignored
                }

        }

        /**
         * Writes the bitmap as PNG, for which the quality value 90 has no effect. Returns the file
         * path, or null when the file cannot be opened or written.
         */
        internal fun storeImage(mContext: Context, image: Bitmap, timeStamp: String): String? {
            val pictureFile = getOutputMediaFile(mContext, timeStamp)
            if (pictureFile == null) {
                return null
            }
            try {
                val fos = FileOutputStream(pictureFile)
                image.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.close()
            } catch (e: FileNotFoundException) {
                e.message
                return null
            } catch (e: IOException) {
                e.message
                return null
            }
            return pictureFile.path
        }

        /**
         * Resolves MI_<timeStamp>.jpg inside the app's internal files directory, creating that
         * directory if it is absent.
         */
        private fun getOutputMediaFile(mContext: Context, timeStamp: String): File? {
            val mediaStorageDir = mContext.filesDir
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }
            val mImageName = "MI_$timeStamp.jpg"
            return File(mediaStorageDir.path + File.separator + mImageName)
        }

        /**
         * A member extension, so the Utils companion must be in scope, for example inside
         * with(Utils) { }. widthDp and heightDp go to getDimension, so they must be dimension
         * resource IDs, and the bounds come out in pixels. Returns null when the drawable cannot
         * be loaded.
         */
        fun Context.createDrawableWithBounds(
            drawableResId: Int,
            widthDp: Int,
            heightDp: Int
        ): Drawable? {
            val drawable = ContextCompat.getDrawable(this, drawableResId)
            drawable?.setBounds(
                0,
                0,
                resources.getDimension(widthDp).toInt(),
                resources.getDimension(heightDp).toInt()
            )
            return drawable
        }

    }
}
