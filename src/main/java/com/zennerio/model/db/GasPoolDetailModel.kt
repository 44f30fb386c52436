/*
 * Holds a fee and resource breakdown as string amounts, many paired with usdt or trx values, plus
 * an optional token, and carries it across Android Parcel boundaries. writeToParcel writes the
 * eighteen strings and then the token, and CREATOR reads them back in that same order to rebuild
 * the instance.
 */
package com.zennerio.model.db

import android.os.Parcel
import android.os.Parcelable
import com.zennerio.model.repsonse.TokenModel

data class GasPoolDetailModel(
    val gas: String,
    val gas_usdt: String,
    val native_tx_hash: String,
    val native_tx_value: String,
    val native_tx_value_usdt: String,
    val native_tx_gas: String,
    val native_tx_gas_usdt: String,
    val status: String,
    val price: String,
    val activate_fee: String,
    val activate_fee_usdt: String,
    val energy: String,
    val energy_trx: String,
    val energy_usdt: String,
    val bandwidth: String,
    val bandwidth_trx: String,
    val bandwidth_usdt: String,
    val bandwidth_price: String,
    val token: TokenModel? = null,
): Parcelable {
    /**
     * The order of these writes is the parcel layout. createFromParcel reads by position, so
     * reordering, adding or removing a write without the matching read shifts every later value
     * into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gas)
        parcel.writeString(gas_usdt)
        parcel.writeString(native_tx_hash)
        parcel.writeString(native_tx_value)
        parcel.writeString(native_tx_value_usdt)
        parcel.writeString(native_tx_gas)
        parcel.writeString(native_tx_gas_usdt)
        parcel.writeString(status)
        parcel.writeString(price)
        parcel.writeString(activate_fee)
        parcel.writeString(activate_fee_usdt)
        parcel.writeString(energy)
        parcel.writeString(energy_trx)
        parcel.writeString(energy_usdt)
        parcel.writeString(bandwidth)
        parcel.writeString(bandwidth_trx)
        parcel.writeString(bandwidth_usdt)
        parcel.writeString(bandwidth_price)
        // Written last and may be null. writeParcelable records the token's class so the reader
        // can rebuild it, and a null token comes back as null.
        parcel.writeParcelable(token, flags)

    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GasPoolDetailModel> {
        /**
         * Each readString result is forced non-null with !!, so a null at any of the first
         * eighteen positions throws NullPointerException. The token's class is loaded through this
         * class's class loader.
         */
        override fun createFromParcel(parcel: Parcel) =
            GasPoolDetailModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(GasPoolDetailModel::class.java.getClassLoader())
            )

        /**
         * Used by Parcel when reading arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<GasPoolDetailModel>(size)
    }
}
