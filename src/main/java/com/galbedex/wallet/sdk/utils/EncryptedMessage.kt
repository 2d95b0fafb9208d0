package com.galbedex.wallet.sdk.utils

/**
 * An ECIES-encrypted message: cipher text, the sender's ephemeral public key, the IV and the MAC.
 */
class EncryptedMessage(
    val ciphertext: ByteArray,
    val ephemPublicKey: ByteArray,
    val iv: ByteArray,
    val mac: ByteArray
)
