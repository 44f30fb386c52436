/*
 * Records one vote as a target address with a Long count.
 */
package com.zennerio.model.repsonse

data class Vote(
    val vote_address: String,
    val vote_count: Long
)
