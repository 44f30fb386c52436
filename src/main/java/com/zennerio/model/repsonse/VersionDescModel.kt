/*
 * Carries one required, non-null description string.
 */
package com.zennerio.model.repsonse

data class VersionDescModel(
    val description: String
)
