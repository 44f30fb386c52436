/*
 * Holds the object payload of a DappMethodModel; its three getters turn a null value, gas or
 * gasPrice into 0x0.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

data class DappParamsModel(
    var data: String,
    val raw: String? = "",
    val rawMessage: String? = "",
    var chainId: String? = "",
    val from: String,
    val to: String,
    var gas: String? = "",
    var value: String? = "",
    var gasPrice: String? = "",
    var unitPrice: Long? = 0,
    var unitLimit: Long? = 0,
    var l1DataFee: BigInteger = BigInteger.ZERO,
) {
    /**
     * Only null falls back to 0x0; the empty-string default is returned as it is.
     */
    val amount: String get() = value ?: "0x0"
    val gasLimit: String get() = gas ?: "0x0"
    val gasPrices: String get() = gasPrice ?: "0x0"

}
