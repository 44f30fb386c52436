/*
 * MessageEvent subtype carrying a Wallet; two instances are equal when their wallets are equal.
 */
package com.zennerio.model.event

import com.zennerio.model.db.Wallet

data class RefreshWalletEvent(var wallet: Wallet) : MessageEvent()
