/*
 * Wrapper whose value field carries the consumed-units count.
 */
package com.zennerio.model.repsonse

import androidx.annotation.Keep

@Keep
data class ComuteUnitLimit(val value: ComuteUnitLimitValue)
