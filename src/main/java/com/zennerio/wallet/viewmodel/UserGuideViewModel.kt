/*
 * Fetches user-guide data from ApiService and publishes it to the UI as LiveData wrapped in
 * ResultResponse, where Success carries the returned list and Error carries an
 * HttpResponseException. Each public fetch method launches a coroutine in viewModelScope that
 * builds a one-shot flow, runs the network call on Dispatchers.IO, logs the flow's lifecycle
 * through Timber, and posts either the result or the failure. Category results and keyword-search
 * results share one LiveData, so whichever request finishes last decides what its observers see.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.UserGuideCategoryModel
import com.zennerio.model.repsonse.UserGuideDetailModel
import com.zennerio.model.repsonse.UserGuideModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class UserGuideViewModel : BaseViewModel() {

    /**
     * Only this class writes the private MutableLiveData fields, while observers get the read-only
     * LiveData view beside each one.
     */
    private val _userGuideList = MutableLiveData<ResultResponse<List<UserGuideModel>?>>()
    var userGuideList : LiveData<ResultResponse<List<UserGuideModel>?>> = _userGuideList

    /**
     * This holds both category results and search results, so a value here does not say which of
     * the two calls produced it.
     */
    private val _userGuideCategoryList = MutableLiveData<ResultResponse<List<UserGuideCategoryModel>?>>()
    var userGuideCategoryList : LiveData<ResultResponse<List<UserGuideCategoryModel>?>> = _userGuideCategoryList

    private val _userGuideDetailList = MutableLiveData<ResultResponse<List<UserGuideDetailModel>?>>()
    var userGuideDetailList : LiveData<ResultResponse<List<UserGuideDetailModel>?>> = _userGuideDetailList

    /**
     * Nothing cancels an earlier call, so repeated calls run side by side, and the last one to
     * post sets the value.
     */
    fun obtainUserGuideList() {
        val toastShow = false
        viewModelScope.launch {
            // The flow body runs its API call once per collection. flowOn(Dispatchers.IO) moves
            // this call and distinctUntilChanged onto IO, while catch and collect stay on
            // viewModelScope's dispatcher.
            flow { emit(ApiService.obtainUserGuideList().list) }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
                    if (toastShow)
                        toast(msg(e))
                    // A ParseException keeps its errorCode in the wrapped error. For any other
                    // exception only the message is kept, and the code is left empty.
                    _userGuideList.postValue(if (e is ParseException) {
                        ResultResponse.Error(HttpResponseException(e.errorCode, msg(e)))
                    } else {
                        ResultResponse.Error(HttpResponseException("", msg(e)))
                    })
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // Since the list type is nullable, Success can wrap null, and observers must
                    // handle that case. An exception thrown in this collect block is downstream of
                    // catch, so catch does not handle it.
                    _userGuideList.postValue(ResultResponse.Success(it))
                }
        }
    }

    /**
     * The id is passed unchanged to the API, and the result or failure goes to the category
     * LiveData.
     */
    fun obtainUserGuideCategoryList(id:String) {
        val toastShow = false
        viewModelScope.launch {
            flow { emit(ApiService.obtainUserGuideCategoryList(id).list)}
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
                    if (toastShow)
                        toast(msg(e))
                    _userGuideCategoryList.postValue(if (e is ParseException) {
                        ResultResponse.Error(HttpResponseException(e.errorCode, msg(e)))
                    } else {
                        ResultResponse.Error(HttpResponseException("", msg(e)))
                    })
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // If a search is still running, its result can arrive after this one and
                    // replace it.
                    _userGuideCategoryList.postValue(ResultResponse.Success(it))
                }
        }
    }

    /**
     * The keyword is passed unchanged to ApiService. Success and Error both go to the category
     * LiveData rather than to a separate search holder.
     */
    fun obtainUserGuideSearchList(keyword:String) {
        val toastShow = false
        viewModelScope.launch {
            flow { emit(ApiService.obtainUserGuideSearchList(keyword).list)}
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
                    if (toastShow)
                        toast(msg(e))
                    // When a search fails, this error replaces any category list posted before it.
                    _userGuideCategoryList.postValue(if (e is ParseException) {
                        ResultResponse.Error(HttpResponseException(e.errorCode, msg(e)))
                    } else {
                        ResultResponse.Error(HttpResponseException("", msg(e)))
                    })
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    _userGuideCategoryList.postValue(ResultResponse.Success(it))
                }
        }
    }



    /**
     * The id selects the guide entry, and whatever list ApiService returns in the response's list
     * field is posted to the detail LiveData.
     */
    fun obtainUserGuideDetail(id:String) {
        val toastShow = false
        viewModelScope.launch {
            flow { emit(ApiService.obtainUserGuideDetail(id).list)}
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart { Timber.d("onStart:::---------------") }
                .catch { e ->
                    Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
                    if (toastShow)
                        toast(msg(e))
                    _userGuideDetailList.postValue(if (e is ParseException) {
                        ResultResponse.Error(HttpResponseException(e.errorCode, msg(e)))
                    } else {
                        ResultResponse.Error(HttpResponseException("", msg(e)))
                    })
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // postValue hands the value to the main thread. If it is called several times
                    // before that thread runs, observers receive only the last value.
                    _userGuideDetailList.postValue(ResultResponse.Success(it))
                }
        }
    }
}
