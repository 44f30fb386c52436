/*
 * Represents each fee kind as a sealed case, and feeInSuns reduces any case to a single Long
 * amount.
 */
package com.zennerio.model.repsonse

/**
 * 定义费用类型，区分资源手续费和激活费用
 */
sealed class Fee {

    /**
     * 资源手续费，包含带宽费用和能量费用
     */
    data class Bandwidth(val points: Long, val price: Long) : Fee()
    data class Energy(var required: Long, var price: Long) : Fee()

    /**
     * 账户激活费用
     */
    data class AccountActivation(val amount: Long) : Fee()

    /**
     * 计算出具体的手续费
     */
    val feeInSuns: Long get() {
        /**
         * Because the class is sealed, this when needs no else branch; for example,
         * Energy(required=3, price=420) yields 1260.
         */
        return when (this) {
            is Bandwidth -> points * price
            is Energy -> required * price
            is AccountActivation -> amount
        }
    }
}
