/*
 * Pushes a finished gas estimate into the view model's estimate flow.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolEstimateGasModel

internal suspend fun emitEstimateGas(estimateGasModel: GasPoolEstimateGasModel,vm: GasPoolViewModel){
    vm._estimateGas.emit(estimateGasModel)
}
