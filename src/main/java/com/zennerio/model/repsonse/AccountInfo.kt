/*
 * Holds a single nullable AccountValue, so readers must handle a missing value.
 */
package com.zennerio.model.repsonse

data class AccountInfo(val value: AccountValue?)
