// Stand-in for com.walletconnect.web3.wallet.client.Web3Wallet (WalletConnect web3wallet, which cannot start
// here). It exchanges plain JSON-RPC messages with a dApp peer (stubs/dapp/dapp.js) through CoreClient's relay:
//   dApp -> pairing topic: {id, method:"wc_sessionPropose", params:{proposer:{publicKey, metadata},
//                           requiredNamespaces, optionalNamespaces}}
//   wallet -> pairing topic: {id, result:{sessionTopic, responderPublicKey, namespaces, metadata}}
//                            or {id, error:{code, message}}
//   dApp -> session topic: {id, method:"wc_sessionRequest", params:{chainId, request:{method, params}}}
//   wallet -> session topic: {id, result} or {id, error:{code, message}}
//   either side -> session topic: {id, method:"wc_sessionDelete", params:{code, message}}
// Sessions, proposals and pending requests are kept in memory. Callbacks run on okhttp's threads.
package com.walletconnect.web3.wallet.client

import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.internal.common.exception.CannotFindSequenceForTopic
import java.net.URI
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Proposals, sessions and pending requests live only in memory. The session topic and
 * responderPublicKey are random hex here, whereas WalletConnect derives the session key by X25519
 * agreement with the proposer's public key and takes the topic from that key.
 */
object Web3Wallet {

    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete)
        fun onSessionExtend(session: Wallet.Model.Session)
        fun onAuthRequest(authRequest: Wallet.Model.AuthRequest, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse)
        fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse)
        fun onConnectionStateChange(state: Wallet.Model.ConnectionState)
        fun onError(error: Wallet.Model.Error)
    }

    private var delegate: WalletDelegate? = null

    /** By proposer public key, in arrival order: the proposal's message id and the proposal. */
    private val proposals = Collections.synchronizedMap(LinkedHashMap<String, Pair<Long, Wallet.Model.SessionProposal>>())
    private val sessions = ConcurrentHashMap<String, Wallet.Model.Session>()
    private val requests = ConcurrentHashMap<Long, Wallet.Model.SessionRequest>()

    fun initialize(params: Wallet.Params.Init, onSuccess: () -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        if (params.core.relayUrl == null) {
            return onError(Wallet.Model.Error(IllegalStateException("CoreClient is not initialized")))
        }
        params.core.onMessage = ::onMessage
        params.core.onConnectionState = { delegate?.onConnectionStateChange(Wallet.Model.ConnectionState(it)) }
        onSuccess()
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun pair(params: Wallet.Params.Pair, onSuccess: (Wallet.Params.Pair) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) =
        CoreClient.Pairing.pair(params.uri, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })

    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val (id, proposal) = proposals.remove(params.proposerPublicKey)
            ?: return onError(Wallet.Model.Error(IllegalStateException("No proposal from ${params.proposerPublicKey}")))
        val peer = Core.Model.AppMetaData(
            proposal.name, proposal.description, proposal.url, proposal.icons.map { it.toString() }, proposal.redirect
        )
        // The session carries no expiry and is never extended or expired here, unlike
        // WalletConnect sessions, which hold an expiry.
        val session = Wallet.Model.Session(proposal.pairingTopic, CoreClient.randomHex(), params.namespaces, peer)
        sessions[session.topic] = session
        CoreClient.subscribe(session.topic) {}
        val namespaces = JSONObject()
        params.namespaces.forEach { (key, namespace) ->
            namespaces.put(
                key, JSONObject().put("chains", JSONArray(namespace.chains)).put("accounts", JSONArray(namespace.accounts))
                    .put("methods", JSONArray(namespace.methods)).put("events", JSONArray(namespace.events))
            )
        }
        val self = CoreClient.metaData
        val result = JSONObject().put("sessionTopic", session.topic).put("responderPublicKey", CoreClient.randomHex())
            .put("namespaces", namespaces)
            .put("metadata", JSONObject().put("name", self?.name).put("url", self?.url).put("icons", JSONArray(self?.icons)))
        CoreClient.publish(proposal.pairingTopic, JSONObject().put("id", id).put("result", result)) { error ->
            if (error == null) {
                CoreClient.Pairing.activate(proposal.pairingTopic)
                onSuccess(params)
            } else {
                sessions.remove(session.topic)
                onError(Wallet.Model.Error(error))
            }
        }
    }

    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val (id, proposal) = proposals.remove(params.proposerPublicKey)
            ?: return onError(Wallet.Model.Error(IllegalStateException("No proposal from ${params.proposerPublicKey}")))
        val error = JSONObject().put("code", 5000).put("message", params.reason)
        CoreClient.publish(proposal.pairingTopic, JSONObject().put("id", id).put("error", error), done(params, onSuccess, onError))
    }

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        if (!sessions.containsKey(params.sessionTopic)) {
            return onError(Wallet.Model.Error(CannotFindSequenceForTopic("No session for topic: ${params.sessionTopic}")))
        }
        val response = params.jsonRpcResponse
        requests.remove(response.id)
        val message = JSONObject().put("id", response.id)
        when (response) {
            is Wallet.Model.JsonRpcResponse.JsonRpcResult -> message.put("result", response.result)
            is Wallet.Model.JsonRpcResponse.JsonRpcError ->
                message.put("error", JSONObject().put("code", response.code).put("message", response.message))
        }
        CoreClient.publish(params.sessionTopic, message, done(params, onSuccess, onError))
    }

    fun disconnectSession(
        params: Wallet.Params.SessionDisconnect,
        onSuccess: (Wallet.Params.SessionDisconnect) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val topic = params.sessionTopic
        if (sessions.remove(topic) == null) {
            return onError(Wallet.Model.Error(CannotFindSequenceForTopic("No session for topic: $topic")))
        }
        requests.values.removeIf { it.topic == topic }
        CoreClient.publish(topic, CoreClient.request("wc_sessionDelete", CoreClient.reason("User disconnected."))) { error ->
            CoreClient.unsubscribe(topic)
            done(params, onSuccess, onError)(error)
        }
    }

    fun getListOfActiveSessions(): List<Wallet.Model.Session> = sessions.values.toList()

    fun getPendingListOfSessionRequests(topic: String): List<Wallet.Model.SessionRequest> =
        requests.values.filter { it.topic == topic }.sortedBy { it.request.id }

    fun getSessionProposals(): List<Wallet.Model.SessionProposal> = synchronized(proposals) { proposals.values.map { it.second } }

    /** Checks that the supported namespaces cover every required chain, method and event, and returns them. */
    fun generateApprovedNamespaces(
        sessionProposal: Wallet.Model.SessionProposal,
        supportedNamespaces: Map<String, Wallet.Model.Namespace.Session>,
    ): Map<String, Wallet.Model.Namespace.Session> {
        sessionProposal.requiredNamespaces.forEach { (key, required) ->
            val supported = supportedNamespaces[key] ?: throw Exception("Unsupported namespace: $key")
            val missing = (required.chains - supported.chains.toSet()) + (required.methods - supported.methods.toSet()) +
                (required.events - supported.events.toSet())
            if (missing.isNotEmpty()) throw Exception("Unsupported in $key: $missing")
        }
        return supportedNamespaces
    }

    private fun <T> done(params: T, onSuccess: (T) -> Unit, onError: (Wallet.Model.Error) -> Unit): (Throwable?) -> Unit =
        { error -> if (error == null) onSuccess(params) else onError(Wallet.Model.Error(error)) }

    private fun onMessage(topic: String, message: JSONObject) {
        val id = message.getLong("id")
        val params = message.optJSONObject("params") ?: return
        when (message.optString("method")) {
            "wc_sessionPropose" -> {
                val proposer = params.getJSONObject("proposer")
                val metadata = proposer.getJSONObject("metadata")
                val proposal = Wallet.Model.SessionProposal(
                    pairingTopic = topic,
                    name = metadata.optString("name"),
                    description = metadata.optString("description"),
                    url = metadata.optString("url"),
                    icons = metadata.strings("icons").map { URI(it) },
                    redirect = metadata.optString("redirect").ifEmpty { null },
                    requiredNamespaces = proposalNamespaces(params.optJSONObject("requiredNamespaces")),
                    optionalNamespaces = proposalNamespaces(params.optJSONObject("optionalNamespaces")),
                    proposerPublicKey = proposer.getString("publicKey"),
                )
                proposals[proposal.proposerPublicKey] = id to proposal
                // origin is copied from the proposal's own metadata url with nothing checked,
                // whereas WalletConnect fills VerifyContext from its Verify service.
                delegate?.onSessionProposal(proposal, Wallet.Model.VerifyContext(id, proposal.url))
            }
            "wc_sessionRequest" -> {
                val session = sessions[topic] ?: return
                val request = params.getJSONObject("request")
                val sessionRequest = Wallet.Model.SessionRequest(
                    topic, params.optString("chainId").ifEmpty { null }, session.metaData,
                    Wallet.Model.SessionRequest.JSONRPCRequest(id, request.getString("method"), request.get("params").toString())
                )
                requests[id] = sessionRequest
                delegate?.onSessionRequest(sessionRequest, Wallet.Model.VerifyContext(id, session.metaData?.url.orEmpty()))
            }
            "wc_sessionDelete" -> {
                if (sessions.remove(topic) == null) return
                requests.values.removeIf { it.topic == topic }
                CoreClient.unsubscribe(topic)
                delegate?.onSessionDelete(Wallet.Model.SessionDelete.Success(topic, params.optString("message")))
            }
        }
    }

    private fun proposalNamespaces(json: JSONObject?): Map<String, Wallet.Model.Namespace.Proposal> =
        json?.keys()?.asSequence()?.associateWith { key ->
            json.getJSONObject(key).let { Wallet.Model.Namespace.Proposal(it.strings("chains"), it.strings("methods"), it.strings("events")) }
        } ?: emptyMap()

    private fun JSONObject.strings(name: String): List<String> =
        optJSONArray(name)?.let { array -> List(array.length()) { array.getString(it) } } ?: emptyList()
}
