/*
 * Carries one month's assignment as three ints that can travel through a Parcel, as
 * TertiaryDoctorDtos does for each of its months.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One service month of an order: status 1 taken by the doctor doctorId, -1 taken by another
 * doctor, 0 free.
 */
data class ServiceMonthBean(
    var month: Int = 0,
    var status: Int = 0,
    var doctorId: Int = 0
) : Parcelable {

    /**
     * Writes month, status and doctorId in that order; createFromParcel reads them positionally
     * into the constructor, so both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeInt(status)
        parcel.writeInt(doctorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceMonthBean> {
        override fun createFromParcel(parcel: Parcel): ServiceMonthBean {
            return ServiceMonthBean(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        /**
         * Parcel uses this to size arrays of beans; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ServiceMonthBean?> {
            return arrayOfNulls(size)
        }
    }
}
