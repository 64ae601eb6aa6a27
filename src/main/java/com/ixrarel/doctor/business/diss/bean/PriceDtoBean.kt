/*
 * Carries a price, a VIP price and a month as strings, which Android can pass between components
 * through a Parcel.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

data class PriceDtoBean(
    var price: String =  "",
    var vipPrice: String = "",
    var month: String = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them: price, vipPrice, month. A null
     * string read here makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(vipPrice)
        parcel.writeString(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDtoBean> {
        override fun createFromParcel(parcel: Parcel): PriceDtoBean {
            return PriceDtoBean(parcel)
        }

        override fun newArray(size: Int): Array<PriceDtoBean?> {
            return arrayOfNulls(size)
        }
    }


}
