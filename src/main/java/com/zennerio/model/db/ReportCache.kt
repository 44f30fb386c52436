/*
 * Holds a cached report message keyed by id and wallet id, with a type that defaults to the
 * SIGN_ADDRESS enum name. Its four strings are parceled and read back in declaration order.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable

data class ReportCache (
    var id: String,
    var walletId: String,
    var type: String = ReportCacheType.SIGN_ADDRESS.name,
    var message: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(walletId)
        parcel.writeString(type)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportCache> {
        /**
         * Reads by position in the write order. A null at any position throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            ReportCache(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<ReportCache>(size)
    }

}
