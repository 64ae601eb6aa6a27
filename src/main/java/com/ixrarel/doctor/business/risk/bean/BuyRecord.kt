/*
 * Holds a creation time, member id and name that can travel inside an Android Parcel.
 * writeToParcel flattens the fields, and the nested Creator, exposed through the static CREATOR
 * field, rebuilds the object from them.
 */
package com.ixrarel.doctor.business.risk.bean

import android.os.Parcel
import android.os.Parcelable

data class BuyRecord(var createTime:Long = 0, var memberId:Int = 0, var name:String = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a long, an int and then a string. createFromParcel reads them back in exactly this
     * order, so reordering either side corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(memberId)
        parcel.writeString(name)
    }

    override fun toString(): String {
        return "BuyRecord(createTime=$createTime, memberId=$memberId, name=$name)"
    }

    class Creator : Parcelable.Creator<BuyRecord> {
        override fun createFromParcel(parcel: Parcel): BuyRecord {
            return BuyRecord(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuyRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BuyRecord> = Creator()
    }

}
