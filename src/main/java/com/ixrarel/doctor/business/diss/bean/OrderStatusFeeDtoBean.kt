/*
 * Pairs a label with a fee amount, defaulting to empty text and 0.0.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderStatusFeeDtoBean(var text:String="",var fee:Double=0.0):Parcelable
