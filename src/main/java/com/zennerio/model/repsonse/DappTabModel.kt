/*
 * Holds a category id and a name, and lets Android pass them between components inside a Parcel.
 * The values are rebuilt by reading them back in the order writeToParcel writes them.
 */
package com.zennerio.model.repsonse

import android.os.Parcel
import android.os.Parcelable

data class DappTabModel(
    val dapp_category_id: String,
    val name: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them. If either string in the
     * parcel is null, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dapp_category_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DappTabModel

        return dapp_category_id == other.dapp_category_id &&
                (name == other.name)
    }

    /**
     * Combines both fields with the factor 31, so that objects equal under equals get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = dapp_category_id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<DappTabModel> {
        override fun createFromParcel(parcel: Parcel): DappTabModel {
            return DappTabModel(parcel)
        }

        override fun newArray(size: Int): Array<DappTabModel?> {
            return arrayOfNulls(size)
        }
    }
}
