/*
 * Connects the app's UI to the WalletKit WalletConnect client. It pairs with a URI, approves or
 * rejects the pending proposal stored in WalletConnectManager.sessionProposalEvent, answers dapp
 * session requests with a result or a JSON-RPC error, and starts the transaction, session-list and
 * disconnect work. Results reach observers through shared flows (text events, load state,
 * transaction result) and LiveData (active sessions, disconnect result). WalletKit callbacks are
 * not suspending, so each emission from them is launched in the class's own main-thread scope.
 * Approve and reject expect sessionProposalEvent to be set first, and both clear it when WalletKit
 * answers or an exception is caught.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.wallet.wc.WalletConnectManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import timber.log.Timber

class WalletConnectViewModel : BaseViewModel() {

    /**
     * User-facing messages. This flow has no replay or buffer, so a message emitted while nothing
     * collects is dropped rather than queued.
     */
    internal val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Refers to the flow owned by the WalletConnectManager object, so every instance of this
     * ViewModel observes the same stream.
     */
    val walletEvents = WalletConnectManager.walletEvents

    internal val _wcLoadState = MutableSharedFlow<AppConstants.LoadingStatus>()
    val wcLoadState = _wcLoadState.asSharedFlow()

    internal val _wcTransactionResult = MutableSharedFlow<ResultResponse<TransactionResultModel>>()
    var wcTransactionResult = _wcTransactionResult.asSharedFlow()

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others.
     * Dispatchers.Main runs each emission launched from a WalletKit callback on the main thread.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal val _activeSessionsList =
        MutableLiveData<ResultResponse<List<Wallet.Model.Session>>>()
    /**
     * Refers to the same LiveData object as _activeSessionsList. Because this is a var,
     * reassigning it would detach observers from the values posted to the private field.
     */
    var activeSessionsList: MutableLiveData<ResultResponse<List<Wallet.Model.Session>>> =
        _activeSessionsList

    internal val _disconnectEvent = MutableLiveData<ResultResponse<String>>()
    var disconnectEvent: MutableLiveData<ResultResponse<String>> = _disconnectEvent

    /**
     * Emits LOADING in a separate coroutine before calling WalletKit.pair. Success and failure are
     * each handled in another coroutine launched on scope.
     */
    fun pair(pairingUri: String) {

        scope.launch {
            _wcLoadState.emit(AppConstants.LoadingStatus.LOADING)
        }

        val pairings = Wallet.Params.Pair(uri = pairingUri)
        WalletKit.pair(
            pair = pairings,
            onSuccess = {
                scope.launch {
                    WalletConnectViewModelPairSuccess(this@WalletConnectViewModel)()
                }
                Timber.d("wallet connect pari success:::")
            },
            onError = { error ->
                scope.launch {
                    emitPairFailure(error)
                }
                Timber.d("wallet connect pari failure:::${error.throwable.message}")
            }
        )
    }

    fun approveSession(ownerAddress: String, chainId: String, accountIndex: Int) {
        // Finds the proposal in WalletKit's pending list whose proposer key equals the key of the
        // stored event. If the stored event is null, the compared key is null, no proposal with a
        // key matches, and the expired message below is sent.
        val proposalEvent: Wallet.Model.SessionProposal? = WalletKit.getSessionProposals().find { proposal ->
            proposal.proposerPublicKey == WalletConnectManager.sessionProposalEvent?.first?.proposerPublicKey
        }
        proposalEvent?.let { proposalEvent1 ->
            try {
                val db = AppDatabase.db
                // If the database is not initialised, the !! throws. The catch below then clears
                // the stored proposal and emits the exception message.
                val allChains = db!!.mWalletChainDao().getChainList()
                val requiredChains =
                    proposalEvent1.requiredNamespaces["eip155"]?.chains ?: emptyList()
                val optionalChains =
                    proposalEvent1.optionalNamespaces["eip155"]?.chains ?: emptyList()

                // Merges required and optional EVM chains and drops duplicates. For example,
                // required ["eip155:1"] plus optional ["eip155:1","eip155:137"] gives
                // ["eip155:1","eip155:137"].
                val requestedChains = (requiredChains + optionalChains).distinct()
                var currentSessionNamespaces: Map<String, Wallet.Model.Namespace.Session> = mapOf()
                // If any eip155 chain is requested, an EVM namespace is built. Otherwise the
                // Solana branch runs, even when the proposal names no Solana chain.
                if (requestedChains.isNotEmpty()) {
                    // Keeps only stored chains whose chainId equals a requested id after the
                    // "eip155:" prefix is removed, so chains the database lacks are left out of
                    // the session.
                    val supportedAllChains =
                        allChains.filter {
                            requestedChains.map { it.removePrefix("eip155:") }
                                .contains(it.chainId)
                        }
                    // Sorting by a Boolean descending puts true first, and the stable sort keeps
                    // the rest in database order. With chainId "137" and supported
                    // ["1","137","56"], the result is ["137","1","56"].
                    val prioritizedChainIds =
                        supportedAllChains.map { it.chainId }
                            .sortedByDescending { it == chainId }

                    // Takes the accounts at this account index on the supported chains. The
                    // account matching both the selected chain and ownerAddress is moved to the
                    // front.
                    val allAccounts = AppDatabase.db!!.mAccountDao()
                        .getAccountByAccountIndex(accountIndex)
                        .filter { prioritizedChainIds.contains(it.chainId) }.sortedByDescending {
                            it.chainId == chainId && it.ownerAddress == ownerAddress
                        }
                    val eip155Chains = prioritizedChainIds.map { chainId ->
                        "eip155:$chainId"
                    }
                    val eip155Methods =
                        listOf(
                            "personal_sign",
                            "eth_sendTransaction",
                            "eth_signTransaction",
                            "eth_signTypedData_v4"
                        )
                    val eip155Events = listOf("chainChanged", "accountsChanged")
                    // Builds account ids in the form chain:reference:address. For example, chain
                    // 137 and address 0xabc give "eip155:137:0xabc".
                    val accounts = allAccounts.map { account ->
                        "eip155:${account.chainId}:${account.ownerAddress}"
                    }

                    currentSessionNamespaces = mapOf(
                        "eip155" to Wallet.Model.Namespace.Session(
                            chains = eip155Chains,
                            accounts = accounts,
                            methods = eip155Methods,
                            events = eip155Events,
                        )
                    )
                } else {

                    // Takes the first Solana chain from the required namespace, then from the
                    // optional one. If neither lists a chain, it falls back to an empty string.
                    val solanaChainId =
                        proposalEvent1.requiredNamespaces["solana"]?.chains?.firstOrNull()
                            ?: proposalEvent1.optionalNamespaces["solana"]?.chains?.firstOrNull()
                            ?: ""
                    val solanaChains =
                        listOf(solanaChainId)

                    val solanaMethods = listOf(
                        "solana_signMessage",
                        "solana_signTransaction",
                        "solana_requestAccounts",
                    )

                    val solanaEvents = listOf("chainChanged", "accountsChanged")

                    // Only the ownerAddress argument is used here. Unlike the EVM branch, there is
                    // no database lookup for the account list.
                    val accounts = listOf("$solanaChainId:${ownerAddress}")

                    currentSessionNamespaces = mapOf(
                        "solana" to Wallet.Model.Namespace.Session(
                            chains = solanaChains,
                            accounts = accounts,
                            methods = solanaMethods,
                            events = solanaEvents,
                        )
                    )

                }
                Timber.d("approveSession namespaces:::${currentSessionNamespaces}")
                // Combines the proposal with the namespaces built above. Any exception thrown
                // while building or approving is handled by the catch below.
                val approvedNamespaces =
                    WalletKit.generateApprovedNamespaces(
                        sessionProposal = proposalEvent1,
                        supportedNamespaces = currentSessionNamespaces
                    )


                val approve =
                    Wallet.Params.SessionApprove(proposalEvent1.proposerPublicKey, approvedNamespaces)
                // Both callbacks clear the stored proposal, so a later approve or reject call
                // finds no match. Follow-up emissions are launched on scope because the callbacks
                // cannot suspend.
                WalletKit.approveSession(
                    approve,
                    onSuccess = {
                        WalletConnectManager.sessionProposalEvent = null
                        scope.launch {
                            approveSessionEvents(proposalEvent1)
                        }
                        Timber.d("approveSession success:::")
                    },
                    onError = { error ->
                        WalletConnectManager.sessionProposalEvent = null
                        scope.launch {
                            approveSessionErrorEvents(error)
                        }
                        Timber.d("approveSession failure:::")
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                WalletConnectManager.sessionProposalEvent = null
                scope.launch {
                    _events.emit(e.msg())
                }

            }
        } ?: scope.launch {
            // This runs only when no matching proposal exists. The let block always yields a
            // non-null value (Unit from the WalletKit call or a Job from the catch), so it never
            // falls through to this branch.
            _events.emit("Cannot approve session proposal, it has expired. Please try again.")
        }
    }

    /**
     * Uses the same proposal lookup as approveSession. On success, only the stored proposal is
     * cleared and nothing is emitted.
     */
    fun rejectSession() {
        val proposalEvent: Wallet.Model.SessionProposal? = WalletKit.getSessionProposals().find { proposal ->
            proposal.proposerPublicKey == WalletConnectManager.sessionProposalEvent?.first?.proposerPublicKey
        }
        proposalEvent?.let { proposalEvent1 ->
            try {

                // This reason text is what the dapp receives with the rejection.
                val reject = Wallet.Params.SessionReject(proposalEvent1.proposerPublicKey, "User Rejection")
                WalletKit.rejectSession(
                    reject,
                    onSuccess = {
                        WalletConnectManager.sessionProposalEvent = null
                        Timber.d("approveSession success:::")
                    },
                    onError = { error ->
                        WalletConnectManager.sessionProposalEvent = null
                        scope.launch {
                            emitRejectSessionFailure(error)
                        }
                        Timber.d("approveSession failure:::")
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                WalletConnectManager.sessionProposalEvent = null
                scope.launch {
                    _events.emit(e.msg())
                }
            }
        } ?: scope.launch {
            _events.emit("Cannot reject session proposal, it has expired. Please try again.")
        }
    }

    /**
     * Sends exactly one response for the request. A non-empty error produces a JSON-RPC error;
     * otherwise result is wrapped according to chain and method.
     */
    fun respondSessionRequest(
        result: String,
        sessionRequest: Wallet.Model.SessionRequest,
        error: String? = "",
        pubkey: String? = ""
    ) {

        fun sendJsonRpcError() {
            // Uses error code -32000 for every failure, with the caller's error text as the
            // message.
            val response = Wallet.Model.JsonRpcResponse.JsonRpcError(
                id = sessionRequest.request.id,
                code = -32000,
                message = error.orEmpty()
            )
            val result = Wallet.Params.SessionRequestResponse(sessionRequest.topic, response)
            WalletKit.respondSessionRequest(
                result,
                onSuccess = {
                    Timber.d("respondSessionRequest success:::")
                },
                onError = { error ->
                    Timber.d("respondSessionRequest failure:::")
                    scope.launch {
                        emitRespondSessionFailure(error)
                    }
                }
            )
        }

        try {


            if (!error.isNullOrEmpty()) {
                sendJsonRpcError()
            } else {
                // A null chainId makes the !! throw. The catch then emits a message and no
                // response is sent to the dapp.
                val response = if (sessionRequest.chainId!!.startsWith("solana")) {
                    // For solana_signMessage, the public key is read from the "pubkey" field of
                    // the request params. optString gives an empty string when that field is
                    // absent, and params that are not a JSON object throw into the catch.
                    if (sessionRequest.request.method == "solana_signMessage") {
                        val resultModel = mapOf(
                            "signature" to result,
                            "publicKey" to JSONObject(sessionRequest.request.params).optString("pubkey")
                        )

                        Wallet.Model.JsonRpcResponse.JsonRpcResult(
                            sessionRequest.request.id,
                            result = Gson().toJson(resultModel)
                        )

                    } else if (sessionRequest.request.method == "solana_signTransaction") {
                        // Result for signTransaction: signature and public key
                        val resultModel = mapOf(
                            "signature" to result,
                            "publicKey" to pubkey
                        )


                        // For solana_signTransaction, the pubkey argument is used instead of the
                        // request params. The signature and key map is sent as a JSON string.
                        Wallet.Model.JsonRpcResponse.JsonRpcResult(
                            sessionRequest.request.id,
                            result = Gson().toJson(resultModel)
                        )
                    } else {
                        // Any other Solana method returns result unchanged.
                        Wallet.Model.JsonRpcResponse.JsonRpcResult(
                            sessionRequest.request.id,
                            result = result
                        )
                    }
                } else {
                    // For non-Solana chains, the raw result string is sent as is.
                    Wallet.Model.JsonRpcResponse.JsonRpcResult(sessionRequest.request.id, result)
                }

                val result = Wallet.Params.SessionRequestResponse(sessionRequest.topic, response)

                WalletKit.respondSessionRequest(
                    result,
                    onSuccess = {
                        Timber.d("respondSessionRequest success:::")
                    },
                    onError = { error ->
                        Timber.d("respondSessionRequest failure:::")
                        scope.launch {
                            emitRespondSessionFailure(error)
                        }
                    }
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            scope.launch {
                _events.emit(e.msg())
            }
        }

    }

    fun sendDappTransaction(
        dappParamsModel: DappParamsModel,
        account: Account,
        privateKey: String
    ) {
        // Runs in viewModelScope, so the flow is cancelled when the ViewModel is cleared. The
        // model and account are each passed twice, as the constructor requires.
        viewModelScope.launch {
            DappTransactionFlow(
                true,
                account,
                privateKey,
                dappParamsModel,
                this@WalletConnectViewModel,
                dappParamsModel,
                account
            ).run()
        }
    }

    internal fun reportInternalTxn(chainIndex: Int, txHash: String) {

        viewModelScope.launch {
            // Hands the hash and chain index to reportInternalTxnCollector inside viewModelScope.
            reportInternalTxnCollector(false, txHash, chainIndex)
        }
    }

    fun obtainListOfActiveSessions() {

        viewModelScope.launch {
            WalletConnectViewModelObtainListOfActiveSessionsFlow(
                false,
                this@WalletConnectViewModel
            )()
        }
    }

    /**
     * Suspends until WalletKit reports the disconnect. Resuming the continuation is left to the
     * two callback classes, which receive it. Cancelling the caller does not stop the WalletKit
     * request.
     */
    suspend fun disconnectDappSuspend(topic: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val params = Wallet.Params.SessionDisconnect(topic)
            WalletKit.disconnectSession(
                params,
                onSuccess = {
                    DisconnectDappSuccessCallback(continuation)(it)
                },
                onError = { error ->
                    DisconnectDappErrorCallback(continuation)(error)
                }
            )
        }
    }

    fun disconnectSingleDapp(topic: String) {

        // Runs the single-topic disconnect flow with this ViewModel in viewModelScope.
        viewModelScope.launch {
            WalletConnectViewModelDisconnectSingleDappFlow(
                false,
                this@WalletConnectViewModel,
                topic
            )()
        }
    }

    fun disconnectAllDapp() {
        // Launches the disconnect-all collector in viewModelScope.
        viewModelScope.launch {
            collectDisconnectAllDapp(false)
        }
    }
}
