package com.ixrarel.doctor.business.diss.bean

/**
 * 处方详情记录实体Bean
 */
data class DrugRecordBean(var amount: Int?,var unit:String?,var takeTime:Long?)
