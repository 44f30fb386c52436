// Stand-in for the unserved Reown WalletKit library: only the members this project calls,
// written from its call sites. Parameter and model types used with WalletKit.
package com.reown.walletkit.client

import com.reown.android.Core
import java.net.URI

object Wallet {

    sealed class Params {
        /** [metaData] describes this wallet to the dapps it connects to. */
        data class Init(val metaData: Core.Model.AppMetaData) : Params()

        /** A pairing URI: wc:<topic>@2?relay-protocol=irn&symKey=<hex>. */
        data class Pair(val uri: String) : Params()

        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Model.Namespace.Session>,
        ) : Params()

        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params()

        data class SessionRequestResponse(
            val sessionTopic: String,
            val jsonRpcResponse: Model.JsonRpcResponse,
        ) : Params()

        data class SessionDisconnect(
            val sessionTopic: String,
            val reason: String = "User disconnected",
        ) : Params()
    }

    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        sealed class Namespace : Model() {
            /** What a dapp asks for in one namespace (e.g. "eip155"). Chains are CAIP-2 ids. */
            data class Proposal(
                val chains: List<String>? = null,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()

            /** What the wallet grants; accounts are CAIP-10 ids ("eip155:1:0xabc"). */
            data class Session(
                val chains: List<String>? = null,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<URI>,
            val redirect: String,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val optionalNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String,
        ) : Model()

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            /** [params] is the JSON text of the request parameters. */
            data class JSONRPCRequest(val id: Long, val method: String, val params: String) : Model()
        }

        /** [expiry] is in seconds since the epoch. */
        data class Session(
            val pairingTopic: String,
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        /** A session ended by the peer. */
        data class SessionDelete(val topic: String, val reason: String) : Model()

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) :
                JsonRpcResponse()
        }
    }

    object Listeners {
        interface SessionDisconnect {
            fun onSuccess(sessionDisconnect: Params.SessionDisconnect)
            fun onError(error: Model.Error)
        }
    }
}
