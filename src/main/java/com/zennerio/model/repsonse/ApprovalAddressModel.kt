/*
 * Holds an address with its chain index and an account name that defaults to empty, and makes it
 * Parcelable by hand. writeToParcel writes the three fields in order, and the nested Creator reads
 * them back in that same order, so the two must change together.
 */
package com.zennerio.model.repsonse

import android.os.Parcel
import android.os.Parcelable

data class ApprovalAddressModel(val address: String, var chain_index: Int, var accountName: String = "") :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalAddressModel> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeInt(chain_index)
        dest.writeString(accountName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApprovalAddressModel> {
        /**
         * Reads string, int, then string to match writeToParcel; the !! calls throw if a null
         * string comes back.
         */
        override fun createFromParcel(parcel: Parcel): ApprovalAddressModel {
            return ApprovalAddressModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApprovalAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
