/*
 * Holds the high, mediumHigh and veryHigh counts of a report's details, together with an optional
 * `IndicationType` list and an optional `InterpretResult`, and moves them across an Android
 * Parcel. `writeToParcel` nests each child by calling that child's own `writeToParcel`.
 * `Creator.createFromParcel` rebuilds each child through that type's `CREATOR` at the same
 * position. Both sides share one layout: high, the list flag with its size and elements, the
 * result flag with its result, then mediumHigh and veryHigh.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportDetailsData(
    var high: Int = 0,
    var indicationTypeList: List<IndicationType>?= emptyList(),
    var interpretResult: InterpretResult?,
    var mediumHigh: Int = 0,
    var veryHigh: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(high)
        // nullable values are preceded by a flag: 1 when present, 0 when null
        val list = indicationTypeList
        if (list != null) {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many elements follow. An empty list
            // writes flag 1 and size 0, so it comes back as an empty list rather than null.
            parcel.writeInt(list.size)
            for (type in list) {
                type.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val result = interpretResult
        if (result != null) {
            parcel.writeInt(1)
            result.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(mediumHigh)
        parcel.writeInt(veryHigh)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportDetailsData> {
        override fun createFromParcel(parcel: Parcel): ReportDetailsData {
            val high = parcel.readInt()
            val list: ArrayList<IndicationType>?
            if (parcel.readInt() != 0) {
                // Counts down from the stored size, so a size of 0 skips the loop. For example, a
                // size of 2 reads two `IndicationType` records back to back.
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    list.add(IndicationType.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            // Mirrors the flag written for `interpretResult`: 0 gives null, and any other value
            // reads one `InterpretResult`.
            val result = if (parcel.readInt() != 0) InterpretResult.CREATOR.createFromParcel(parcel) else null
            val mediumHigh = parcel.readInt()
            val veryHigh = parcel.readInt()
            // The list is passed explicitly, so a null written by the sender stays null here
            // instead of taking the `emptyList` default.
            return ReportDetailsData(high, list, result, mediumHigh, veryHigh)
        }

        override fun newArray(size: Int): Array<ReportDetailsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportDetailsData> = Creator()
    }
}
