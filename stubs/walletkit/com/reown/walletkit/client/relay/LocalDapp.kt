// Stand-in for the unserved Reown WalletKit library: the dapp peer of LocalRelay, for tests and
// for a start-up that plays the dapp. It creates a pairing URI for WalletKit.pair, proposes a
// session, reads the wallet's answer, sends session requests and reads their responses, and
// sees or makes disconnects. The await* methods block the calling thread (never call them from
// the relay thread, i.e. from a WalletKit delegate or callback).
package com.reown.walletkit.client.relay

import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class LocalDapp(val metaData: Core.Model.AppMetaData) {

    sealed class ProposalAnswer {
        data class Approved(val session: DappSession) : ProposalAnswer()
        data class Rejected(val code: Int, val message: String) : ProposalAnswer()
    }

    sealed class Response {
        abstract val id: Long

        /** [result] is the string the wallet put in its JsonRpcResult. */
        data class Result(override val id: Long, val result: String) : Response()
        data class Error(override val id: Long, val code: Int, val message: String) : Response()
    }

    private val clientId = "dapp-" + Wire.randomHex(8)

    /** Sent with every proposal; the wallet answers a proposal by this key. */
    val publicKey: String = Wire.randomHex(32)

    var pairingTopic: String? = null
        private set

    private val answers = LinkedBlockingQueue<ProposalAnswer>()

    /** Opens a pairing topic on the relay and returns its wc: URI (valid for five minutes). */
    fun createPairingUri(): String {
        val uri = Wire.PairingUri(
            topic = Wire.randomHex(32),
            relayProtocol = "irn",
            symKey = Wire.randomHex(32),
            expiry = System.currentTimeMillis() / 1000 + 300,
        )
        pairingTopic = uri.topic
        LocalRelay.subscribe(uri.topic, clientId, ::onPairingMessage)
        return uri.toString()
    }

    /** Publishes a session proposal on the pairing topic; returns its request id. */
    fun propose(
        requiredNamespaces: Map<String, Wallet.Model.Namespace.Proposal>,
        optionalNamespaces: Map<String, Wallet.Model.Namespace.Proposal> = emptyMap(),
    ): Long {
        val topic = checkNotNull(pairingTopic) { "createPairingUri() first" }
        val id = Wire.nextId()
        LocalRelay.publish(
            topic, clientId, Wire.request(
                id, Wire.PROPOSE, JSONObject()
                    .put("relays", org.json.JSONArray().put(JSONObject().put("protocol", "irn")))
                    .put("proposer", JSONObject().put("publicKey", publicKey).put("metadata", Wire.metaToJson(metaData)))
                    .put("requiredNamespaces", Wire.proposalNamespacesToJson(requiredNamespaces))
                    .put("optionalNamespaces", Wire.proposalNamespacesToJson(optionalNamespaces))
            )
        )
        return id
    }

    /** Waits for the wallet to approve or reject the next proposal. */
    fun awaitProposalAnswer(timeoutMs: Long = 5_000): ProposalAnswer =
        answers.poll(timeoutMs, TimeUnit.MILLISECONDS)
            ?: throw TimeoutException("No answer to the session proposal within $timeoutMs ms")

    private fun onPairingMessage(topic: String, message: String) {
        val json = JSONObject(message)
        val error = json.optJSONObject("error")
        val result = json.optJSONObject("result")
        when {
            error != null -> answers.add(ProposalAnswer.Rejected(error.optInt("code"), error.optString("message")))
            result != null -> {
                val session = DappSession(
                    clientId = clientId,
                    pairingTopic = topic,
                    topic = result.getString("sessionTopic"),
                    expiry = result.getLong("expiry"),
                    namespaces = Wire.sessionNamespacesFromJson(result.optJSONObject("namespaces")),
                    walletMetaData = Wire.metaFromJson(result.optJSONObject("metadata")),
                    responderPublicKey = result.optString("responderPublicKey"),
                )
                LocalRelay.subscribe(session.topic, clientId, session::onMessage)
                answers.add(ProposalAnswer.Approved(session))
            }
        }
    }

    /** A session as the dapp sees it. [expiry] is in seconds since the epoch. */
    class DappSession internal constructor(
        private val clientId: String,
        val pairingTopic: String,
        val topic: String,
        val expiry: Long,
        val namespaces: Map<String, Wallet.Model.Namespace.Session>,
        val walletMetaData: Core.Model.AppMetaData?,
        val responderPublicKey: String,
    ) {
        private val responses = ConcurrentHashMap<Long, LinkedBlockingQueue<Response>>()
        private val deleted = LinkedBlockingQueue<String>()

        /** Reason given by whichever side ended the session; null while it is active. */
        @Volatile
        var disconnectReason: String? = null
            private set

        val isActive: Boolean get() = disconnectReason == null

        /** Sends a request (e.g. "personal_sign" with params JSON text); returns its id. */
        fun request(chainId: String, method: String, params: String): Long {
            check(isActive) { "Session $topic has ended: $disconnectReason" }
            val id = Wire.nextId()
            responses[id] = LinkedBlockingQueue()
            LocalRelay.publish(
                topic, clientId, Wire.request(
                    id, Wire.REQUEST, JSONObject()
                        .put("chainId", chainId)
                        .put("request", JSONObject().put("method", method).put("params", params))
                )
            )
            return id
        }

        /** Waits for the wallet's response to request [id]. */
        fun awaitResponse(id: Long, timeoutMs: Long = 5_000): Response {
            val queue = requireNotNull(responses[id]) { "No request $id was sent on this session" }
            return (queue.poll(timeoutMs, TimeUnit.MILLISECONDS)
                ?: throw TimeoutException("No response to request $id within $timeoutMs ms"))
                .also { responses.remove(id) }
        }

        /** Ends the session from the dapp side; the wallet's delegate gets onSessionDelete. */
        fun disconnect(reason: String = "User disconnected") {
            check(isActive) { "Session $topic has ended: $disconnectReason" }
            LocalRelay.publish(
                topic, clientId, Wire.request(
                    Wire.nextId(), Wire.DELETE, JSONObject().put("code", 6000).put("message", reason)
                )
            )
            end(reason)
        }

        /** Waits until the wallet ends the session; returns its reason. */
        fun awaitDisconnect(timeoutMs: Long = 5_000): String =
            deleted.poll(timeoutMs, TimeUnit.MILLISECONDS)
                ?: throw TimeoutException("Session $topic was not disconnected within $timeoutMs ms")

        private fun end(reason: String) {
            disconnectReason = reason
            LocalRelay.unsubscribe(topic, clientId)
            deleted.add(reason)
        }

        internal fun onMessage(topic: String, message: String) {
            val json = JSONObject(message)
            if (json.optString("method") == Wire.DELETE) {
                end(json.optJSONObject("params")?.optString("message").orEmpty())
                return
            }
            val id = json.optLong("id")
            val queue = responses[id] ?: return
            val error = json.optJSONObject("error")
            queue.add(
                if (error != null) Response.Error(id, error.optInt("code"), error.optString("message"))
                else Response.Result(id, json.optString("result"))
            )
        }
    }
}
