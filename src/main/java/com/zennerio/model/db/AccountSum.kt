/*
 * Pairs an Account with one token's symbol, optional contract address, decimals and raw balance,
 * and passes them through a Parcel. The account is nested as a Parcelable and the BigInteger is
 * written as a Serializable.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable
import java.math.BigInteger

data class AccountSum(
    var account: Account,
    var symbol: String = "",
    var contractAddress: String? = "",
    var decimals: Int = 0,
    var balance: BigInteger = BigInteger.ZERO
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nests the Account's own writeToParcel output, so its layout sits inside this one.
        parcel.writeParcelable(account, flags)
        parcel.writeString(symbol)
        parcel.writeString(contractAddress)
        parcel.writeInt(decimals)
        // Read back as a plain object, so createFromParcel casts it to BigInteger.
        parcel.writeSerializable(balance)
    }

    companion object CREATOR : Parcelable.Creator<AccountSum> {
        override fun createFromParcel(parcel: Parcel): AccountSum {
            // Only contractAddress is nullable, so only its read skips !!.
            return AccountSum(
                parcel.readParcelable(AccountSum::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as BigInteger
            )
        }

        override fun newArray(size: Int): Array<AccountSum?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
