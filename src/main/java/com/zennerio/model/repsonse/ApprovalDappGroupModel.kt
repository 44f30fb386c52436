/*
 * Groups a spender with an optional DappModel, a required NetworkModel and a list of address
 * strings, and parcels them by hand. writeToParcel and Creator.createFromParcel must use the same
 * field order: spender, dapp, network, addresses. Changing either one without the other corrupts
 * every read.
 */
package com.zennerio.model.repsonse

import android.os.Parcel
import android.os.Parcelable

data class ApprovalDappGroupModel(
    var spender: String,
    var dapp: DappModel? = null,
    var network: NetworkModel,
    var addresses: ArrayList<String> = arrayListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalDappGroupModel> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spender)
        // dapp may be null here; writeParcelable records a null, and the reader keeps that slot
        // nullable.
        dest.writeParcelable(dapp, flags)
        dest.writeParcelable(network, flags)
        dest.writeStringList(addresses)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApprovalDappGroupModel> {
        override fun createFromParcel(parcel: Parcel): ApprovalDappGroupModel {
            // Both nested objects are read with this class's class loader. network is forced with
            // !! because the constructor requires it, so a null there would throw.
            return ApprovalDappGroupModel(
                parcel.readString()!!,
                parcel.readParcelable(ApprovalDappGroupModel::class.java.classLoader),
                parcel.readParcelable(ApprovalDappGroupModel::class.java.classLoader)!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ApprovalDappGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
