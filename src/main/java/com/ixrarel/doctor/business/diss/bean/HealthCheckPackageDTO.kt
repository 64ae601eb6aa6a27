/*
 * Describes a health-check package by id, name, image URL and a list of LoreList, flattened into a
 * Parcel. Each list item goes through writeParcelable, which also records the item's class name.
 * For that reason the constructor reads the items back with readParcelable and a class loader, not
 * with a CREATOR.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class HealthCheckPackageDTO(
    var id: Int = 0,
    var name: String = "",
    var imageUrl: String = "",
    var loreList: List<LoreList> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<LoreList>().apply {
            val size = parcel.readInt()
            for (i in 0 until size){
                // readParcelable returns null when a null was written; the !! turns that into an
                // exception, so the list only holds non-null items.
                add(parcel.readParcelable(LoreList::class.java.classLoader)!!)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(loreList.size)
        // The order must match the Parcel constructor: id, name, imageUrl, the list size, then the
        // items.
        loreList.forEach { parcel.writeParcelable(it, 0)}
    }

    companion object CREATOR : Parcelable.Creator<HealthCheckPackageDTO> {
        override fun createFromParcel(parcel: Parcel): HealthCheckPackageDTO {
            return HealthCheckPackageDTO(parcel)
        }

        override fun newArray(size: Int): Array<HealthCheckPackageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
