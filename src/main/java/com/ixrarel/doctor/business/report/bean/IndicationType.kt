/*
 * Groups IndicationData entries under a type id and name and flattens the nested tree into a
 * Parcel, writing children through their writeToParcel and reading them back through their
 * CREATOR.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class IndicationType(
        var indicationDataList: List<IndicationData> = emptyList(),
        var typeId: Int = 0,
        var typeName: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { IndicationData.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readString()!!
    )

    /**
     * Order is size, items, id, name; the parcel constructor mirrors it, so reordering either side
     * misaligns every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indicationDataList.size)
        for (data in indicationDataList) {
            data.writeToParcel(parcel, 0)
        }
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndicationType> {
        override fun createFromParcel(parcel: Parcel): IndicationType {
            return IndicationType(parcel)
        }

        override fun newArray(size: Int): Array<IndicationType?> {
            return arrayOfNulls(size)
        }
    }
}
