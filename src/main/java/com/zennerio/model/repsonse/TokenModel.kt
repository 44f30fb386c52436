/*
 * Holds one token's chain, balance and market data and lets Android pass it between components as
 * a Parcelable. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so both must be changed together.
 * The isCheck flag travels as an int, since it is written with writeInt rather than as a boolean.
 */
package com.zennerio.model.repsonse

import android.os.Parcel
import android.os.Parcelable

data class TokenModel(
    val address: String? = null,
    val chain_index: Int,
    val chain_id: String? = "",
    val decimals: String,
    val logo_url: String? = "",
    val name: String = "",
    val symbol: String,
    var price_change_percentage_24h: String? = null,
    var circulating_supply: String? = null,
    var trading_volume_24h: String? = null,
    var raw_balance: String? = "",
    var price: String? = null,
    var isCheck: Boolean = false,
    var wallet_address: String? = ""
) : Parcelable {

    /**
     * Parcel stores values without names, so this order must match createFromParcel exactly; a
     * swapped pair would silently put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(chain_index)
        parcel.writeString(chain_id)
        parcel.writeString(decimals)
        parcel.writeString(logo_url)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(price_change_percentage_24h)
        parcel.writeString(circulating_supply)
        parcel.writeString(trading_volume_24h)
        parcel.writeString(raw_balance)
        parcel.writeString(price)
        // True is written as 1 and false as 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(wallet_address)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenModel> {
        override fun createFromParcel(parcel: Parcel): TokenModel {
            // Arguments are positional in constructor order; the `!!` on decimals, name and symbol
            // throws NullPointerException if the parcel holds null for them.
            return TokenModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TokenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenModel> = Creator()
    }
}
