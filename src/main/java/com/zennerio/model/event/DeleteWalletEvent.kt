/*
 * MessageEvent subtype that carries just a wallet id string and is compared by value.
 */
package com.zennerio.model.event

data class DeleteWalletEvent(var walletId: String) : MessageEvent()
