/*
 * Carries a doctor order service record (doctor entries, month values, status and service type
 * codes, and doctor teams) and converts it to and from an Android Parcel. writeToParcel writes
 * each list as a size followed by its elements, then the two scalars, then the teams list.
 * CREATOR.createFromParcel reads that same sequence back and lets each element type read its own
 * fields.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class DrugDoctorOrderServices(
    var doctorInfo: MutableList<TertiaryDoctorDtos> = mutableListOf(),
    var months: MutableList<Int> = mutableListOf(),
    var status: Int = 0,
    var serviceType: Int = 0,
    var doctorTeams: MutableList<DoctorTeams> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow. Any change to the write order
        // must be mirrored in createFromParcel.
        parcel.writeInt(doctorInfo.size)
        doctorInfo.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(months.size)
        months.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(status)
        parcel.writeInt(serviceType)
        parcel.writeInt(doctorTeams.size)
        doctorTeams.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugDoctorOrderServices> {
        override fun createFromParcel(parcel: Parcel): DrugDoctorOrderServices {
            val doctorInfoSize = parcel.readInt()
            val doctorInfo = mutableListOf<TertiaryDoctorDtos>()
            // Reads exactly as many elements as the prefix says. For example, a size of 2 reads
            // two doctor entries before the months size, and a size of 0 leaves the list empty.
            for (i in 0 until doctorInfoSize) {
                doctorInfo.add(TertiaryDoctorDtos.createFromParcel(parcel))
            }
            val monthSize = parcel.readInt()
            val months = mutableListOf<Int>()
            for (i in 0 until monthSize) {
                months.add(parcel.readInt())
            }

            val status =  parcel.readInt()
            val serviceType= parcel.readInt()
            val doctorTeamSize = parcel.readInt()

            val doctorTeams = mutableListOf<DoctorTeams>()
            for (i in 0 until doctorTeamSize) {
                doctorTeams.add(DoctorTeams.createFromParcel(parcel))
            }

            return DrugDoctorOrderServices(doctorInfo, months,status,serviceType,doctorTeams)
        }

        override fun newArray(size: Int): Array<DrugDoctorOrderServices?> {
            return arrayOfNulls(size)
        }
    }

}
