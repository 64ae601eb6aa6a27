/*
 * Holds one member's indication record, including a nested chart, and carries it across Android
 * Parcel boundaries. writeToParcel writes the fields one after another, and
 * CREATOR.createFromParcel reads them back in the same sequence. A parcel stores no field names,
 * so that shared order is the whole contract, and the two lists must always be changed together.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class MemberIndication(
    var indexId: Int = 0,
    var indicationChartDto: IndicationChartDto = IndicationChartDto(),
    var indicationId: Int = 0,
    var indicationName: String = "",
    var indicationResult: String = "",
    var indicationType: Int = 0,
    var indicationVal: String = "",
    var manageStatus: Int = 0,
    var memberId: Int = 0,
    var oprTime: Long = 0L,
    var rank: Int = 0,
    var referenceId: Int = 0,
    var scaleId: Int = 0,
    var score: String = "",
    var status: Int = 0,
    var totalNum: Int = 0,
    var unit: String = ""
): Parcelable {

    /**
     * Each value is read back by position, so adding, removing or moving a write here without the
     * same change in createFromParcel shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indexId)
        // The chart is written inline, without a class name, and read back through its CREATOR.
        indicationChartDto.writeToParcel(parcel, 0)
        parcel.writeInt(indicationId)
        parcel.writeString(indicationName)
        parcel.writeString(indicationResult)
        parcel.writeInt(indicationType)
        parcel.writeString(indicationVal)
        parcel.writeInt(manageStatus)
        parcel.writeInt(memberId)
        // oprTime is the only Long in this class, and it must be read with readLong; an Int write
        // or read here would misalign every field after it.
        parcel.writeLong(oprTime)
        parcel.writeInt(rank)
        parcel.writeInt(referenceId)
        parcel.writeInt(scaleId)
        parcel.writeString(score)
        parcel.writeInt(status)
        parcel.writeInt(totalNum)
        parcel.writeString(unit)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberIndication> {
        /**
         * Each readString()!! throws NullPointerException if the parcel holds a null string at
         * that spot; strings written by writeToParcel come from non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel): MemberIndication {
            return MemberIndication(
                parcel.readInt(),
                IndicationChartDto.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size with every slot null, which Parcel fills when reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<MemberIndication?> {
            return arrayOfNulls(size)
        }
    }
}
