/*
 * Carries one user guide category entry; @Parcelize generates the Parcelable code, so it can
 * travel inside Intents and Bundles.
 */
package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGuideCategoryModel(val id: String, val category_id: String, val title: String, val summary: String):
    Parcelable
