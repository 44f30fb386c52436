/*
 * Typed contract entry whose accessors read fields from parameter.value.
 */
package com.zennerio.model.repsonse

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class ContractRaw(
    val type: String,
    val parameter: Parameter
) {

    /**
     * Throws NullPointerException when amount is null, as every !! accessor here does for its
     * field.
     */
    fun getAmount(): BigInteger {
        return parameter.value.amount!!
    }

    fun getOwnerAddress(): String {
        return parameter.value.owner_address!!
    }

    fun getToAddress(): String {
        return parameter.value.to_address!!
    }

    fun getAssetName(): String {
        return parameter.value.asset_name!!
    }

    /**
     * Only accessor returning null instead of throwing.
     */
    fun getWithdrawAmount(): Long? {
        return parameter.value.withdraw_amount
    }

    val data: String
        get() = parameter.value.data!!

    val contractAddress: String
        get() = parameter.value.contract_address!!


}
