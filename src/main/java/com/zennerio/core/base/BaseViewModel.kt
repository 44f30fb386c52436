/*
 * ViewModel base holding two LiveData streams, a loading state and a transaction result, which
 * subclasses update through the setters and screens observe.
 */
package com.zennerio.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennerio.core.constants.AppConstants.LoadingStatus
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

/**
 * 基础ViewModel
 */
open class BaseViewModel : ViewModel() {

    /**
     * 用于跟踪当前的加载状态
     */
    private val _loadState = MutableLiveData<LoadingStatus>()
    open val loadState: LiveData<LoadingStatus> = _loadState

    /**
     * postValue can be called from any thread and delivers on the main thread; several posts
     * before delivery reach observers only as the last value.
     */
    fun setLoadingState(loadingStatus: LoadingStatus) {
        _loadState.postValue(loadingStatus)
    }

    /**
     * 交易结果
     */

    private val _transactionResult = MutableLiveData<ResultResponse<TransactionResultModel>>()
    var transactionResult: MutableLiveData<ResultResponse<TransactionResultModel>> =
        _transactionResult

    /**
     * Posted the same way as the loading state, so only the latest result of a burst reaches
     * observers.
     */
    fun setTransactionResult(result: ResultResponse<TransactionResultModel>) {
        _transactionResult.postValue(result)
    }

}
