/*
 * Reads bundled text files whole into strings: the web3 provider script from raw resources and
 * three JSON files from assets, all through BaseApp's context. Each call reads the file again.
 */
package com.zennerio.core.helper

import com.zennerio.core.R
import com.zennerio.core.base.BaseApp

object ResourceHelper {

    fun loadProviderJs(): String {
        return BaseApp.mContext.resources.openRawResource(R.raw.web3_provider).bufferedReader().use { it.readText() }
    }

    fun loadChainJson(): String {
        return BaseApp.mContext.assets.open("supportChain.json").bufferedReader().use { it.readText() }
    }

    fun loadCurrencyJson(): String {
        return BaseApp.mContext.assets.open("currency.json").bufferedReader().use { it.readText() }
    }

    fun loadRpcJson(): String {
        return BaseApp.mContext.assets.open("rpc.json").bufferedReader().use { it.readText() }
    }
}
