/*
 * Wraps an optional integer id and parcels it with a presence flag written ahead of the value, so
 * a null id survives the round trip.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class RenewalOrderBean(
    var id: Int?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * A null id writes only the 0, which the reader treats as the flag; an id of 7 writes 1 and
     * then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1) }
        parcel.writeInt(id ?:0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenewalOrderBean> {
        override fun createFromParcel(parcel: Parcel): RenewalOrderBean {
            return RenewalOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<RenewalOrderBean?> {
            return arrayOfNulls(size)
        }
    }

}
