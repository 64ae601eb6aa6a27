/*
 * Holds a doctor with that doctor's month assignments and moves the whole object, nested months
 * included, through a Parcel so it can travel in an Intent extra.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A doctor offered for a package's monthly services: serviceMonths holds the month numbers
 * assigned to this doctor, totalServiceMonths one entry per month of the order.
 */
data class TertiaryDoctorDtos(
    var id: Int = 0,
    var nickName: String = "",
    var headImageUrl: String = "",
    var doctorTitleName: String = "",
    var hospitalName: String = "",
    var departmentName: String = "",
    var introduce: String = "",
    var remark: String = "",
    var isExpert: Int = 0,
    var servPrice: String = "",
    var serviceMonths: ArrayList<Int> = ArrayList(),
    var totalServiceMonths: ArrayList<ServiceMonthBean> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nickName)
        parcel.writeString(headImageUrl)
        parcel.writeString(doctorTitleName)
        parcel.writeString(hospitalName)
        parcel.writeString(departmentName)
        parcel.writeString(introduce)
        parcel.writeString(remark)
        parcel.writeInt(isExpert)
        parcel.writeString(servPrice)
        // Each list is written as its size followed by its elements, and createFromParcel reads
        // the size and repeats that many reads; an empty list writes just 0.
        parcel.writeInt(serviceMonths.size)
        serviceMonths.forEach { parcel.writeInt(it) }
        parcel.writeInt(totalServiceMonths.size)
        // Each month is written inline without its class name, which is why the reader calls
        // ServiceMonthBean.createFromParcel directly instead of readParcelable.
        totalServiceMonths.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TertiaryDoctorDtos> {
        override fun createFromParcel(parcel: Parcel): TertiaryDoctorDtos {
            // Arguments are read in exactly the order writeToParcel wrote them. readString can
            // return null, and the elvis maps it to an empty string so the non-null String
            // properties get a value. The last two arguments read a count and repeat that many
            // element reads; a serviceMonths count of 2 reads two more ints before the months
            // count.
            return TertiaryDoctorDtos(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                ArrayList<ServiceMonthBean>().apply { repeat(parcel.readInt()) { add(ServiceMonthBean.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<TertiaryDoctorDtos?> {
            return arrayOfNulls(size)
        }
    }
}
