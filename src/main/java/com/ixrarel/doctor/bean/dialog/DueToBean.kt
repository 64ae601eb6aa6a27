/*
 * Value holder for three fields that can travel in a Parcel.
 */
package com.ixrarel.doctor.bean.dialog

import android.os.Parcel
import android.os.Parcelable

data class DueToBean(var memberNames: String = "",
                     var serviceCardName: String = "",
                     var themeId: Int = 0)
    : Parcelable {
    /**
     * The fields are written in a fixed order: two strings, then the int. createFromParcel must
     * read them back in exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberNames)
        dest.writeString(serviceCardName)
        dest.writeInt(themeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DueToBean> {
        override fun createFromParcel(parcel: Parcel): DueToBean {
            // A null string from the parcel becomes "", which keeps the non-null defaults.
            return DueToBean(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())
        }

        override fun newArray(size: Int): Array<DueToBean?> {
            return arrayOfNulls(size)
        }
    }
}
