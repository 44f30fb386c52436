/*
 * Groups one ApprovalAddressModel with a list of ApprovalDappInfoModel entries, empty by default,
 * and an optional NetworkModel.
 */
package com.zennerio.model.repsonse

data class ApprovalAddressDappModel(
    var address: ApprovalAddressModel,
    var list: MutableList<ApprovalDappInfoModel> = arrayListOf(),
    var network: NetworkModel? = null
)
