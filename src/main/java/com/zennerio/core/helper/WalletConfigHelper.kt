/*
 * Keeps wallet settings and cached server data in one MMKV store, along with in-memory copies of
 * the chain list, currency list, coin prices and chart data. initConfigData seeds the Room chain
 * table once from bundled JSON. obtainSupportedChainList then reads that table, sorts it by
 * descending sort, and every chain lookup builds on it. Lists are saved as Gson JSON strings; each
 * setter for a memory-cached list writes both the field and the store, and each obtain method
 * reads the store only while its field is null. Swap token choices are keyed by the stored wallet
 * id, so they follow whichever wallet id was last set.
 */
package com.zennerio.core.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.toHexString
import com.zennerio.core.http.api.ApiUrlConstants
import com.zennerio.core.utils.Sha256
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.repsonse.CoinLineDataModel
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.CurrencyConfigModel
import com.zennerio.model.repsonse.DappTabModel
import com.zennerio.model.repsonse.SolEstimateGasModel
import com.zennerio.model.repsonse.SwapTokenModel
import wallet.core.jni.CoinType

object WalletConfigHelper {
    /**
     * Created on first access, in single-process mode, so the store is not shared between
     * processes.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "My-Encrypt-Key") }
    /**
     * Null means not loaded in this process yet; the obtain methods fill these lazily and the
     * matching set methods replace them.
     */
    private var mSupportedChainList: List<SupportedChain>? = null
    private var mCurrencyConfigList: List<CurrencyConfigModel>? = null
    private var mCoinPriceList: List<CoinPriceModel>? = null
    private var mCoinChartDataList: List<CoinLineDataModel>? = null


    /**
     * Removes the password hash, wallet id, dapp-connect list and update-dialog time; lock time,
     * currency, language and the cached lists stay.
     */
    fun clearCacheData() {
        mmkv.removeValuesForKeys(
            arrayOf("sp_password", "sp_wallet_id",
                "sp_dapp_connect_tips", "sp_last_update_dialog_time")
        )

    }

    /**
     * The keys must be built exactly as in setSwapFromToken and setSwapToToken, as walletId
     * followed by the suffix, or nothing is removed.
     */
    fun clearCacheDataByWalletId(walletId:String) {
        mmkv.removeValuesForKeys(
            arrayOf(walletId + "_sp_swap_from_token", walletId + "_sp_swap_to_token")
        )
    }

    /**
     * Seeds the table only when it is empty, so an existing table is never overwritten by the
     * bundled JSON. Only in that branch is the memory list set; otherwise obtainSupportedChainList
     * loads it on demand. The !! on the dao throws when no database is available.
     */
    fun initConfigData() {
        val db = AppDatabase.getDb()
        val dao = db?.mSupportedChainDao()!!
        if (dao.getChainList().isEmpty()) {
            val chainListJson = ResourceHelper.loadChainJson()
            val chainList: List<SupportedChain>? =
                Gson().fromJson(chainListJson, object : TypeToken<List<SupportedChain?>?>() {}.type)
            mSupportedChainList = chainList?.sortedByDescending { it.sort }
            // The parsed list is inserted in file order; the descending sort applies only to the
            // memory copy.
            dao.insert(chainList!!)
        }
    }


    /**
     * Reads the database on the first call or when refresh is true; otherwise it returns the
     * memory copy, which later table writes do not update. Example: sort values 1, 5, 3 come back
     * ordered 5, 3, 1.
     */
    fun obtainSupportedChainList(refresh: Boolean = false): List<SupportedChain> {
        if (mSupportedChainList == null) {
            val db = AppDatabase.getDb()
            val dao = db?.mSupportedChainDao()!!
            mSupportedChainList = dao.getChainList().sortedByDescending { it.sort }
        } else {
            if (refresh) {
                val db = AppDatabase.getDb()
                val dao = db?.mSupportedChainDao()!!
                mSupportedChainList = dao.getChainList().sortedByDescending { it.sort }
            }
        }
        return mSupportedChainList!!
    }

    /**
     * Loaded once per process through getCurrencyConfigList, which falls back to the bundled
     * currency JSON.
     */
    fun obtainCurrencyConfigList(): List<CurrencyConfigModel> {
        if (mCurrencyConfigList == null) {
            mCurrencyConfigList = getCurrencyConfigList()
        }
        return mCurrencyConfigList!!
    }

    /**
     * Addresses are compared ignoring case, so "0xAbC" matches "0xabc", and the chain index must
     * also match. Returns null when no entry matches.
     */
    fun obtainCoinChartData(chainIndex: Int, contractAddress: String): List<String>? {
        val coinModel = obtainCoinChartDataList().firstOrNull {
           it.address.equals(contractAddress,true) && it.chain_index == chainIndex
        }
        return coinModel?.close_prices
    }

    fun obtainCoinChartDataList(): List<CoinLineDataModel> {
        if (mCoinChartDataList == null) {
            mCoinChartDataList = getCoinChartDataList()
        }
        return mCoinChartDataList!!
    }

    fun obtainCoinPriceList(): List<CoinPriceModel> {
        if (mCoinPriceList == null) {
            mCoinPriceList = getCoinPriceList()
        }
        return mCoinPriceList!!
    }

    /**
     * Returns the first match in sorted order, or null when none matches.
     */
    fun obtainChainInfoByChainId(chainId: String): SupportedChain? {
        return obtainSupportedChainList().find {
            it.chainId == chainId
        }
    }

    fun obtainChainInfoByChainChainIndex(chainIndex: Int): SupportedChain? {
        return obtainSupportedChainList().find {
            it.chainIndex == chainIndex
        }
    }


    /**
     * Precondition: chainId must match a listed chain, or the !! on currentChainInfo throws once
     * the filter runs on a non-empty list. The result includes the given chain itself.
     */
    fun obtainChainListByChainId(chainId: String): List<SupportedChain> {
        val list = obtainSupportedChainList()
        val currentChainInfo = list.firstOrNull { it.chainId == chainId }
        // keep every chain that runs on the same blockchain as the given chain
        return list.filter {
            // Each chainIndex is read as a Wallet Core CoinType value, and chains are grouped by
            // the names of their Blockchain values, compared case-insensitively.
            CoinType.createFromValue(it.chainIndex).blockchain().name()
                .equals(
                    CoinType.createFromValue(currentChainInfo!!.chainIndex).blockchain()
                        .name(), true
                )
        }
    }

    /**
     * Uses the stored currency id by default and returns "$" when that id is not in the config
     * list.
     */
    fun obtainCurrencyUnitById(id: Int = obtainCurrency()):String {
        return obtainCurrencyConfigList().find { it.id == id }?.unit?:"$"
    }

    /**
     * Same lookup as the unit, falling back to "USD" when the id is unknown.
     */
    fun obtainCurrencySymbolById(id: Int = obtainCurrency()):String {
        return obtainCurrencyConfigList().find { it.id == id }?.symbol?:"USD"
    }

    fun setWalletPassword(password: String) {
        // Stores only the hex SHA-256 of the password's UTF-8 bytes. Any comparison has to hash
        // its input the same way.
        mmkv.encode("sp_password", Sha256.sha256(password.toByteArray()).toHexString())
    }

    fun obtainWalletPassword(): String {
        // Returns an empty string when no password has been set.
        return mmkv.decodeString("sp_password", "")!!
    }


    fun setWalletId(walletId: String) {
        mmkv.encode("sp_wallet_id", walletId)
    }

    fun obtainWalletId(): String? {
        // Returns "" when unset, so swap keys built from it then start with "_sp_".
        return mmkv.decodeString("sp_wallet_id", "")
    }

    fun setLockTime(millis: Int) {
        mmkv.encode("sp_lock_time", millis)
    }

    fun obtainLockTime(): Int {
        // Defaults to 15 * 1000 = 15000 when never set.
        return mmkv.decodeInt("sp_lock_time", 15 * 1000)
    }

    fun setLastExitTime() {
        mmkv.encode("sp_last_exit_app_time", System.currentTimeMillis())
    }

    /**
     * Returns 0 until setLastExitTime has stored a System.currentTimeMillis() value.
     */
    fun obtainLastExitTime(): Long {
        return mmkv.decodeLong("sp_last_exit_app_time", 0L)
    }

    /**
     * Writes memory and store together, so obtainCurrencyConfigList returns the new list without a
     * reload.
     */
    fun setCurrencyConfigList(currencyConfigList: List<CurrencyConfigModel>) {
        mCurrencyConfigList = currencyConfigList
        mmkv.encode("sp_currency_config_list", Gson().toJson(currencyConfigList))
    }

    /**
     * Always reads the store and ignores the memory field; a missing or empty value falls back to
     * the bundled currency JSON.
     */
    fun getCurrencyConfigList(): List<CurrencyConfigModel> {
        val str = mmkv.decodeString("sp_currency_config_list", "")
        return if (str.isNullOrEmpty()) {
            val chainListJson = ResourceHelper.loadCurrencyJson()
            Gson().fromJson(
                chainListJson,
                object : TypeToken<List<CurrencyConfigModel?>?>() {}.type
            )
        } else {
            Gson().fromJson(str, object : TypeToken<List<CurrencyConfigModel?>?>() {}.type)
        }
    }

    fun setCurrency(id: Int) {
        mmkv.encode("sp_select_currency", id)
    }

    /**
     * Returns 0 when no currency was chosen, and lookups then search the config list for id 0.
     */
    fun obtainCurrency(): Int {
        return mmkv.decodeInt("sp_select_currency", 0)
    }

    fun setCoinPriceList(coinPriceList: List<CoinPriceModel>) {
        mCoinPriceList = coinPriceList
        mmkv.encode("sp_coin_price_list", Gson().toJson(coinPriceList))
    }

    /**
     * Returns an empty list when nothing is stored, and obtainCoinPriceList keeps that empty list,
     * not rereading the store until setCoinPriceList runs.
     */
    fun getCoinPriceList(): List<CoinPriceModel> {
        val str = mmkv.decodeString("sp_coin_price_list", "")
        return if (str.isNullOrEmpty()) emptyList() else Gson().fromJson(
            str,
            object : TypeToken<List<CoinPriceModel?>?>() {}.type
        )
    }

    fun setCoinChartDataList(coinChartList: List<CoinLineDataModel>) {
        mCoinChartDataList = coinChartList
        mmkv.encode("sp_coin_chart_data_list", Gson().toJson(coinChartList))
    }

    /**
     * Same empty-list rule as the price list, cached by obtainCoinChartDataList until
     * setCoinChartDataList runs.
     */
    fun getCoinChartDataList(): List<CoinLineDataModel> {
        val str = mmkv.decodeString("sp_coin_chart_data_list", "")
        return if (str.isNullOrEmpty()) emptyList() else Gson().fromJson(
            str,
            object : TypeToken<List<CoinLineDataModel?>?>() {}.type
        )
    }

    /**
     * Not held in memory; each getDappTabConfig call parses the stored JSON again.
     */
    fun setDappTabConfig(dappTabList: List<DappTabModel>) {
        mmkv.encode("sp_dapp_tab_config", Gson().toJson(dappTabList))
    }

    fun getDappTabConfig(): List<DappTabModel> {
        val str = mmkv.decodeString("sp_dapp_tab_config", "")
        return if (str.isNullOrEmpty()) emptyList() else Gson().fromJson(
            str,
            object : TypeToken<List<DappTabModel?>?>() {}.type
        )
    }

    fun setDappConnectTips(link: String) {
        // Appends a comma and the link to the stored string. Starting empty, adding a then b gives
        // ",a,b", and repeated links are appended again.
        val tip = obtainDappConnectTips().plus(",$link")
        mmkv.encode("sp_dapp_connect_tips", tip)
    }

    fun obtainDappConnectTips(): String {
        return mmkv.decodeString("sp_dapp_connect_tips", "")!!
    }

    fun setSolEstimateGasCache(gasList: List<SolEstimateGasModel>) {
        mmkv.encode("sp_sol_estimate_gas_cache", Gson().toJson(gasList))
    }

    /**
     * Not cached in memory; returns an empty list when nothing is stored.
     */
    fun obtainSolEstimateGasCache(): List<SolEstimateGasModel> {
        val str = mmkv.decodeString("sp_sol_estimate_gas_cache", "")
        return if (str.isNullOrEmpty()) {
            emptyList()
        } else {
            val result: List<SolEstimateGasModel> =
                Gson().fromJson(str, object : TypeToken<List<SolEstimateGasModel?>?>() {}.type)
            result
        }
    }

    fun setAppRequestUrl(url: String) {
        mmkv.encode("sp_app_request_url", url)
    }

    fun obtainAppRequestUrl(): String? {
        // Falls back to ApiUrlConstants.BASE_URL when no URL has been stored.
        return mmkv.decodeString("sp_app_request_url",ApiUrlConstants.BASE_URL)
    }


    fun setSwapConfigList(tokenList: List<SwapTokenModel>) {
        mmkv.encode("sp_swap_config_list", Gson().toJson(tokenList))
    }

    /**
     * The inner return exits the method directly with an empty list when nothing is stored.
     */
    fun obtainSwapConfigList(): List<SwapTokenModel> {
        val json = mmkv.decodeString("sp_swap_config_list", "")
        return if (json.isNullOrEmpty()) {
            return emptyList()
        } else {
            val result: List<SwapTokenModel> =
                Gson().fromJson(json, object : TypeToken<List<SwapTokenModel?>?>() {}.type)
            result
        }
    }

    fun setSwapChainList(chains: List<String>) {
        mmkv.encode("sp_swap_chain_list", Gson().toJson(chains))
    }

    /**
     * Stored as a JSON string array and returns an empty list when unset.
     */
    fun obtainSwapChainList(): List<String> {
        val json = mmkv.decodeString("sp_swap_chain_list", "")
        return if (json.isNullOrEmpty()) {
            emptyList<String>()
        } else {
            val  result :List<String> = Gson().fromJson(json, object : TypeToken<List<String?>?>() {}.type)
            result
        }
    }

    fun setSwapFromToken(fromToken: SwapTokenModel) {
        // The key includes the current wallet id, so each wallet keeps its own choice, and a new
        // wallet id reads a different key.
        mmkv.encode(obtainWalletId() + "_sp_swap_from_token", Gson().toJson(fromToken))
    }

    fun obtainSwapFromToken(): SwapTokenModel? {
        val json = mmkv.decodeString(obtainWalletId() + "_sp_swap_from_token", "")
        return if (json.isNullOrEmpty()) {
            null
        } else {
            // Parses one object, not a list.
            return Gson().fromJson(json, SwapTokenModel::class.java)
        }
    }
    fun setSwapToToken(fromToken: SwapTokenModel) {
        mmkv.encode(obtainWalletId() + "_sp_swap_to_token", Gson().toJson(fromToken))
    }
    fun obtainSwapToToken(): SwapTokenModel? {
        val json = mmkv.decodeString(obtainWalletId() + "_sp_swap_to_token", "")
        return if (json.isNullOrEmpty()) {
            null
        } else {
            return Gson().fromJson(json, SwapTokenModel::class.java)
        }
    }

    fun setGasPoolSwitch(isOpen: Boolean) {
        mmkv.encode("sp_gas_pool_switch", isOpen)
    }

    fun obtainGasPoolSwitch(): Boolean {
        // Defaults to true when never set.
        return mmkv.decodeBool("sp_gas_pool_switch", true)
    }

    fun setLastUpdateDialogTime() {
        mmkv.encode("sp_last_update_dialog_time",  System.currentTimeMillis())
    }

    fun obtainLastUpdateDialogTime(): Long {
        return mmkv.decodeLong("sp_last_update_dialog_time", 0L)
    }

    fun setAppLanguage(lang:String) {
        mmkv.encode("sp_app_language",  lang)
    }

    fun obtainAppLanguage(): String? {
        // Returns an empty string when no language has been stored.
        return mmkv.decodeString("sp_app_language","")
    }

}
