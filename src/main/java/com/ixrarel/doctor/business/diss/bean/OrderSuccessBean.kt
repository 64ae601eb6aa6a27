/*
 * Wraps one string id, empty by default, that can be passed as a Parcelable extra.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderSuccessBean (
    val id:String = ""
):Parcelable
