/*
 * Energy rental order parameters; only fromAddress, pledgeAddress and pledgeNum lack defaults, and
 * pledgeNum and pledgeMinute are strings.
 */
package com.zennerio.model.request

data class EnergyRentRequest(
    val fromAddress: String,
    var pledgeAddress: String,
    var pledgeNum: String,
    var tradeType: String = "fastTrade",
    var sourceFlag: String = "Acme App",
    val orderType: String = "ENERGY",
    val pledgeMinute: String = "10"
)
