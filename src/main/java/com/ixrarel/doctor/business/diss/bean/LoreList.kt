/*
 * Describes one list item with image and link addresses; @Parcelize generates the Parcelable code,
 * and the defaults give a no-argument constructor.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoreList(
    var id: Int = 0,
    var type: Int = 1,
    var name: String = "",
    var imageUrl: String = "",
    var clinicalWorth: String = "",
    var linkUrl: String = ""
) :Parcelable
