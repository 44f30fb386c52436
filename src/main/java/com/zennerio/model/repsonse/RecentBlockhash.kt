/*
 * Wraps a single Blockhash in a field named value.
 */
package com.zennerio.model.repsonse

data class RecentBlockhash(val value: Blockhash)
