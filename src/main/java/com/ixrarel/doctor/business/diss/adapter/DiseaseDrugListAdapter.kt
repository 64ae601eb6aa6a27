/*
 * Lists the drugs in a service package, one row each, with name, usage, monthly amount and a
 * prescription-type badge. The divider line is hidden on the first row only. The badge is driven
 * only by the prescriptionType code.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO

class DiseaseDrugListAdapter(data: List<DrugDtosDTO>) :
    BaseQuickAdapter<DrugDtosDTO, BaseViewHolder>(R.layout.item_sdm_service_drug, data) {

    override fun convert(helper: BaseViewHolder?, dto: DrugDtosDTO?) {
        if (helper != null && dto != null) {
            // setGone(id, true) shows the view, so every row except position 0 gets a divider.
            helper.setGone(R.id.line, helper.adapterPosition != 0)
            helper.setText(R.id.tvDrugName, dto.name)
            helper.setText(R.id.tvDrugUsage, dto.standard)
            helper.setText(R.id.tvDrugNum, dto.monthlyAmount.toString())
            // Type 1 shows the Rx icon and type 2 the OTC icon. Any other value hides the badge,
            // so a recycled row never keeps an old icon.
            if (dto.prescriptionType == 1) {
                helper.setGone(R.id.ivDrugType, true)
                helper.setImageResource(R.id.ivDrugType, R.mipmap.ic_disease_rx_big)
            } else if (dto.prescriptionType == 2) {
                helper.setGone(R.id.ivDrugType, true)
                helper.setImageResource(R.id.ivDrugType, R.mipmap.ic_disease_otc_big)
            } else {
                helper.setGone(R.id.ivDrugType, false)
            }
        }
    }


}
