/*
 * Carries a level name and its member indications across an Android Parcel, where the parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class IndicationData(
    var levelName: String = "",
    var memberIndications: List<MemberIndication> = emptyList()
) : Parcelable {
    /**
     * Reads the size first, then lets each element consume its own bytes in turn; a null string
     * aborts with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { MemberIndication.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelName)
        parcel.writeInt(memberIndications.size)
        for (indication in memberIndications) {
            indication.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndicationData> {
        override fun createFromParcel(parcel: Parcel): IndicationData {
            return IndicationData(parcel)
        }

        override fun newArray(size: Int): Array<IndicationData?> {
            return arrayOfNulls(size)
        }
    }
}
