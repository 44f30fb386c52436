// Stand-in for the unserved Reown WalletKit library: the plain-JSON message format spoken over
// LocalRelay by WalletKit and LocalDapp, and the pairing URI.
package com.reown.walletkit.client.relay

import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong

/**
 * Builds and reads the JSON-RPC text and the wc: pairing URI that LocalRelay carries between
 * WalletKit and LocalDapp. The symKey is only generated, checked by parse to be 64 hex digits, and
 * lowercased; nothing here encrypts with it, whereas the WalletConnect protocol encrypts relay
 * messages with that key. These payloads therefore travel as readable JSON.
 */
object Wire {
    const val PROPOSE = "wc_sessionPropose"
    const val REQUEST = "wc_sessionRequest"
    const val DELETE = "wc_sessionDelete"

    private val random = SecureRandom()
    private val lastId = AtomicLong()

    fun randomHex(bytes: Int = 32): String =
        ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** JSON-RPC ids: unique and increasing within the process. */
    fun nextId(): Long {
        val now = System.currentTimeMillis() * 1000
        return lastId.updateAndGet { if (it < now) now else it + 1 }
    }

    data class PairingUri(val topic: String, val relayProtocol: String, val symKey: String, val expiry: Long?) {
        override fun toString(): String =
            "wc:$topic@2?relay-protocol=$relayProtocol&symKey=$symKey" + (expiry?.let { "&expiryTimestamp=$it" } ?: "")

        companion object {
            private val HEX64 = Regex("[0-9a-fA-F]{64}")

            /** Parses wc:<topic>@2?relay-protocol=irn&symKey=<hex>[&expiryTimestamp=<s>]. */
            fun parse(uri: String): PairingUri {
                val text = uri.trim()
                require(text.startsWith("wc:")) { "Pairing URI must start with wc: $uri" }
                val body = text.removePrefix("wc:").removePrefix("//")
                val at = body.indexOf('@')
                val q = body.indexOf('?')
                require(at > 0 && q > at) { "Malformed pairing URI: $uri" }
                val topic = body.substring(0, at)
                val version = body.substring(at + 1, q)
                require(version == "2") { "Unsupported pairing URI version: $version" }
                val query = body.substring(q + 1).split('&').filter { it.isNotEmpty() }.associate {
                    val eq = it.indexOf('=')
                    if (eq < 0) it to "" else it.substring(0, eq) to java.net.URLDecoder.decode(it.substring(eq + 1), "UTF-8")
                }
                val relay = query["relay-protocol"]
                require(!relay.isNullOrEmpty()) { "Pairing URI lacks relay-protocol: $uri" }
                val symKey = query["symKey"]
                require(symKey != null && HEX64.matches(symKey)) { "Pairing URI lacks a valid symKey: $uri" }
                val expiry = query["expiryTimestamp"]?.let {
                    requireNotNull(it.toLongOrNull()) { "Bad expiryTimestamp in pairing URI: $uri" }
                }
                return PairingUri(topic, relay, symKey.lowercase(), expiry)
            }
        }
    }

    fun metaToJson(m: Core.Model.AppMetaData): JSONObject = JSONObject()
        .put("name", m.name).put("description", m.description).put("url", m.url)
        .put("icons", JSONArray(m.icons)).apply { m.redirect?.let { put("redirect", it) } }

    fun metaFromJson(o: JSONObject?): Core.Model.AppMetaData? = o?.let {
        Core.Model.AppMetaData(
            name = it.optString("name"),
            description = it.optString("description"),
            url = it.optString("url"),
            icons = strings(it.optJSONArray("icons")) ?: emptyList(),
            redirect = if (it.has("redirect")) it.optString("redirect") else null,
        )
    }

    fun proposalNamespacesToJson(map: Map<String, Wallet.Model.Namespace.Proposal>): JSONObject =
        JSONObject().apply {
            map.forEach { (k, ns) ->
                put(k, JSONObject().apply {
                    ns.chains?.let { put("chains", JSONArray(it)) }
                    put("methods", JSONArray(ns.methods))
                    put("events", JSONArray(ns.events))
                })
            }
        }

    fun proposalNamespacesFromJson(o: JSONObject?): Map<String, Wallet.Model.Namespace.Proposal> =
        o?.keys()?.asSequence()?.associateWith { k ->
            val ns = o.getJSONObject(k)
            Wallet.Model.Namespace.Proposal(
                chains = strings(ns.optJSONArray("chains")),
                methods = strings(ns.optJSONArray("methods")) ?: emptyList(),
                events = strings(ns.optJSONArray("events")) ?: emptyList(),
            )
        } ?: emptyMap()

    fun sessionNamespacesToJson(map: Map<String, Wallet.Model.Namespace.Session>): JSONObject =
        JSONObject().apply {
            map.forEach { (k, ns) ->
                put(k, JSONObject().apply {
                    ns.chains?.let { put("chains", JSONArray(it)) }
                    put("accounts", JSONArray(ns.accounts))
                    put("methods", JSONArray(ns.methods))
                    put("events", JSONArray(ns.events))
                })
            }
        }

    fun sessionNamespacesFromJson(o: JSONObject?): Map<String, Wallet.Model.Namespace.Session> =
        o?.keys()?.asSequence()?.associateWith { k ->
            val ns = o.getJSONObject(k)
            Wallet.Model.Namespace.Session(
                chains = strings(ns.optJSONArray("chains")),
                accounts = strings(ns.optJSONArray("accounts")) ?: emptyList(),
                methods = strings(ns.optJSONArray("methods")) ?: emptyList(),
                events = strings(ns.optJSONArray("events")) ?: emptyList(),
            )
        } ?: emptyMap()

    fun request(id: Long, method: String, params: JSONObject): String =
        JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", method).put("params", params).toString()

    fun result(id: Long, result: Any): String =
        JSONObject().put("id", id).put("jsonrpc", "2.0").put("result", result).toString()

    fun error(id: Long, code: Int, message: String): String =
        JSONObject().put("id", id).put("jsonrpc", "2.0")
            .put("error", JSONObject().put("code", code).put("message", message)).toString()

    private fun strings(a: JSONArray?): List<String>? =
        a?.let { arr -> List(arr.length()) { arr.getString(it) } }
}
