/*
 * Converts key/value parameters to longs and reads four fees, using fixed defaults for missing
 * keys; the map is rebuilt on each read.
 */
package com.zennerio.model.repsonse

data class ChainParameters (

    val chainParameter:List<ChainParameter> = mutableListOf()

){
    val chainParameterMap :Map<String,Long>
        get() {
            // Null or empty values become 0, a repeated key keeps its last value, and non-numeric
            // text throws.
            return chainParameter.associate { parameter ->
                parameter.key to if (parameter.value.isNullOrEmpty()) 0 else parameter.value.toLong()
            }
        }

    val transactionFee  get(): Long {
        return this.chainParameterMap["getTransactionFee"] ?: 1_000L
    }

    val energyFee get(): Long {
        return this.chainParameterMap["getEnergyFee"] ?: 420L
    }

    val createAccountFee get(): Long {
        // Integer division: with both defaults, 100_000 / 1_000 gives 100.
        val createAccountFee = (chainParameterMap["getCreateAccountFee"] ?: 100_000L) / this.transactionFee
        return createAccountFee
    }

    val createNewAccountFeeInSystemContract get(): Long {
        return this.chainParameterMap["getCreateNewAccountFeeInSystemContract"] ?: 1_000_000L
    }

}
