/*
 * Holds a user's risk follow-up summary, including purchase records and the last follow-up, with
 * empty or zero defaults.
 */
package com.ixrarel.doctor.business.risk.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and a CREATOR from these constructor properties.
 */
@Parcelize
data class RiskFollowData(
    var age: Int = 0, // 年龄
    var birthday: String = "", // 生日
    var flag: Boolean = false,
    var buyRecordList: List<BuyRecord> = listOf(), // 购买记录
    var lastFollowRecord: FollowRecord = FollowRecord(), // 跟进记录
    var headImageUrl: String = "", // 头像
    var id: Int = 0, // 用户id
    var name: String = "", // 用户名称
    var sex: Int = 0, // 性别
    var totalNum: Int = 0 // 累计风险数量
) : Parcelable
