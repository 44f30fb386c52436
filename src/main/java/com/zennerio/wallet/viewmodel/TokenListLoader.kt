/*
 * Builds the token list flow from the view model, attaches start, error and completion hooks, and
 * collects it into the model's LiveData, suspending until the flow ends.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 加载器 - 用于构建和执行流
 */
class TokenListLoader(
    private val toastShow: Boolean,
    private val chainIndex: Int,
    private val model: TokenViewModel,
    private val page: Int,
    private val isHomeLoad: Boolean,
    private val limit: Int,
    private val keywords: String
) {
    suspend fun load() {
        // Consecutive equal results are dropped; flowOn moves only the upstream fetch and dedup
        // onto IO, while the hooks and collector run in the caller's context.
        val tokenFlow = model.obtainTokenListFlow(chainIndex,page,isHomeLoad,limit,keywords)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { TokenListByAccountStartHandler()() }
            .catch { e -> TokenListErrorHandler(toastShow,model)(e) }
            .onCompletion { TokenListCompletionHandler()() }

        // Typed to HttpListResult, so every emission lands in _tokenContractList.
        val collector = TokenListCollector<HttpListResult<TokenModel>>(model)
        // catch handles only upstream errors without rethrowing, so onCompletion then sees normal
        // completion.
        tokenFlow.collect(collector)
    }
}
