/*
 * Holds one point of a chart: a normal flag, a score, a float x value and a string y value. It is
 * parcelable by hand, and IndicationChartDto nests its items in the same parcel.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class ChartData(
    var normal: Boolean = false,
    var score: String = "",
    var valueX: Float = 0f,
    var valueY: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so true is stored as 1 and false as 0; any nonzero
        // value reads back as true.
        parcel.writeInt(if (normal) 1 else 0)
        parcel.writeString(score)
        parcel.writeFloat(valueX)
        parcel.writeString(valueY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartData> {
        /**
         * Fields are read in the exact order writeToParcel writes them. The !! throws if a string
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ChartData {
            return ChartData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChartData?> {
            return arrayOfNulls(size)
        }
    }
}
