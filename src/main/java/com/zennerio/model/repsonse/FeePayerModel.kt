/*
 * Holds one address string, with equality and copy from the data class.
 */
package com.zennerio.model.repsonse

data class FeePayerModel(val address: String)
