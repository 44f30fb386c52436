/*
 * Holds one user guide detail: its id, text content and photo URL.
 */
package com.zennerio.model.repsonse

data class UserGuideDetailModel(
    val id: String,
    val content: String,
    val photo_url: String
)
