/*
 * Holds an order's status, its service type and a list of TertiaryDoctorDtos, and carries them
 * through an Android Parcel. writeToParcel writes two ints, then the list size, then each doctor.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class FaceDoctorOrderService(
    var status: Int = 0,
    var serviceType: Int = 0,
    var doctorInfo: List<TertiaryDoctorDtos> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<TertiaryDoctorDtos>().apply {
            // The size written before the items sets how many doctors are read, so a size of 0
            // gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TertiaryDoctorDtos.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(serviceType)
        parcel.writeInt(doctorInfo.size)
        // Each doctor is written inline, with no class name, so reading must call
        // TertiaryDoctorDtos.CREATOR directly, not readParcelable.
        doctorInfo.forEach { it.writeToParcel(parcel, 0)}
    }

    companion object CREATOR : Parcelable.Creator<FaceDoctorOrderService> {
        override fun createFromParcel(parcel: Parcel): FaceDoctorOrderService {
            return FaceDoctorOrderService(parcel)
        }

        override fun newArray(size: Int): Array<FaceDoctorOrderService?> {
            return arrayOfNulls(size)
        }
    }
}
