/*
 * Defines the shape of encryption helpers that turn bytes into an encoded string and back, with
 * UTF-8 text wrappers layered over the abstract byte-level methods. Subclasses supply the
 * transformation, the ciphers and the byte-level encrypt and decrypt, while the string overloads
 * here only convert text and delegate to them.
 */
package com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

abstract class BaseEncryptHelper {


    abstract fun getTransformation(): String

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    abstract fun getEncryptCipher(): Cipher

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        NoSuchPaddingException::class
    )
    abstract fun getDecryptCipher(): Cipher

    abstract fun encrypt(data: ByteArray): String?


    open fun decrypt(text: String): String {
        // A null from decryptToBytes, which subclasses use to signal failure, becomes the empty
        // string rather than an exception.
        return decryptToBytes(text)?.let { String(it, charset("UTF-8")) } ?: ""
    }

    abstract fun decryptToBytes(text: String): ByteArray?

    fun encrypt(text: String): String? {
        // Text is encoded as UTF-8 to match decrypt, so a round trip returns the same string.
        val cs: Charset = Charset.forName("UTF-8")
        val bytes = text.toByteArray(cs)
        return encrypt(bytes)
    }
}
