/*
 * Holds one wallet account's fields and lets Android pass it between components through a Parcel.
 * writeToParcel and createFromParcel must handle the nine fields in the same order and with the
 * same types.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable

data class Account(
    var id: String,
    /**
     * 所属钱包
     */
    var walletId: String = "",
    /**
     * 名称
     */
    var accountName: String,
    /**
     * 主网账号id
     */
    var chainIndex: Int,
    /**
     * 网络：主网、测试网
     */
    var chainId: String,
    /**
     * chain内账户索引
     */
    var accountIndex: Int,
    /**
     * 地址
     */
    var ownerAddress: String,
    /**
     * 创建时间
     */
    var date: Long,
    /**
     * 是否是资产报告账户
     */
    var isReport: Boolean = false,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel layout: changing it needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(walletId)
        dest.writeString(accountName)
        dest.writeInt(chainIndex)
        dest.writeString(chainId)
        dest.writeInt(accountIndex)
        dest.writeString(ownerAddress)
        dest.writeLong(date)
        // isReport travels as an int, 1 for true and 0 for false.
        dest.writeInt(if (isReport) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Account> {

        override fun createFromParcel(parcel: Parcel): Account {
            // Arguments are positional and follow the write order; any nonzero int reads back as
            // isReport true.
            return Account(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

}
