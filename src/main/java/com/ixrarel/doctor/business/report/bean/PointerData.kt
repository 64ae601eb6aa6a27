/*
 * Holds a named record with creation and update timestamps and a delete flag, and parcels it by
 * writing and reading its five fields in one fixed order.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class PointerData(
    var createTime: Long = 0L,
    var id: Int = 0,
    var isDelete: Int = 0,
    var lastUpdateTime: Long = 0L,
    var name: String = ""
) : Parcelable {

    /**
     * The layout is Long, Int, Int, Long, String, and createFromParcel must read it back in
     * exactly that sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(id)
        parcel.writeInt(isDelete)
        parcel.writeLong(lastUpdateTime)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointerData> {
        override fun createFromParcel(parcel: Parcel): PointerData {
            return PointerData(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PointerData?> {
            return arrayOfNulls(size)
        }
    }
}
