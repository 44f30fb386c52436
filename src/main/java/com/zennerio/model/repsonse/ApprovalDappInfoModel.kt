/*
 * Pairs a required ApprovalInfoModel with an optional TokenModel and DappModel, both null by
 * default.
 */
package com.zennerio.model.repsonse

data class ApprovalDappInfoModel(
    var token: TokenModel? = null,
    var dapp: DappModel? = null,
    var approval: ApprovalInfoModel
)
