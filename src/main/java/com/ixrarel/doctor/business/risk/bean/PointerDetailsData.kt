/*
 * Holds an indicator's explanation, link, cumulative count and series names, defaulting to empty.
 */
package com.ixrarel.doctor.business.risk.bean

data class PointerDetailsData(
    var knowledge: String = "", // 指标说明
    var knowledgeUrl: String = "",
    var totalNum: Int = 0, // 该指标累计数量
    var typeNames: List<String> = listOf()  // 该指标系列名称
)
