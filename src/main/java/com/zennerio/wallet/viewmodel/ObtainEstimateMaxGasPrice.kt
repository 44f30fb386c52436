/*
 * Resolves the gas price for a swap on the source token's chain. It asks that chain's RPC endpoint
 * first and falls back to a preset value. Only the token's chain_id and chain_index are read.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.GasSwapLimit
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import org.web3j.protocol.core.methods.response.EthGasPrice
import timber.log.Timber

class ObtainEstimateMaxGasPrice(
    private val swapFromToken: SwapTokenModel
) {


    suspend fun obtain(): BigInteger {

        val gasPriceResponse: EthGasPrice = EvmApiService.obtainGasPrice(swapFromToken.chain_id)
        val gasPrice: BigInteger
        // web3j's hasError is true when the reply carries a JSON-RPC error object, so only an
        // error-free reply supplies the price.
        if (!gasPriceResponse.hasError()) {
            Timber.d("obtainEstimateMaxGas==========${gasPriceResponse.gasPrice}")
            gasPrice = gasPriceResponse.gasPrice
        } else {
            // Fall back to the preset gas price of the chain when the RPC call fails
            val fee = GasSwapLimit.createFromValue(swapFromToken.chain_index)!!
            gasPrice = fee.gasPrice
        }
        return gasPrice

    }
}
