/*
 * Shows the name of each DiseaseTypeBean as one tag item.
 */
package com.ixrarel.doctor.business.patientManage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.DiseaseTypeBean

class PatientTagAdapter(data: List<DiseaseTypeBean>) :
    BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder>(R.layout.item_patient_tag_info, data) {


    /**
     * A null bean or holder leaves the item unbound.
     */
    override fun convert(helper: BaseViewHolder?, bean: DiseaseTypeBean?) {
        bean?.let {
            helper?.run {
                setText(R.id.tvTag, bean.name)
            }
        }
    }

}
