/*
 * Pairs a level name with a list of MemberIndication entries; the list is empty by default.
 */
package com.ixrarel.doctor.business.risk.bean

data class IndicationData(var levelName:String = "", var memberIndications:List<MemberIndication> = listOf()) {

    override fun toString(): String {
        return "IndicationData(levelName=$levelName, memberIndications=$memberIndications)"
    }
}
