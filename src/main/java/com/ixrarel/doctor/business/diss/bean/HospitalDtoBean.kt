/*
 * Holds a hospital's id, name and address and passes them between Android components as a
 * Parcelable. The three values are written and read back in the same order, and a null string read
 * from the parcel is turned into an empty string so the properties stay non-null.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The hospital (outlet) an order is handled at.
 */
data class HospitalDtoBean(
    var id: Int = 0,
    var name: String = "",
    var address: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HospitalDtoBean> {
        override fun createFromParcel(parcel: Parcel): HospitalDtoBean {
            return HospitalDtoBean(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<HospitalDtoBean?> {
            return arrayOfNulls(size)
        }
    }
}
