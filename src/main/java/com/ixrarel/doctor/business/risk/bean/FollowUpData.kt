/*
 * Holds a name, creation time and type code that travel inside an Android Parcel. writeToParcel
 * writes the fields, and the nested Creator reads them back in the same sequence.
 */
package com.ixrarel.doctor.business.risk.bean

import android.os.Parcel
import android.os.Parcelable

data class FollowUpData(var name:String = "",var createTime:Long = 0, var type:Int = 0): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(createTime)
        parcel.writeInt(type)
    }

    override fun toString(): String {
        return "FollowUpData(name=$name, createTime=$createTime, type=$type)"
    }

    class Creator : Parcelable.Creator<FollowUpData> {
        /**
         * Reads the string first, unlike the other records. The !! throws a NullPointerException
         * if the parcel yields null here, which writeToParcel never writes for the non-null name.
         */
        override fun createFromParcel(parcel: Parcel): FollowUpData {
            return FollowUpData(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FollowUpData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FollowUpData> = Creator()
    }
}
