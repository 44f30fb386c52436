/*
 * Asks the app's global view model for single balances of accounts funded on the local chains and
 * compares each with an exact integer amount. token() builds a minimal Token that sets only the
 * chain index, chain id, owner and, for the contract token, the contract address. The balance
 * lookups therefore depend on those fields alone. The whole test runs inside runBlocking.
 */
package com.zennerio.wallet

import com.zennerio.model.db.Token
import com.zennerio.wallet.support.AppHarness
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app reads each chain's balances from the servers on loopback (RPC list of assets/rpc.json). */
@RunWith(RobolectricTestRunner::class)
class ChainBalanceTest {

    /**
     * Empty strings and zeros fill every field the lookups are not meant to use; the contract is
     * left empty for every call below except the contract token's.
     */
    private fun token(chainIndex: Int, chainId: String, owner: String, contract: String = "") =
        Token(symbol = "", logoUrl = null, chainIndex = chainIndex, chainId = chainId, accountId = "", walletId = "",
            decimals = 0, ownerAddress = owner, contractAddress = contract, date = 0, visibilityState = 2)

    @Test
    fun balancesOfTheFundedAccounts() = runBlocking {
        AppHarness.startServers()
        val global = WalletApp.getInstance(RuntimeEnvironment.getApplication()).globalViewModel
        val evm = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
        // account 1 of the test mnemonic; account 0 paid for deploying the token
        assertEquals(BigInteger.TEN.pow(22), global.fetchSingleTokenBalance(token(60, "1", "0x70997970C51812dc3A010C7d01b50e0d17dc79C8")))
        // The same chain with a contract set: this is the contract token's balance, expected as
        // 10^12.
        assertEquals(BigInteger.TEN.pow(12), global.fetchSingleTokenBalance(token(60, "1", evm, "0x5FbDB2315678afecb367f032d93F642f64180aa3")))
        assertEquals(BigInteger.TEN.pow(10), global.fetchSingleTokenBalance(token(195, "195", "TWer2Ygk5TEheHp3TPuYeqxmB6SsGZmaL6")))
        assertEquals(BigInteger.TEN.pow(11), global.fetchSingleTokenBalance(token(501, "501", "BtELVjZSaWhMat94P9HyasX3Gvpv6C7WHXJGqWdZbwSQ")))
        // Amounts are compared as raw BigIntegers with no decimal scaling, e.g. 75,000,000 here,
        // even though token() sets decimals to 0.
        assertEquals(BigInteger.valueOf(75_000_000), global.fetchSingleTokenBalance(token(0, "0", "bc1q4qw42stdzjqs59xvlrlxr8526e3nunw7mp73te")))
    }
}
