/*
 * A mutable data record of prices, commission, counts, timestamps and text fields, which can be
 * passed between Android components as a Parcelable; every property has a default, so it can be
 * constructed with no arguments.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties only, so any new
 * field must go into this constructor list to survive parcelling.
 */
@Parcelize
data class SlowData(
	var commission: Double = 0.0,
	var createTime: Long = 0,
	var days: Int = 0,
	var id: Int = 0,
	var imageUrl: String = "",
	var isDelete: Int = 0,
	var lastUpdateTime: Long = 0,
	var name: String = "",
	var offlinePrice: Double = 0.0,
	var onlinePrice: Double = 0.0,
	var saleRule: String = "",
	var status: Boolean = false,
	var themeId: Int = 0,
	var type: Int = 0,
	var constantDetectNames: String = "",
	var inquiryTimes: Int = 0,
	var interpretTimes: Int = 0,
	var themeDesc: String = "",
	var totalNum: Int = 0,
	var diseaseAssess: String = "",
	var detectNum: Int = 0
) : Parcelable
