/*
 * Carries one mutable executable flag, which is false unless set at construction.
 */
package com.zennerio.model.repsonse

data class AccountValue(
    var executable: Boolean = false
)
