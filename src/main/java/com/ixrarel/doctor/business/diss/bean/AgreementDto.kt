/*
 * Holds an agreement's id, name and content as a Parcelable, so instances can be written to and
 * rebuilt from a Parcel through CREATOR.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class AgreementDto(var id: Int = 0, var name: String = "", var content: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, name, content, and createFromParcel reads the fields back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(content)
    }

    companion object CREATOR: Parcelable.Creator<AgreementDto>{
        override fun createFromParcel(parcel: Parcel): AgreementDto {
            return AgreementDto(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AgreementDto?> {
            return arrayOfNulls(size)
        }
    }
}
