/*
 * Pairs a wallet id with a chain id, an index and an add flag, and implements Parcelable so it can
 * be written to a Parcel and rebuilt from one.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable

data class WalletChain(var id: Int = 0, var walletId: String, var chainId: String, var chainIndex: Int, var isAdd: Boolean = true) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletChain> = object : Parcelable.Creator<WalletChain> {
            override fun createFromParcel(parcel: Parcel) = WalletChain(parcel)

            override fun newArray(size: Int): Array<WalletChain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Must read fields in the same order writeToParcel writes them; a null string read here
     * throws.
     */
    private constructor( parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(),parcel.readInt() != 0)



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(walletId)
        dest.writeString(chainId)
        dest.writeInt(chainIndex)
        // The Boolean is stored as 1 or 0, and the reading constructor treats any nonzero value as
        // true.
        dest.writeInt(if (isAdd) 1 else 0)
    }

}
