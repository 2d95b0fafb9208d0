// Stand-in for com.walletconnect.android.Core (WalletConnect android-core, which cannot start here):
// the model and parameter types that the SDK and the stand-in CoreClient use.
package com.walletconnect.android

object Core {
    sealed class Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        ) : Model()

        data class Pairing(val topic: String, val uri: String, val isActive: Boolean) : Model()

        data class DeletedPairing(val topic: String, val reason: String) : Model()

        data class Error(val throwable: Throwable) : Model()
    }

    sealed class Params {
        data class Disconnect(val topic: String) : Params()
    }
}
