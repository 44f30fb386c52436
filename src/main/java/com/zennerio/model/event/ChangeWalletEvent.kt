/*
 * MessageEvent subtype that carries a Wallet and gets data-class equality from it.
 */
package com.zennerio.model.event

import com.zennerio.model.db.Wallet

data class ChangeWalletEvent(var wallet: Wallet) : MessageEvent() {

}
