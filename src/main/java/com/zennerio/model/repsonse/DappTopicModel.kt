/*
 * Describes a topic of dapps as text fields plus a list of DappModel, and makes it Parcelable so
 * it can travel between Android components. writeToParcel writes seven strings, then the list
 * size, then each element. The Parcel constructor reads them back in exactly that order. equals
 * and hashCode cover every field, including the list.
 */
package com.zennerio.model.repsonse

import android.os.Parcel
import android.os.Parcelable

data class DappTopicModel(
    val id: String = "",
    val background_url: String? = "",
    val name: String = "",
    val summary: String = "",
    val title: String = "",
    val top_title: String = "",
    val bottom_title: String = "",
    val dapps: MutableList<DappModel> = mutableListOf()
) : Parcelable {
    /**
     * Of the seven strings, only background_url may come back null. A null in any other position
     * makes its !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString()!!,
        parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    // elements are read as written, null entries included
    mutableListOf<DappModel?>().apply {
            // This count comes from the writeInt in writeToParcel, so the loop reads exactly that
            // many parcelables. For example, a size of 2 gives two readParcelable calls.
            val listSize = parcel.readInt()
            for (i in 0 until listSize) {
                // The class loader of DappTopicModel is passed in so the DappModel instances can
                // be rebuilt.
                add(parcel.readParcelable(DappTopicModel::class.java.classLoader))
            }
        } as MutableList<DappModel>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(background_url)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(title)
        parcel.writeString(top_title)
        parcel.writeString(bottom_title)
        // The size has to go before the elements, because the reader uses it as its loop bound.
        parcel.writeInt(dapps.size)
        dapps.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DappTopicModel> {
        override fun createFromParcel(parcel: Parcel): DappTopicModel {
            return DappTopicModel(parcel)
        }

        override fun newArray(size: Int): Array<DappTopicModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DappTopicModel

        return id == other.id &&
                (background_url == other.background_url) &&
                (name == other.name) &&
                (summary == other.summary) &&
                (title == other.title) &&
                (top_title == other.top_title) &&
                (bottom_title == other.bottom_title) &&
                (dapps == other.dapps)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null background_url adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (background_url?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + top_title.hashCode()
        result = 31 * result + bottom_title.hashCode()
        // The list hash depends on element order and on each DappModel's own hashCode.
        result = 31 * result + dapps.hashCode()
        return result
    }
}
