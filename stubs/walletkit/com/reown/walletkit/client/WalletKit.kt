// Stand-in for the unserved Reown WalletKit library: only the members this project calls,
// written from its call sites. The wallet side of WalletConnect over the in-process LocalRelay
// (com.reown.walletkit.client.relay); pairings, proposals and sessions live in memory.
// Delegate methods and onSuccess/onError callbacks run on the relay's background thread.
package com.reown.walletkit.client

import com.reown.android.Core
import com.reown.walletkit.client.relay.LocalRelay
import com.reown.walletkit.client.relay.Wire
import org.json.JSONObject
import java.net.URI

/**
 * Stands in for the wallet side of WalletConnect sessions, with the dapp reached through
 * LocalRelay in the same process. pair subscribes to the pairing topic. Proposals arriving there
 * wait in proposals, keyed by proposer public key, until approveSession or rejectSession answers
 * them. An approved session gets its own topic, on which requests are tracked in pendingRequests
 * until respondSessionRequest answers them. Unlike the Reown client, which talks to a relay server
 * and encrypts each message with the topic's symmetric key, this stub sends plain JSON and does no
 * key exchange.
 */
object WalletKit {

    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal)
        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest)

        /** The dapp ended a session. */
        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete)
        fun onError(error: Wallet.Model.Error)
    }

    private class PendingProposal(val proposal: Wallet.Model.SessionProposal, val requestId: Long)

    private const val SESSION_TTL_SECONDS = 7L * 24 * 60 * 60

    private val clientId = "wallet-" + Wire.randomHex(8)
    private var metaData: Core.Model.AppMetaData? = null
    @Volatile private var delegate: WalletDelegate? = null
    private val pairings = LinkedHashSet<String>()
    private val proposals = LinkedHashMap<String, PendingProposal>()
    private val sessions = LinkedHashMap<String, Wallet.Model.Session>()
    private val pendingRequests = HashMap<String, MutableSet<Long>>()

    init {
        LocalRelay.onReset {
            synchronized(this) {
                pairings.clear(); proposals.clear(); sessions.clear(); pendingRequests.clear()
            }
        }
    }

    /**
     * onError is never called here: this stub only stores the metadata and always reports success.
     * The Reown client reports a failed initialization through onError.
     */
    fun initialize(params: Wallet.Params.Init, onSuccess: () -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        synchronized(this) { metaData = params.metaData }
        LocalRelay.post { onSuccess() }
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun pair(
        pair: Wallet.Params.Pair,
        onSuccess: (Wallet.Params.Pair) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit = {},
    ) = call(onError) {
        requireInitialized()
        val uri = Wire.PairingUri.parse(pair.uri)
        uri.expiry?.let { check(it > nowSeconds()) { "Pairing URI has expired" } }
        synchronized(this) {
            check(uri.topic !in pairings) { "Pairing already exists: ${uri.topic}" }
            pairings.add(uri.topic)
        }
        LocalRelay.subscribe(uri.topic, clientId, ::onPairingMessage)
        LocalRelay.post { onSuccess(pair) }
    }

    fun getSessionProposals(): List<Wallet.Model.SessionProposal> =
        synchronized(this) { proposals.values.map { it.proposal } }

    fun getListOfActiveSessions(): List<Wallet.Model.Session> {
        val now = nowSeconds()
        val expired = synchronized(this) { sessions.values.filter { it.expiry <= now }.map { it.topic } }
        expired.forEach { endSession(it) }
        return synchronized(this) { sessions.values.toList() }
    }

    /**
     * Keeps, from what the wallet supports, the chains, accounts, methods and events the proposal
     * asks for. Throws when a required namespace, chain, method or event is not supported.
     */
    fun generateApprovedNamespaces(
        sessionProposal: Wallet.Model.SessionProposal,
        supportedNamespaces: Map<String, Wallet.Model.Namespace.Session>,
    ): Map<String, Wallet.Model.Namespace.Session> {
        val required = group(sessionProposal.requiredNamespaces)
        val optional = group(sessionProposal.optionalNamespaces)
        val approved = LinkedHashMap<String, Wallet.Model.Namespace.Session>()
        for ((key, supported) in supportedNamespaces) {
            val ns = key.substringBefore(':')
            val req = required[ns]
            val opt = optional[ns]
            if (req == null && opt == null) continue
            val wantedChains = req?.chains.orEmpty() + opt?.chains.orEmpty()
            val wantedMethods = req?.methods.orEmpty() + opt?.methods.orEmpty()
            val wantedEvents = req?.events.orEmpty() + opt?.events.orEmpty()
            val chains = chainsOf(key, supported).filter { it in wantedChains }.distinct()
            if (chains.isEmpty()) continue
            val previous = approved[ns]
            approved[ns] = Wallet.Model.Namespace.Session(
                chains = (previous?.chains.orEmpty() + chains).distinct(),
                accounts = (previous?.accounts.orEmpty() +
                        supported.accounts.filter { it.substringBeforeLast(':') in chains }).distinct(),
                methods = (previous?.methods.orEmpty() + supported.methods.filter { it in wantedMethods }).distinct(),
                events = (previous?.events.orEmpty() + supported.events.filter { it in wantedEvents }).distinct(),
            )
        }
        require(approved.isNotEmpty()) { "None of the supported namespaces matches the proposal" }
        checkRequired(sessionProposal.requiredNamespaces, approved)
        return approved
    }

    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit = {},
    ) = call(onError) {
        val meta = requireInitialized()
        val pending = synchronized(this) { proposals[params.proposerPublicKey] }
            ?: throw IllegalStateException("No session proposal for proposer ${params.proposerPublicKey}")
        checkRequired(pending.proposal.requiredNamespaces, params.namespaces)
        // The session topic here is random. In WalletConnect it is derived from the symmetric key
        // that the two peers agree on through their key exchange.
        val session = Wallet.Model.Session(
            pairingTopic = pending.proposal.pairingTopic,
            topic = Wire.randomHex(32),
            expiry = nowSeconds() + SESSION_TTL_SECONDS,
            namespaces = params.namespaces,
            metaData = Core.Model.AppMetaData(
                name = pending.proposal.name,
                description = pending.proposal.description,
                url = pending.proposal.url,
                icons = pending.proposal.icons.map { it.toString() },
                redirect = pending.proposal.redirect.ifEmpty { null },
            ),
        )
        synchronized(this) {
            proposals.remove(params.proposerPublicKey)
            sessions[session.topic] = session
        }
        LocalRelay.subscribe(session.topic, clientId, ::onSessionMessage)
        // responderPublicKey is random bytes with no private key behind it, because this stub does
        // no key agreement. The WalletConnect client sends its real public key here so that the
        // dapp can derive the session key.
        LocalRelay.publish(
            session.pairingTopic, clientId, Wire.result(
                pending.requestId, JSONObject()
                    .put("responderPublicKey", Wire.randomHex(32))
                    .put("sessionTopic", session.topic)
                    .put("expiry", session.expiry)
                    .put("namespaces", Wire.sessionNamespacesToJson(session.namespaces))
                    .put("metadata", Wire.metaToJson(meta))
            )
        )
        LocalRelay.post { onSuccess(params) }
    }

    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit = {},
    ) = call(onError) {
        requireInitialized()
        val pending = synchronized(this) { proposals.remove(params.proposerPublicKey) }
            ?: throw IllegalStateException("No session proposal for proposer ${params.proposerPublicKey}")
        LocalRelay.publish(
            pending.proposal.pairingTopic, clientId,
            Wire.error(pending.requestId, USER_REJECTED, params.reason)
        )
        LocalRelay.post { onSuccess(params) }
    }

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit = {},
    ) = call(onError) {
        requireInitialized()
        val response = params.jsonRpcResponse
        synchronized(this) {
            check(params.sessionTopic in sessions) { "No session for topic ${params.sessionTopic}" }
            check(pendingRequests[params.sessionTopic]?.remove(response.id) == true) {
                "No pending request ${response.id} on topic ${params.sessionTopic}"
            }
        }
        val message = when (response) {
            is Wallet.Model.JsonRpcResponse.JsonRpcResult -> Wire.result(response.id, response.result)
            is Wallet.Model.JsonRpcResponse.JsonRpcError -> Wire.error(response.id, response.code, response.message)
        }
        LocalRelay.publish(params.sessionTopic, clientId, message)
        LocalRelay.post { onSuccess(params) }
    }

    fun disconnectSession(
        params: Wallet.Params.SessionDisconnect,
        onSuccess: (Wallet.Params.SessionDisconnect) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit = {},
    ) = call(onError) {
        requireInitialized()
        synchronized(this) {
            check(params.sessionTopic in sessions) { "No session for topic ${params.sessionTopic}" }
        }
        LocalRelay.publish(
            params.sessionTopic, clientId, Wire.request(
                Wire.nextId(), Wire.DELETE,
                JSONObject().put("code", USER_DISCONNECTED).put("message", params.reason)
            )
        )
        endSession(params.sessionTopic)
        LocalRelay.post { onSuccess(params) }
    }

    // --- relay side ---

    private const val USER_REJECTED = 5000
    private const val USER_DISCONNECTED = 6000
    private const val SESSION_EXPIRED = 6100

    private fun onPairingMessage(topic: String, message: String) {
        // Relay messages are parsed directly as JSON text. The WalletConnect client first decrypts
        // each message envelope with the topic's symmetric key.
        val json = JSONObject(message)
        if (json.optString("method") != Wire.PROPOSE) return
        val params = json.getJSONObject("params")
        val proposer = params.getJSONObject("proposer")
        val meta = Wire.metaFromJson(proposer.optJSONObject("metadata"))
        val proposal = Wallet.Model.SessionProposal(
            pairingTopic = topic,
            name = meta?.name.orEmpty(),
            description = meta?.description.orEmpty(),
            url = meta?.url.orEmpty(),
            icons = meta?.icons.orEmpty().mapNotNull { runCatching { URI(it) }.getOrNull() },
            redirect = meta?.redirect.orEmpty(),
            requiredNamespaces = Wire.proposalNamespacesFromJson(params.optJSONObject("requiredNamespaces")),
            optionalNamespaces = Wire.proposalNamespacesFromJson(params.optJSONObject("optionalNamespaces")),
            proposerPublicKey = proposer.getString("publicKey"),
        )
        synchronized(this) {
            proposals[proposal.proposerPublicKey] = PendingProposal(proposal, json.getLong("id"))
        }
        delegate?.onSessionProposal(proposal)
    }

    private fun onSessionMessage(topic: String, message: String) {
        val json = JSONObject(message)
        val session = synchronized(this) { sessions[topic] } ?: return
        when (json.optString("method")) {
            Wire.REQUEST -> {
                val id = json.getLong("id")
                if (session.expiry <= nowSeconds()) {
                    LocalRelay.publish(topic, clientId, Wire.error(id, SESSION_EXPIRED, "Session expired"))
                    endSession(topic)
                    return
                }
                val params = json.getJSONObject("params")
                val request = params.getJSONObject("request")
                synchronized(this) { pendingRequests.getOrPut(topic) { HashSet() }.add(id) }
                delegate?.onSessionRequest(
                    Wallet.Model.SessionRequest(
                        topic = topic,
                        chainId = if (params.has("chainId")) params.getString("chainId") else null,
                        peerMetaData = session.metaData,
                        request = Wallet.Model.SessionRequest.JSONRPCRequest(
                            id = id,
                            method = request.getString("method"),
                            params = request.optString("params", "[]"),
                        ),
                    )
                )
            }

            Wire.DELETE -> {
                endSession(topic)
                val reason = json.optJSONObject("params")?.optString("message").orEmpty()
                delegate?.onSessionDelete(Wallet.Model.SessionDelete(topic, reason))
            }
        }
    }

    // --- helpers ---

    private class Wanted(val chains: MutableSet<String>, val methods: MutableSet<String>, val events: MutableSet<String>)

    /** Groups namespaces by name; a key such as "eip155:1" counts as that chain of "eip155". */
    private fun group(map: Map<String, Wallet.Model.Namespace.Proposal>): Map<String, Wanted> {
        val out = LinkedHashMap<String, Wanted>()
        for ((key, ns) in map) {
            val w = out.getOrPut(key.substringBefore(':')) { Wanted(LinkedHashSet(), LinkedHashSet(), LinkedHashSet()) }
            if (':' in key) w.chains.add(key)
            ns.chains?.let { w.chains.addAll(it) }
            w.methods.addAll(ns.methods)
            w.events.addAll(ns.events)
        }
        return out
    }

    private fun chainsOf(key: String, ns: Wallet.Model.Namespace.Session): List<String> =
        ns.chains ?: if (':' in key) listOf(key) else ns.accounts.map { it.substringBeforeLast(':') }

    private fun checkRequired(
        required: Map<String, Wallet.Model.Namespace.Proposal>,
        approved: Map<String, Wallet.Model.Namespace.Session>,
    ) {
        val have = LinkedHashMap<String, Wanted>()
        val accountChains = HashSet<String>()
        for ((key, ns) in approved) {
            val w = have.getOrPut(key.substringBefore(':')) { Wanted(LinkedHashSet(), LinkedHashSet(), LinkedHashSet()) }
            w.chains.addAll(chainsOf(key, ns))
            w.methods.addAll(ns.methods)
            w.events.addAll(ns.events)
            ns.accounts.forEach { accountChains.add(it.substringBeforeLast(':')) }
        }
        for ((ns, want) in group(required)) {
            val got = have[ns] ?: throw IllegalArgumentException("Required namespace not supported: $ns")
            (want.chains - got.chains).let { require(it.isEmpty()) { "Required chains not supported: $it" } }
            (want.methods - got.methods).let { require(it.isEmpty()) { "Required methods not supported: $it" } }
            (want.events - got.events).let { require(it.isEmpty()) { "Required events not supported: $it" } }
            (want.chains - accountChains).let { require(it.isEmpty()) { "No accounts for required chains: $it" } }
        }
    }

    private fun endSession(topic: String) {
        synchronized(this) {
            sessions.remove(topic)
            pendingRequests.remove(topic)
        }
        LocalRelay.unsubscribe(topic, clientId)
    }

    private fun requireInitialized(): Core.Model.AppMetaData =
        synchronized(this) { metaData } ?: throw IllegalStateException("WalletKit is not initialized")

    private inline fun call(noinline onError: (Wallet.Model.Error) -> Unit, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LocalRelay.post { onError(Wallet.Model.Error(e)) }
        }
    }

    private fun nowSeconds() = System.currentTimeMillis() / 1000
}
