/*
 * Builds the list of swappable tokens for a chain or a search term and emits it once. Local tokens
 * are grouped by chain and contract, and their balances are summed. Candidates come from the
 * search API when keywords is non-empty. Otherwise they come from the stored swap config, or from
 * the config API when that is empty. Each candidate is given its matching local balance and
 * accounts, and the list is then sorted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainSwapTokenListFlow(private val keywords: String, private val chainId: String) :
    suspend (FlowCollector<List<SwapTokenModel>>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<List<SwapTokenModel>>) {
        // Any exception, including a null database or DAO, is logged and rethrown, so the
        // collector's catch reports it as an Error instead of an empty list.
        val swapTokenModelList = try {
            // Tokens sharing chain id and contract address collapse into one TokenSum that keeps
            // the first token's fields; for example, balances 3 and 5 give a totalBalance of 8.
            val chainIdList = AppDatabase.getDb()?.mTokenDao()!!
                .getTokensByWalletId().groupBy { token ->
                    Pair(token.chainId, token.contractAddress)
                }.map { entry ->
                    val tokenList = entry.value
                    val balance =
                        tokenList.fold(BigInteger.valueOf(0)) { acc, token ->
                            acc.add(token.balance)
                        }
                    TokenSum(
                        totalBalance = balance, token = tokenList.first()
                    )
                }

            val configList = WalletConfigHelper.obtainSwapConfigList()

            val newList = if (keywords.isNotEmpty()) {
                // search results are used as returned, without chain filtering
                val chainIndex = WalletConfigHelper.obtainChainInfoByChainId(chainId)?.chainIndex ?: -1
                ApiService.obtainSwapSearchTokenList(chainIndex, keywords).list
            } else {
                // The config API is called only when the stored config list is empty.
                val sourceList = configList.ifEmpty { ApiService.obtainSwapConfigList().list }
                // A chainId of "-1" keeps only is_all entries. Any other id keeps non-is_all
                // entries whose chain_id equals it exactly, with case counted, unlike the
                // case-insensitive match below.
                if (chainId == "-1") sourceList.filter { swapTokenModel -> swapTokenModel.is_all }
                else sourceList.filter { swapTokenModel ->
                    !swapTokenModel.is_all && swapTokenModel.chain_id == chainId
                }
            }

            // Candidates are matched to local tokens ignoring case in chain id and address. The
            // result is sorted by balance, highest first, then by numeric market_cap_rank, highest
            // first, with non-numeric ranks counted as 0, then by address ascending.
            newList.map { swapTokenModel ->
                val tokenSum = chainIdList.find { token ->
                    swapTokenModel.chain_id.equals(
                        token.token.chainId,
                        true
                    ) && swapTokenModel.address.equals(
                        token.token.contractAddress,
                        true
                    )
                }
                val totalBalance = tokenSum?.totalBalance ?: BigInteger.ZERO
                // Candidates are changed in place; a token with no local match gets a balance of
                // zero.
                swapTokenModel.totalBalance = totalBalance

                if (tokenSum != null) {
                    val accountList = AppDatabase.getDb()!!
                        .mAccountDao()
                        .obtainAccountListByChainIdAndContractAddress(
                            tokenSum.token.chainId,
                            tokenSum.token.contractAddress.orEmpty()
                        )
                    swapTokenModel.accounts = accountList
                } else {
                    // With no local match, accounts are looked up by chain with an empty contract
                    // address, and each balance is set to zero.
                    val list = AppDatabase.getDb()!!
                        .mAccountDao()
                        .obtainAccountListByChainIdAndContractAddress(
                            swapTokenModel.chain_id,
                            ""
                        )?.map { accountSum ->
                            accountSum.balance = BigInteger.ZERO
                            accountSum
                        }
                    swapTokenModel.accounts = list
                }
                swapTokenModel
            }.sortedWith(
                compareByDescending<SwapTokenModel> { it.totalBalance }
                    .thenByDescending { it.market_cap_rank.toLongOrNull() ?: 0 }
                    .thenBy { it.address }
            )
        } catch (e: Exception) {
            Timber.d("obtainSwapTokenList---------" + e.message)
            throw e
        }
        p1.emit(swapTokenModelList)
    }

}
