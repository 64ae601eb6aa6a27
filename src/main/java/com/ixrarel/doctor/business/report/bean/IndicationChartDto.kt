/*
 * Holds a chart's list of points plus three strings. When parcelled, it writes the list as a count
 * followed by each point's fields inline, so the reader can rebuild the list before reading the
 * strings.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class IndicationChartDto(
    var chartData: List<ChartData> = emptyList(),
    var one: String = "",
    var three: String = "",
    var two: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each item, so createFromParcel can rebuild the list
        parcel.writeInt(chartData.size)
        chartData.forEach {
            // Each point writes its fields with no marker of its own, so reading depends on
            // ChartData's field order staying the same.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(one)
        parcel.writeString(three)
        parcel.writeString(two)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndicationChartDto> {
        override fun createFromParcel(parcel: Parcel): IndicationChartDto {
            // With a count of 2, two ChartData records are read back to back, and then the strings
            // one, three, two are read in that order.
            val count = parcel.readInt()
            val chartData = ArrayList<ChartData>(count)
            repeat(count) {
                chartData.add(ChartData.CREATOR.createFromParcel(parcel))
            }
            val one = parcel.readString()!!
            val three = parcel.readString()!!
            // The order one, three, two here must match the write order above, which is not the
            // constructor's declared order; the return line maps them back.
            val two = parcel.readString()!!

            return IndicationChartDto(chartData, one, three, two)
        }

        override fun newArray(size: Int): Array<IndicationChartDto?> {
            return arrayOfNulls(size)
        }
    }
}
