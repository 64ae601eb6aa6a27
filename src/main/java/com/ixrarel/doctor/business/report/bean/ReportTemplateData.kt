/*
 * Holds a report template record and parcels it. The constructor reads content, createTime, id,
 * isDelete, type and doctorId in the same order writeToParcel writes them, so adding or reordering
 * a field means changing both.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportTemplateData constructor(
    var content: String = "",
    var createTime: Long = 0,
    var id: Int = 0,
    var isDelete: Int = 0,
    var type: Int = 0,
    var doctorId: Int = 0
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // createTime is written as a long, so reading it back with readInt would misalign every
        // field after it.
        parcel.writeLong(createTime)
        parcel.writeInt(id)
        parcel.writeInt(isDelete)
        parcel.writeInt(type)
        parcel.writeInt(doctorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTemplateData> {
        override fun createFromParcel(parcel: Parcel): ReportTemplateData {
            return ReportTemplateData(parcel)
        }

        override fun newArray(size: Int): Array<ReportTemplateData?> {
            return arrayOfNulls(size)
        }
    }
}
