/*
 * Holds six text fields and passes them through an Android Parcel as six strings written and read
 * in a fixed order.
 */
package com.ixrarel.doctor.business.report.bean

import android.os.Parcel
import android.os.Parcelable

data class InterpretResult(
    var content1: String = "",
    var content2: String = "",
    var content3: String = "",
    var content4: String = "",
    var content5: String = "",
    var content6: String = ""
) : Parcelable {
    /**
     * Reads content1 through content6 in the order writeToParcel writes them; the !! throws if the
     * parcel holds a null where a string was expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content1)
        parcel.writeString(content2)
        parcel.writeString(content3)
        parcel.writeString(content4)
        parcel.writeString(content5)
        parcel.writeString(content6)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterpretResult> {
        override fun createFromParcel(parcel: Parcel): InterpretResult {
            return InterpretResult(parcel)
        }

        override fun newArray(size: Int): Array<InterpretResult?> {
            return arrayOfNulls(size)
        }
    }
}
