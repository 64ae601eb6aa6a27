/*
 * Holds a team member's id, nickname and avatar URL and passes them between Android components as
 * a Parcelable, writing and reading the three values in the same order.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A member of a doctor's team, shown by avatar.
 */
data class DoctorTeams(
    var id: Int = 0,
    var nickName: String = "",
    var headImageUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nickName)
        parcel.writeString(headImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorTeams> {
        override fun createFromParcel(parcel: Parcel): DoctorTeams {
            // A null string read from the parcel becomes an empty string, which keeps the
            // properties non-null.
            return DoctorTeams(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<DoctorTeams?> {
            return arrayOfNulls(size)
        }
    }
}
