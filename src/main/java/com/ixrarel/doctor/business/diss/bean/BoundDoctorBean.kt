/*
 * Data class carrying one nullable integer field, boundDoctorResult.
 */
package com.ixrarel.doctor.business.diss.bean

data class BoundDoctorBean(
        var boundDoctorResult:Int?
)
