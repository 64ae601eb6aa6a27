/*
 * Carries the summary of one member's report and flattens it to and from an Android Parcel. Values
 * are written and read strictly by position, so `writeToParcel` and `Creator.createFromParcel`
 * must list the nine fields in the same order and with matching primitive types. `CREATOR` is the
 * static entry point the framework calls to rebuild instances.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportData(
    var headImageUrl: String = "",
    var id: Int = 0,
    var age: Int = 0,
    var totalNum: Int = 0,
    var interpretTime: Long = 0,
    var createTime: Long = 0,
    var memberName: String = "",
    var sex: Int = 0,
    var memberId: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImageUrl)
        parcel.writeInt(id)
        parcel.writeInt(age)
        parcel.writeInt(totalNum)
        parcel.writeLong(interpretTime)
        parcel.writeLong(createTime)
        parcel.writeString(memberName)
        parcel.writeInt(sex)
        parcel.writeLong(memberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportData> {
        override fun createFromParcel(parcel: Parcel): ReportData {
            // Arguments map by position: after the three `readInt` calls, the two `readLong` calls
            // fill interpretTime and then createTime. Reading a value written by `writeLong` with
            // `readInt` would misalign every field after it.
            return ReportData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls that the framework fills when it reads a typed array of
         * `ReportData`.
         */
        override fun newArray(size: Int): Array<ReportData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportData> = Creator()
    }
}
