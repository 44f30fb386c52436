/*
 * init sets up WalletKit and makes this object its delegate, so it has to run before any callback
 * can arrive. Each callback then launches an emit on a background scope, and a proposal is also
 * stored with its arrival time.
 */
package com.zennerio.wallet.wc

import android.app.Application
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import com.zennerio.wallet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sets up WalletKit for the app and turns its delegate callbacks into one flow of wallet events
 * (proposals, requests, deletions), which WalletConnectViewModel hands on to WcInteractionCenter.
 */
object WalletConnectManager : WalletKit.WalletDelegate {

    /**
     * launch returns at once, so callbacks never wait for collectors, and SupervisorJob keeps one
     * failed emit from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * There is no replay or buffer, so an event emitted while nobody collects is lost; otherwise
     * each emit suspends until every collector has taken it.
     */
    private val _walletEvents = MutableSharedFlow<Wallet.Model>()
    val walletEvents: SharedFlow<Wallet.Model> = _walletEvents.asSharedFlow()

    /**
     * The proposal being answered and when it arrived; cleared once it is approved or rejected.
     */
    var sessionProposalEvent: Pair<Wallet.Model.SessionProposal, Long>? = null

    fun init(application: Application) {
        val metaData = Core.Model.AppMetaData(
            name = application.getString(R.string.app_name),
            description = application.getString(R.string.app_name),
            url = "",
            icons = emptyList(),
            redirect = null
        )
        // An init error is only logged, and the delegate is set regardless.
        WalletKit.initialize(Wallet.Params.Init(metaData), onError = { error ->
            Timber.e(error.throwable)
        })
        WalletKit.setWalletDelegate(this)
    }

    override fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal) {
        // This is stored before the emit is launched, so a collector handling this proposal can
        // read it here; a newer proposal replaces it.
        sessionProposalEvent = Pair(sessionProposal, System.currentTimeMillis())
        scope.launch { _walletEvents.emit(sessionProposal) }
    }

    override fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest) {
        scope.launch { _walletEvents.emit(sessionRequest) }
    }

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        scope.launch { _walletEvents.emit(sessionDelete) }
    }

    override fun onError(error: Wallet.Model.Error) {
        Timber.e(error.throwable)
        scope.launch { _walletEvents.emit(error) }
    }
}
