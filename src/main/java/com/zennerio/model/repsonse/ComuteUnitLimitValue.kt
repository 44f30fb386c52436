/*
 * Carries unitsConsumed as a Long, read through ComuteUnitLimit's value field.
 */
package com.zennerio.model.repsonse

import androidx.annotation.Keep

@Keep
data class ComuteUnitLimitValue(val unitsConsumed: Long)
