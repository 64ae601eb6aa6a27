/*
 * Carries one doctor, a month, an order id, a price and a list of DoctorTeams through a Parcel.
 * The doctor is written first and inline, so the Parcel constructor reads it first with its
 * CREATOR. The two ints, the string and the counted team list follow in that order.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class FamilyDoctor(
    var doctorInfo: TertiaryDoctorDtos = TertiaryDoctorDtos(),
    var month: Int =0,
    var orderId: Int =0,
    var price: String = "",
    var doctorTeams: List<DoctorTeams> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TertiaryDoctorDtos.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<DoctorTeams>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(DoctorTeams.CREATOR.createFromParcel(parcel))
            }
        }

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        doctorInfo.writeToParcel(parcel, 0)
        parcel.writeInt(month)
        parcel.writeInt(orderId)
        parcel.writeString(price)
        // The size goes before the teams, so two teams are written as 2 followed by two inline
        // team records. The constructor reads that count and then the same number of records.
        parcel.writeInt(doctorTeams.size)
        doctorTeams.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<FamilyDoctor> {
        override fun createFromParcel(parcel: Parcel): FamilyDoctor {
            return FamilyDoctor(parcel)
        }

        override fun newArray(size: Int): Array<FamilyDoctor?> {
            return arrayOfNulls(size)
        }
    }
}
