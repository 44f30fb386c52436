/*
 * Runs one approve request as a cold flow and connects each stage of its lifecycle to the view
 * model. The flow body calls the model's collectApproveTrc20 in the model's scope with the stored
 * arguments. Repeated equal results are dropped, and each remaining result goes to
 * ApproveTrc20Collector. Loading is set before the body runs and set to complete when the flow
 * ends; an upstream error becomes an Error result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.math.BigInteger

class ApproveTrc20Launch(
    private val toastShow: Boolean,
    private val chainId: String,
    private val ownerAddress: String,
    private val password: String,
    private val rentEnergyNum: BigInteger,
    private val contractAddress: String?,
    private val model: TronViewModel,
    private val needEnergy: BigInteger,
    private val spenderAddress: String,
    private val amount: BigInteger,
    private val gasFee: BigInteger
) {
    /**
     * Suspends the caller until the flow finishes. Exceptions thrown upstream of catch are turned
     * into an Error result instead of being rethrown.
     */
    suspend operator fun invoke() {
        // flowOn moves only the builder and distinctUntilChanged onto Dispatchers.IO. onStart,
        // catch, onCompletion and the collector run in the caller's context.
        flow<ResultResponse<TransactionResultModel>> {
            with(model) {
                collectApproveTrc20(
                    chainId,
                    ownerAddress,
                    spenderAddress,
                    contractAddress,
                    amount,
                    rentEnergyNum,
                    needEnergy,
                    gasFee,
                    password
                )
            }
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { ApproveTrc20OnStart(model).invoke() }
            .catch { ApproveTrc20Catch(toastShow, model).invoke(it) }
            .onCompletion { ApproveTrc20OnCompletion(model).invoke() }
            .collect(ApproveTrc20Collector(model))
    }
}
