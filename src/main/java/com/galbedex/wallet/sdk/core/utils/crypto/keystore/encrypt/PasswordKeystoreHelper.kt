/*
 * Encrypts and decrypts bytes with AES-GCM under a key derived from a password by
 * PBKDF2-HMAC-SHA256, and packs everything a decryptor needs into one Base64 string. Each encrypt
 * call draws a fresh random IV, derives the key from the password and that IV, encrypts, and puts
 * the IV in front of the ciphertext. decryptToBytes undoes these steps in the same order. No
 * cipher or key is kept between calls, so the password is the only state.
 */
package com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt

import android.util.Base64
import java.security.SecureRandom
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

private const val ALGORITHM: String = "AES"
private const val TRANSFORMATION: String = "AES/GCM/NoPadding"
private const val KEY_LENGTH: Int = 256
/**
 * This length serves as the GCM nonce size and the PBKDF2 salt size, and it is also the
 * fixed-width prefix that decryptToBytes slices off.
 */
private const val IV_LENGTH: Int = 12
private const val PBKDF2_ITERATIONS: Int = 10000

class PasswordKeystoreHelper(
    private val password: String
) : BaseEncryptHelper() {

    private fun generateIV(): ByteArray {
        return try {
            ByteArray(IV_LENGTH).apply {
                SecureRandom().nextBytes(this)
            }
        } catch (e: Exception) {
            throw RuntimeException("Error generating IV", e)
        }
    }

    /**
     * A new cipher is built on every call, and GCM appends its authentication tag, so the output
     * is longer than data.
     */
    private fun encryptWithIV(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val secretKey = SecretKeySpec(key, ALGORITHM)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            cipher.doFinal(data)
        } catch (e: Exception) {
            throw RuntimeException("Error encrypting data", e)
        }
    }

    /**
     * doFinal throws if the tag does not verify, for example under a wrong password or altered
     * bytes, and decryptToBytes turns that into null.
     */
    private fun decryptWithIV(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val secretKey = SecretKeySpec(key, ALGORITHM)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            cipher.doFinal(data)
        } catch (e: Exception) {
            throw RuntimeException("Error decrypting data", e)
        }
    }

    private fun deriveKey(password: CharArray, salt: ByteArray): ByteArray {
        return try {
            // KEY_LENGTH is in bits, so the derived key is 32 bytes, which makes SecretKeySpec an
            // AES-256 key.
            val spec: KeySpec = PBEKeySpec(password, salt, PBKDF2_ITERATIONS, KEY_LENGTH)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            factory.generateSecret(spec).encoded
        } catch (e: Exception) {
            throw RuntimeException("Error deriving key", e)
        }
    }

    override fun getTransformation(): String = TRANSFORMATION

    /**
     * This helper creates its ciphers inside encrypt and decryptToBytes, so callers must use those
     * methods instead of these accessors.
     */
    override fun getEncryptCipher(): Cipher {
        throw UnsupportedOperationException("Unsupported operation: getEncryptCipher")
    }

    override fun getDecryptCipher(): Cipher {
        throw UnsupportedOperationException("Unsupported operation: getDecryptCipher")
    }

    override fun encrypt(data: ByteArray): String {
        return try {
            // Generate IV
            val iv = generateIV()

            // Derive encryption key from password, the IV doubles as the salt
            val key = deriveKey(password.toCharArray(), iv)

            // Encrypt data
            val encryptedData = encryptWithIV(data, iv, key)

            // Combine IV and encrypted data
            val combined = ByteArray(IV_LENGTH + encryptedData.size).apply {
                // The layout is IV then ciphertext: a 5-byte input with a 16-byte tag gives 12 +
                // 21 = 33 bytes before Base64.
                System.arraycopy(iv, 0, this, 0, IV_LENGTH)
                System.arraycopy(encryptedData, 0, this, IV_LENGTH, encryptedData.size)
            }

            // Encode to Base64
            Base64.encodeToString(combined, Base64.DEFAULT)
        } catch (e: Exception) {
            // Unlike decryptToBytes, encryption failures reach the caller as RuntimeException.
            throw RuntimeException("Error encrypting data", e)
        }
    }

    override fun decryptToBytes(text: String): ByteArray? {
        return try {
            // Decode from Base64
            val combined = Base64.decode(text, Base64.DEFAULT)

            // Extract IV
            val iv = combined.copyOfRange(0, IV_LENGTH)

            // Extract encrypted data
            val encryptedData = combined.copyOfRange(IV_LENGTH, combined.size)

            // Derive decryption key from password, the IV doubles as the salt
            val key = deriveKey(password.toCharArray(), iv)

            // Decrypt data
            decryptWithIV(encryptedData, iv, key)
        } catch (e: Exception) {
            // Any failure, including bad Base64, decoded input shorter than IV_LENGTH, or a failed
            // tag check, prints the trace and returns null.
            e.printStackTrace()
            null
        }
    }
}
