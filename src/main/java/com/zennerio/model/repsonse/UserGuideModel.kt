/*
 * Carries a user guide's id, name and logo URL; @Parcelize lets it pass through Intents.
 */
package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGuideModel(val id: String, val name: String, val logo_url: String):
    Parcelable
