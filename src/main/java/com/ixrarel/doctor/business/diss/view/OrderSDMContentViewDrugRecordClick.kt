/*
 * Click handler that opens DrugRecordInfoActivity for one drug, using the adapter's context and
 * the ids held in dto.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO
import com.ixrarel.doctor.business.diss.page.DrugRecordInfoActivity

internal class OrderSDMContentViewDrugRecordClick
    (private val dto: DrugDtosDTO, private val runView: View, private val adapter: OrderSDMContentView.DrugInfoAdapter, private val item: DrugDtosDTO) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both ids come from dto, the package order id and the company drug id, not from item.
        DrugRecordInfoActivity.Companion.startActivity(adapter.mContext, this.dto.chronicDiseasePackageOrderId, this.dto.chronicDiseasePackageCompanyDrugId)
    }
}
