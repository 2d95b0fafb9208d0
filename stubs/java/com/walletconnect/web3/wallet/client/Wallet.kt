// Stand-in for com.walletconnect.web3.wallet.client.Wallet (WalletConnect web3wallet, which cannot start
// here): the parameter and model types that the SDK passes to and gets from the stand-in Web3Wallet.
package com.walletconnect.web3.wallet.client

import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import java.net.URI

/**
 * Only the members the SDK touches are here: SettledSessionResponse and SessionUpdateResponse have
 * no subclasses, so no value of either can exist, while WalletConnect's Wallet.Model defines
 * result and error cases for both.
 */
object Wallet {
    sealed class Params {
        data class Init(val core: CoreClient) : Params()

        data class Pair(val uri: String) : Params()

        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Model.Namespace.Session>,
        ) : Params()

        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params()

        data class SessionDisconnect(val sessionTopic: String) : Params()

        data class SessionRequestResponse(
            val sessionTopic: String,
            val jsonRpcResponse: Model.JsonRpcResponse,
        ) : Params()
    }

    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        data class ConnectionState(val isAvailable: Boolean) : Model()

        data class VerifyContext(val id: Long, val origin: String) : Model()

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<URI>,
            val redirect: String?,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val optionalNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String,
        ) : Model()

        data class Session(
            val pairingTopic: String,
            val topic: String,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            /** params is the request's JSON params array as text. */
            data class JSONRPCRequest(val id: Long, val method: String, val params: String) : Model()
        }

        sealed class SessionDelete : Model() {
            data class Success(val topic: String, val reason: String) : SessionDelete()
        }

        data class AuthRequest(val id: Long, val pairingTopic: String) : Model()

        sealed class SettledSessionResponse : Model()

        sealed class SessionUpdateResponse : Model()

        sealed class Namespace : Model() {
            data class Proposal(val chains: List<String>, val methods: List<String>, val events: List<String>) :
                Namespace()

            data class Session(
                val chains: List<String>,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }
    }
}
