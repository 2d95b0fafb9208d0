// Stand-in for com.walletconnect.android.CoreClient (WalletConnect android-core, which cannot start here).
// It holds one okhttp WebSocket to the relay in stubs/relay and speaks that relay's small JSON-RPC:
// irn_subscribe / irn_unsubscribe / irn_publish {topic, message} out (each answered by {id, result|error}),
// irn_subscription {topic, message} in. The relay URL is the Java system property "wallet.relay.url",
// else the URL given to initialize. Pairings (wc: URIs) live here; peer messages go to Web3Wallet.
// Callbacks run on okhttp's threads.
package com.walletconnect.android

import android.app.Application
import com.walletconnect.android.internal.common.exception.CannotFindSequenceForTopic
import com.walletconnect.android.relay.ConnectionType
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Relay messages travel here as plain JSON under each topic, whereas WalletConnect's CoreClient
 * encrypts every envelope with the topic's symmetric key; pairings are also kept only in memory,
 * where WalletConnect stores them.
 */
object CoreClient {

    interface CoreDelegate {
        fun onPairingDelete(deletedPairing: Core.Model.DeletedPairing)
    }

    internal var relayUrl: String? = null
    internal var metaData: Core.Model.AppMetaData? = null
    internal var onMessage: (String, JSONObject) -> Unit = { _, _ -> }
    internal var onConnectionState: (Boolean) -> Unit = {}
    private var onError: (Core.Model.Error) -> Unit = {}
    private var delegate: CoreDelegate? = null
    private var socket: WebSocket? = null
    private val client = OkHttpClient()
    private val ids = AtomicLong(System.currentTimeMillis() * 1000)
    private val acks = ConcurrentHashMap<Long, (Throwable?) -> Unit>()
    private val topics = ConcurrentHashMap.newKeySet<String>()

    /**
     * connectionType and application are never read here; in WalletConnect's CoreClient,
     * application backs its storage and ConnectionType.MANUAL leaves connecting to explicit calls.
     */
    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType,
        application: Application,
        onError: (Core.Model.Error) -> Unit,
    ) {
        this.metaData = metaData
        this.onError = onError
        // The system property takes precedence over relayServerUrl, which WalletConnect's
        // CoreClient uses as given.
        relayUrl = System.getProperty("wallet.relay.url") ?: relayServerUrl
        connect()
    }

    fun setDelegate(delegate: CoreDelegate) {
        this.delegate = delegate
    }

    object Pairing {
        private val pairings = ConcurrentHashMap<String, Core.Model.Pairing>()

        fun getPairings(): List<Core.Model.Pairing> = pairings.values.toList()

        fun disconnect(disconnect: Core.Params.Disconnect, onError: (Core.Model.Error) -> Unit) {
            val topic = disconnect.topic
            if (pairings.remove(topic) == null) {
                return onError(Core.Model.Error(CannotFindSequenceForTopic("No pairing for topic: $topic")))
            }
            publish(topic, request("wc_pairingDelete", reason("User disconnected."))) { error ->
                unsubscribe(topic)
                if (error != null) onError(Core.Model.Error(error))
            }
        }

        /** Reads `wc:<topic>@2?relay-protocol=irn&symKey=<hex>` and joins the topic on the relay. */
        internal fun pair(uri: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
            val parts = Regex("^wc:([^@]+)@2\\?(.+)$").find(uri)?.groupValues
            val query = parts?.get(2)?.split("&")?.associate { it.substringBefore("=") to it.substringAfter("=") }
            // symKey is only checked for being non-empty and is then dropped, whereas
            // WalletConnect keeps it as the pairing topic's key for encrypting and decrypting.
            if (parts == null || query!!["relay-protocol"] != "irn" || query["symKey"].isNullOrEmpty()) {
                return onError(IllegalArgumentException("Malformed pairing URI: $uri"))
            }
            val topic = parts[1]
            pairings[topic] = Core.Model.Pairing(topic, uri, isActive = false)
            subscribe(topic) { error -> if (error == null) onSuccess() else onError(error) }
        }

        internal fun activate(topic: String) {
            pairings.computeIfPresent(topic) { _, pairing -> pairing.copy(isActive = true) }
        }

        internal fun deleted(topic: String, reason: String) {
            if (pairings.remove(topic) == null) return
            unsubscribe(topic)
            delegate?.onPairingDelete(Core.Model.DeletedPairing(topic, reason))
        }
    }

    object Relay {
        /** Closes the relay connection without calling anyone back (the tests' host, as the app's process ends). */
        fun disconnect() {
            synchronized(CoreClient) { socket.also { socket = null } }?.close(1000, null)
        }
    }

    internal fun newId(): Long = ids.incrementAndGet()

    internal fun randomHex(): String =
        ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

    internal fun request(method: String, params: JSONObject): JSONObject =
        JSONObject().put("id", newId()).put("jsonrpc", "2.0").put("method", method).put("params", params)

    internal fun reason(message: String): JSONObject = JSONObject().put("code", 6000).put("message", message)

    internal fun subscribe(topic: String, onDone: (Throwable?) -> Unit) {
        topics.add(topic)
        send("irn_subscribe", JSONObject().put("topic", topic), onDone)
    }

    internal fun unsubscribe(topic: String) {
        topics.remove(topic)
        send("irn_unsubscribe", JSONObject().put("topic", topic)) {}
    }

    internal fun publish(topic: String, message: JSONObject, onDone: (Throwable?) -> Unit) =
        send("irn_publish", JSONObject().put("topic", topic).put("message", message), onDone)

    private fun send(method: String, params: JSONObject, onDone: (Throwable?) -> Unit) {
        val message = request(method, params)
        acks[message.getLong("id")] = onDone
        if (!connect().send(message.toString())) {
            acks.remove(message.getLong("id"))?.invoke(IllegalStateException("Relay connection is closed"))
        }
    }

    /** Opens the socket when there is none, joining again every topic held. */
    @Synchronized
    private fun connect(): WebSocket = socket ?: client.newWebSocket(
        Request.Builder().url(checkNotNull(relayUrl) { "CoreClient is not initialized" }).build(), Listener
    ).also { opened ->
        socket = opened
        topics.forEach { send("irn_subscribe", JSONObject().put("topic", it)) {} }
    }

    private fun dropped(webSocket: WebSocket, error: Throwable) {
        synchronized(this) {
            if (socket != webSocket) return
            socket = null
        }
        acks.keys.toList().forEach { acks.remove(it)?.invoke(error) }
        onConnectionState(false)
    }

    private object Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = onConnectionState(true)

        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = JSONObject(text)
            if (json.optString("method") != "irn_subscription") {
                val error = json.optJSONObject("error")
                acks.remove(json.getLong("id"))?.invoke(error?.let { Exception(it.optString("message")) })
                return
            }
            val params = json.getJSONObject("params")
            val topic = params.getString("topic")
            val message = params.getJSONObject("message")
            if (message.optString("method") == "wc_pairingDelete") {
                Pairing.deleted(topic, message.getJSONObject("params").optString("message"))
            } else {
                CoreClient.onMessage(topic, message)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            dropped(webSocket, IllegalStateException("Relay closed the connection: $code $reason"))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            dropped(webSocket, t)
            onError(Core.Model.Error(t))
        }
    }
}
