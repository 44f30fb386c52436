/*
 * Announces an approved session proposal by emitting a success message ending with the proposal
 * name, then posts an approval event.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.string
import com.zennerio.model.event.ApproveSessionEvent
import com.zennerio.wallet.R
import kotlinx.coroutines.delay

suspend fun WalletConnectViewModel.approveSessionEvents(request: Wallet.Model.SessionProposal) {
    _events.emit(string(R.string.wc_session_approved_success) + request.name)
    // Waits one second after the message before posting the event.
    delay(1000)
    eventPost(ApproveSessionEvent())
}
