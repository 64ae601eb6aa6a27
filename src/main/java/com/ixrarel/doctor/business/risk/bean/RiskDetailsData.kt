package com.ixrarel.doctor.business.risk.bean

/**
 * high, mediumHigh and veryHigh are separate counts; nothing here ties their sum to totalNum.
 */
data class RiskDetailsData(
    var age: Int = 0, // 年龄
    var followTimes: Int = 0, // 跟进次数
    var headImageUrl: String = "", // 用户头像
    var high: Int = 0, // 高风险数量
    var indicationDataList: List<IndicationData> = listOf(), // 指标列表
    var mediumHigh: Int = 0, // 中高风险数量
    var name: String = "", // 用户名称
    var qrCodeTimes: Int = 0, // 二维码跟进次数
    var sex: Int = 0, // 性别
    var totalNum: Int = 0, // 累计风险数量
    var veryHigh: Int = 0, // 极高风险数量
    var ryId: String = ""
)
