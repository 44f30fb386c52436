/*
 * Describes an app version record with required string fields and a force_update flag, plus a list
 * of VersionDescModel entries that starts empty.
 */
package com.zennerio.model.repsonse

data class AppVersionModel(
    val version: String,
    val app_type: String,
    val download_url: String,
    val force_update: Boolean,
    val reminder_type: String,
    val official_download_url: String,
    val i18n_descriptions: MutableList<VersionDescModel> = arrayListOf()
)
