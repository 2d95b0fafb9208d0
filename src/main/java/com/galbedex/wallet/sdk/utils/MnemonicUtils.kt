/*
 * Derives the key pair for one wallet by walking a BIP32 path from the seed's master key, one
 * child derivation per path component.
 */
package com.galbedex.wallet.sdk.utils

import com.galbedex.wallet.sdk.create.helpers.Network
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.HDKeyDerivation
import org.bitcoinj.wallet.DeterministicSeed
import org.web3j.crypto.ECKeyPair

object MnemonicUtils {

    fun getEcKeyPair(
        deterministicSeed: DeterministicSeed,
        walletIndex: Int,
        network : Network
    ): ECKeyPair {
        // generate the correct path given the index
        val path = network.path+ "/" + walletIndex

        var dk: DeterministicKey =
            HDKeyDerivation.createMasterPrivateKey(deterministicSeed.getSeedBytes())
        // Rip apart the BIP32 path into components
        val parsedPath: List<String> = path.split("/")
        // States for loop
        // Starting after the initial 'm' path component
        val count: Int = parsedPath.size
        // Component 0, the root marker, is skipped; a trailing apostrophe marks a hardened child,
        // so 44' gives hardened 44 and 3 gives normal 3.
        for (i in 1 until count) {
            val child: ChildNumber
            if (parsedPath.get(i).endsWith("'")) {
                var value: String = parsedPath.get(i)
                value = value.substring(0, value.length - 1)
                var childInt: Int = Integer.parseInt(value)
                child = ChildNumber(childInt, true)
            } else {
                // A component that is not a plain integer throws NumberFormatException.
                var childInt: Int = Integer.parseInt(parsedPath.get(i))
                child = ChildNumber(childInt, false)
            }
            dk = HDKeyDerivation.deriveChildKey(dk, child)
        }
        return ECKeyPair.create(dk.privKeyBytes)
    }
}
