/*
 * Holds a package's id, name and additional-rights text and passes them between Android components
 * as a Parcelable, writing the three values and reading them back in the same order.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The package an order was made from; additionalRights is the text of its other services.
 */
data class PackageDto(
    var id: Int = 0,
    var name: String = "",
    var additionalRights: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(additionalRights)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageDto> {
        override fun createFromParcel(parcel: Parcel): PackageDto {
            // A null string from the parcel is replaced by an empty string, so the properties stay
            // non-null.
            return PackageDto(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<PackageDto?> {
            return arrayOfNulls(size)
        }
    }
}
