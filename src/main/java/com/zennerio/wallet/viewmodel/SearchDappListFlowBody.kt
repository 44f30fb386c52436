/*
 * Fetches the dapps that match the keyword and returns the response's list as it comes.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.DappModel

class SearchDappListFlowBody(private val keyword: String) {

    suspend fun load(): List<DappModel> {
        return ApiService.searchDappList(keyword).list
    }

}
