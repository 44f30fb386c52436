/*
 * Holds token entries plus cash-flow entries, which default to an empty mutable list.
 */
package com.zennerio.model.repsonse

data class GasPoolCashFlowRecordModel(var token_list: List<RechargeTokenModel>,val list:MutableList<CashFlowListModel> = mutableListOf())
