/*
 * Holds the LiveData state for the dapp screens: home list, favourites, history, a dapp list, a
 * collect flag and a zone topic. Each public method starts a coroutine in viewModelScope, so its
 * work is cancelled when the view model is cleared. Inside that coroutine it hands off to a helper
 * that receives this view model or the call's arguments. Observers read the public properties,
 * which expose the same objects as their internal mutable backing fields.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.model.db.DappFavorite
import com.zennerio.model.db.DappHistory
import com.zennerio.model.repsonse.DappHomeModel
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.DappTopicModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.launch

class DappViewModel : BaseViewModel() {
    /**
     * Backing fields are internal rather than private so that extension functions in the same
     * module, such as handleCategoryListError and emitCategoryList, can post into them.
     */
    internal val _dappHomeList = MutableLiveData<ResultResponse<List<DappHomeModel>>>()
    /**
     * Starts as the same object as its backing field, so observers see every value posted there
     * through a read-only type; assigning a new value to this var would detach it from that field.
     */
    var dappHomeList: LiveData<ResultResponse<List<DappHomeModel>>> = _dappHomeList

    internal val _dappFavoriteList = MutableLiveData<List<DappFavorite>>()
    var dappFavoriteList: LiveData<List<DappFavorite>> = _dappFavoriteList

    internal val _dappHistortList = MutableLiveData<List<DappHistory>>()
    var dappHistortList: LiveData<List<DappHistory>> = _dappHistortList

    /**
     * Receives a Success list from emitCategoryList or an Error from handleCategoryListError.
     */
    internal val _dappList = MutableLiveData<ResultResponse<List<DappModel>>>()
    var dappList: LiveData<ResultResponse<List<DappModel>>> = _dappList

    internal val _dappCollectStatus = MutableLiveData<Boolean>()
    var dappCollectStatus: LiveData<Boolean> = _dappCollectStatus

    /**
     * The wrapped topic model is nullable, so observers must handle a result that carries no
     * topic.
     */
    internal val _dappZoneList = MutableLiveData<ResultResponse<DappTopicModel?>>()
    var dappZoneList: LiveData<ResultResponse<DappTopicModel?>> = _dappZoneList

    fun obtainDappHomeList() {
        viewModelScope.launch {
            // this@DappViewModel is needed because a plain this inside launch refers to the
            // CoroutineScope, not the view model.
            DappHomeListLauncher(false, this@DappViewModel).run()
        }
    }

    fun obtainDappCollectStatus(dappUrl: String) {
        viewModelScope.launch {
            dappCollectStatusFlow(false, dappUrl)
        }
    }

    /**
     * When callers omit isCollect it defaults to false; dappSupportedChainId is the only nullable
     * argument and is forwarded unchanged.
     */
    fun updateDappCollectStatus(
        link: String,
        icon: String,
        dappSupportedChainId: String?,
        name: String,
        desc: String,
        isCollect: Boolean = false
    ) {
        viewModelScope.launch {
            updateDappCollectStatusFlow(
                link,
                icon,
                dappSupportedChainId,
                name,
                desc,
                isCollect,
                false
            )
        }
    }

    /**
     * When type is omitted it defaults to 0. The collector object is built and invoked at once
     * with (), so its work runs inside this coroutine.
     */
    fun updateDappHistoryStatus(
        link: String,
        icon: String,
        dappSupportedChainId: String?,
        name: String,
        desc: String,
        type: Int = 0
    ) {
        viewModelScope.launch {
            DappHistoryStatusCollector(
                false,
                link,
                icon,
                dappSupportedChainId,
                name,
                desc,
                type,
                this@DappViewModel
            )()
        }
    }

    fun obtainDappFavoriteList() {
        viewModelScope.launch {
            FavoriteListLaunch(false, this@DappViewModel)()
        }
    }

    fun obtainDappHistoryList() {
        viewModelScope.launch {
            DappHistoryListLauncher(false, this@DappViewModel).run()
        }
    }

    /**
     * All three arguments are forwarded unchanged to obtainCategoryListCollect inside the
     * coroutine.
     */
    fun obtainCategoryList(id: String, chainId: String, chainIndex: Int) {
        viewModelScope.launch {
            obtainCategoryListCollect(false, id, chainId, chainIndex)
        }
    }

    fun obtainZoneList(id: String) {
        viewModelScope.launch {
            ObtainZoneListLaunch(false, id, this@DappViewModel)()
        }
    }

    /**
     * The argument order differs here: keyword comes first and the flag second, unlike the other
     * helpers, which take the flag first.
     */
    fun searchDappList(keyword: String) {
        viewModelScope.launch {
            searchDappListCollect(keyword, false)
        }
    }
}
