/*
 * Pushes a given swap record into _swapRecordDetail from a coroutine in viewModelScope, so callers
 * that cannot suspend can still emit it.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope

import com.zennerio.model.repsonse.SwapRecord

import kotlinx.coroutines.launch

fun SwapViewModel.obtainSwapDetail2Emit(record: SwapRecord) = viewModelScope.launch {
    _swapRecordDetail.emit(record)
}
