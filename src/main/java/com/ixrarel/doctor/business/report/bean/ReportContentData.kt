/*
 * Holds one content entry of a report so it can be passed between Android components through a
 * Parcel. A Parcel is read back by position, so `writeToParcel` and `Creator.createFromParcel`
 * must handle the six fields in the same order and with the same types. `CREATOR` exposes the
 * `Creator` to the framework.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportContentData(
    var content: String = "",
    var contentType: Int = 0,
    var createTime: Long = 0,
    var id: Int = 0,
    var isDelete: Int = 0,
    var reportId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(contentType)
        parcel.writeLong(createTime)
        parcel.writeInt(id)
        parcel.writeInt(isDelete)
        parcel.writeInt(reportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportContentData> {
        override fun createFromParcel(parcel: Parcel): ReportContentData {
            // Reads content, contentType, createTime, id, isDelete and reportId in the order they
            // were written. Reordering either side shifts every later value.
            return ReportContentData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReportContentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportContentData> = Creator()
    }
}
