/*
 * Order data whose amount fields are strings defaulting to "0"; only pledge_trx_num is mutable.
 */
package com.zennerio.model.repsonse

data class RentEnergyModel(
    val order_id: String = "",
    val transaction: String? = null,
    var pledge_trx_num: String = "0",
    val pledge_num: String = "0",
    val order_price: String = "0"
)
