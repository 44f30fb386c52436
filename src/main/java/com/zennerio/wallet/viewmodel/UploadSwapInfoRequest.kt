/*
 * Suspends on ApiService.uploadSwapInfo with the raw swap data and returns its nullable
 * SwapInfoModel unchanged.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapInfoModel

/**
 *
 * [swapData] 兑换链上交易信息
 */
suspend fun uploadSwapInfoRequest(swapData: String): SwapInfoModel? {
    return ApiService.uploadSwapInfo(swapData)
}
