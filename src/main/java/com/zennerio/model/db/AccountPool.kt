/*
 * Holds a pool entry's wallet, chain index, chainId, account index and address, and passes them
 * through a Parcel. writeToParcel fixes the field order, and createFromParcel must read the fields
 * back in that same order.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable

data class AccountPool(
    var id: String,
    /**
     * 所属钱包
     */
    var walletId: String,

    var chainIndex: Int,

    var chainId: String,
    /**
     * 账户索引
     */
    var accountIndex: Int,

    var ownerAddress: String,
) : Parcelable {

    /**
     * Written as string, string, int, string, int, string; any reordering breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(walletId)
        parcel.writeInt(chainIndex)
        parcel.writeString(chainId)
        parcel.writeInt(accountIndex)
        parcel.writeString(ownerAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountPool> {
        /**
         * The !! calls rely on every string slot having been written non-null, which the non-null
         * property types ensure.
         */
        override fun createFromParcel(parcel: Parcel): AccountPool {
            return AccountPool(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountPool?> {
            return arrayOfNulls(size)
        }
    }
}
