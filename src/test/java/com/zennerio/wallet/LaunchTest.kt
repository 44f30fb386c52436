package com.zennerio.wallet

import com.zennerio.core.db.AppDatabase
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.ui.entry.WalletEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App start: a fresh install goes from LauncherActivity to the wallet entry screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun freshInstallLandsOnWalletEntryAndLoadsTheRpcList() {
        AppHarness.startServers()
        AppHarness.pointAppAtServers()
        val activity = AppHarness.launch()
        assertTrue(activity is WalletEntryActivity)
        // the entry screen's start-up call v1/app/config fills the RPC table with the loopback servers
        val rpc = AppHarness.waitFor { AppDatabase.db!!.mRpcDao().rpcList.takeIf { it.isNotEmpty() } }
        assertEquals("http://127.0.0.1:8545", rpc.first { it.chainId == "1" }.url.trimEnd('/'))
    }
}
