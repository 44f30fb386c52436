/*
 * Loads recharge tokens through a cold flow and publishes each outcome to the view model's
 * _rechargeTokenList as ResultResponse values. Values from the RechargeTokenListCollector block
 * first pass through distinctUntilChanged, which drops any value equal to the one just before it.
 * flowOn then moves that upstream work to the IO dispatcher. Each success and each failure is
 * emitted in a new coroutine in viewModelScope, so collectRechargeTokens does not wait for those
 * emissions to finish.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainRechargeTokenListFlow constructor(private val toastShow: Boolean,private val viewModel: GasPoolViewModel) {
     suspend fun collectRechargeTokens() {
        flow(RechargeTokenListCollector())
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(RechargeStartLogger())
            .catch { it ->
                Timber.d("catch-----------${it.msg}----${it.cause?.message}")
                if (toastShow){
                    toast(it.msg)
                }
                // catch only sees exceptions raised upstream of it, so an exception thrown inside
                // the collect block below is not handled here.
                when(it){
                    is ParseException -> {
                        viewModel.viewModelScope.launch {
                            // A ParseException keeps its own errorCode, while any other failure is
                            // reported with an empty code.
                            viewModel._rechargeTokenList.emit(ResultResponse.Error(HttpResponseException(it.errorCode,it.msg)))
                        }
                    }
                    else -> {
                        viewModel.viewModelScope.launch {
                            viewModel._rechargeTokenList.emit(ResultResponse.Error(HttpResponseException("", it.msg)))
                        }
                    }
                }
            }
            .onCompletion {
                Timber.d("onCompletion:::---------------")
            }
            .collect {
                Timber.d("collect:::$it---------------")
                viewModel.viewModelScope.launch {
                    viewModel._rechargeTokenList.emit(ResultResponse.Success(it))
                }
            }
    }
}
