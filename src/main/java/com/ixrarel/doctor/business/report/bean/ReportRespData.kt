/*
 * Holds a report response envelope with its list of ReportData and moves it through an Android
 * Parcel. Fields are read back by position, so the Parcel constructor must read them in exactly
 * the order writeToParcel writes them. The list travels as a count followed by each item's own
 * parcel output, and CREATOR rebuilds the whole object.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportRespData(
    var addition: String = "",
    var code: String = "",
    var message: String = "",
    var `object`: List<ReportData> = listOf(),
    var remark: String = "",
    var statusCode: String = "",
    var success: Boolean = false,
    var totalNum: Int = 0
    ) :
    Parcelable {
    /**
     * Reads fields in writeToParcel's order; a null string from the parcel makes !! throw instead
     * of yielding an empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // count followed by the items, without per-item null markers
        parcel.readInt().let { size ->
            ArrayList<ReportData>(size).apply {
                // Each item is read by ReportData's creator, so that creator must consume exactly
                // what ReportData's writeToParcel produced, or every later field shifts.
                repeat(size) { add(ReportData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addition)
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeInt(`object`.size)
        for (data in `object`) {
            data.writeToParcel(parcel, 0)
        }
        parcel.writeString(remark)
        parcel.writeString(statusCode)
        // Stored as 1 or 0; the constructor treats any nonzero int as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(totalNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportRespData> {
        override fun createFromParcel(parcel: Parcel): ReportRespData {
            return ReportRespData(parcel)
        }

        override fun newArray(size: Int): Array<ReportRespData?> {
            return arrayOfNulls(size)
        }
    }
}
