/*
 * Wraps a mutable list of ValueInfo entries that starts empty when none is passed.
 */
package com.zennerio.model.repsonse

import java.util.ArrayList

data class SolTokenBalanceModel(val value: ArrayList<ValueInfo> = ArrayList())
