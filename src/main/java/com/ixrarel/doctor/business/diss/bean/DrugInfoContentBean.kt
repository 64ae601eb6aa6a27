/*
 * Parcels a nullable title and content as two strings, which createFromParcel reads back in the
 * same order.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class DrugInfoContentBean(var title: String?, var content: String?):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugInfoContentBean> {
        override fun createFromParcel(parcel: Parcel): DrugInfoContentBean {
            // Kotlin evaluates arguments left to right, so the first string read becomes the
            // title.
            return DrugInfoContentBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DrugInfoContentBean?> {
            return arrayOfNulls(size)
        }
    }

}
