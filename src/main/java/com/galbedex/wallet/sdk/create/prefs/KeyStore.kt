package com.galbedex.wallet.sdk.create.prefs

/**
 * How the user unlocked the key used for signing.
 */
enum class KeyStore {
    PASSWORD
}
