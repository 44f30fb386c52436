/*
 * Keeps one Web3j client per RPC URL, built on first request; computeIfAbsent makes concurrent
 * callers share it.
 */
package com.zennerio.core.helper

import java.util.concurrent.ConcurrentHashMap
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService

object Web3jHelper {
    private val cache = ConcurrentHashMap<String, Web3j>()

    fun getWeb3j(url: String): Web3j {
        return cache.computeIfAbsent(url) {
            Web3j.build(HttpService(it))
        }
    }
}
