/*
 * Predicate that is true when a token's address-and-chain key is in the given set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TokenModel

/**
 * 代币键过滤器 - 检查代币是否在过滤集合中
 */
class TokenListKeyFilter(private val tokenKeySet: Set<String>) : (TokenModel) -> Boolean {
    override fun invoke(token: TokenModel): Boolean {
        // Example: address "0xAbC" on chain 1 gives "0xabc_1", so keys in the set must be
        // lowercased; a null address throws.
        val tokenKey = "${token.address!!.lowercase()}_${token.chain_index}"
        return tokenKeySet.contains(tokenKey)
    }
}
