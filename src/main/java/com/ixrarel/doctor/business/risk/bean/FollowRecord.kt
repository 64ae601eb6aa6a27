/*
 * Holds a creation time, member id, type code and doctor name that can travel inside an Android
 * Parcel. writeToParcel serializes the fields, and the nested Creator restores them; the platform
 * finds that Creator through the static CREATOR field.
 */
package com.ixrarel.doctor.business.risk.bean

import android.os.Parcel
import android.os.Parcelable

data class FollowRecord(var createTime:Long = 0, var memberId:Int = 0, var type:Int = 0, var doctorName:String = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (long, int, int, string) must match the reads in createFromParcel. The two
     * ints are told apart only by their position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(memberId)
        parcel.writeInt(type)
        parcel.writeString(doctorName)
    }

    override fun toString(): String {
        return "FollowRecord(createTime=$createTime, memberId=$memberId, type=$type, doctorName=$doctorName)"
    }

    class Creator : Parcelable.Creator<FollowRecord> {
        override fun createFromParcel(parcel: Parcel): FollowRecord {
            return FollowRecord(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FollowRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FollowRecord> = Creator()
    }
}
