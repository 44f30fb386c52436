/*
 * Created transaction with its ID, raw data and hex form; Error defaults to null.
 */
package com.zennerio.model.repsonse

import androidx.annotation.Keep

@Keep
data class CreatedTransaction(
    val visible: Boolean,
    val txID: String,
    val raw_data: RawData,
    var raw_data_hex: String,
    val Error: String? = null
)
