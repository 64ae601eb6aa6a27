/*
 * Holds an expert's record fields and parcels them as a flat, fixed-order run of ints, longs and
 * strings. createFromParcel reads the same sequence back and passes the values positionally into
 * the constructor.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class ExpertDto(
    var companyVipHealthCheckId: Int = 0,
    var companyVipServiceHospitalTeamId: Int = 0,
    var createTime: Long = 0L,
    var create_time: Long = 0L,
    var id: Int = 0,
    var imageUrl: String = "",
    var info: String = "",
    var isDelete: Int = 0,
    var lastUpdateTime: Long = 0L,
    var name: String = "",
    var totalNum: Int = 0
) : Parcelable {

    /**
     * The field order here is the wire format. createFromParcel passes its reads by position, so
     * both sequences must change together or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyVipHealthCheckId)
        parcel.writeInt(companyVipServiceHospitalTeamId)
        parcel.writeLong(createTime)
        parcel.writeLong(create_time)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(info)
        parcel.writeInt(isDelete)
        parcel.writeLong(lastUpdateTime)
        parcel.writeString(name)
        parcel.writeInt(totalNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpertDto> {
        override fun createFromParcel(parcel: Parcel): ExpertDto {
            // Strings are asserted non-null with !! to fit the non-null imageUrl, info and name
            // fields. A null read at any of those positions throws NullPointerException.
            return ExpertDto(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpertDto?> {
            return arrayOfNulls(size)
        }
    }
}
