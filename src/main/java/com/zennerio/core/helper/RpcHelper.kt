/*
 * Resolves an RPC URL for a chain id, preferring the user's checked entries from the database and
 * falling back to bundled rpc.json. Before init runs, or for chains with no checked entry, the
 * asset list decides.
 */
package com.zennerio.core.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Rpc

object RpcHelper {

    private val rpcCache = mutableMapOf<String, Rpc>()
    private val fallbackRpcListFromAssets = mutableListOf<Rpc>()

    fun init() {
        // A missing database gives an empty cache, so every lookup goes to the assets.
        val rpcList = AppDatabase.db?.mRpcDao()?.rpcList ?: emptyList()
        rpcCache.clear()
        rpcList
            .filter {
                it.isChecked
            }
            .forEach {
                // When several checked entries share a chain id, the last one in the list wins.
                rpcCache[it.chainId] = it
            }
    }

    fun getRpcUrl(chainId: String): String {
        rpcCache[chainId]?.url?.let {
            return it
        }
        return loadFallbackRpcUrlFromAssets(chainId)
    }

    private fun loadFallbackRpcUrlFromAssets(chainId: String):String {
        if (fallbackRpcListFromAssets.isEmpty()) {
            val json = ResourceHelper.loadRpcJson()
            val rpcList = Gson().fromJson<MutableList<Rpc>>(json, object : TypeToken<MutableList<Rpc>>() {}.type)
            fallbackRpcListFromAssets.addAll(rpcList)
        }
        fallbackRpcListFromAssets.firstOrNull {
            it.chainId == chainId
        }?.url?.let {
            return it
        }
        return ""
    }

}
