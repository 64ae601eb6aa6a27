/*
 * Plain data holder for one indication entry, with ids, name, result, value, status and timing
 * fields. Every property has a default, so an instance can be built with no arguments.
 */
package com.ixrarel.doctor.business.risk.bean

data class MemberIndication(
    var indexId: Int = 0,
    var indicationId: Int = 0,
    var indicationName: String = "",
    var indicationResult: String = "",
    var indicationType: Int = 0,
    var indicationVal: String = "",
    var manageStatus: Int = 0,
    var oprTime: Long = 0,
    var rank: Int = 0,
    var referenceId: Int = 0,
    var score: String = "",
    var status: Int = 0,
    var totalNum: Int = 0,
    var unit: String = ""
) {
    /**
     * Produces the same format as the generated data-class toString, listing all fourteen
     * properties in declaration order.
     */
    override fun toString(): String {
        return "MemberIndication(indexId=$indexId, indicationId=$indicationId, indicationName=$indicationName, indicationResult=$indicationResult, indicationType=$indicationType, indicationVal=$indicationVal, manageStatus=$manageStatus, oprTime=$oprTime, rank=$rank, referenceId=$referenceId, score=$score, status=$status, totalNum=$totalNum, unit=$unit)"
    }
}
