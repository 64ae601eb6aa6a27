package com.ixrarel.doctor.business.diss.view

import java.io.Serializable

/**
 * What the prescription detail route is opened with: the prescription code (or drug id) and its
 * type, the package's company drug id and the prescription type of the drug.
 */
data class SkipPreBean(
    var drugId: String?,
    var type: Int,
    var companyDrugId: String = "",
    var prescriptionType: Int? = 0
) : Serializable
