/*
 * Fills each TargetStatesBean into a numbered table row with its target name and state result, and
 * registers the history label as a child click target so the adapter's child-click listener
 * receives its taps.
 */
package com.ixrarel.doctor.business.patientManage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.TargetStatesBean

class HealthStatusTableAdapter(data: List<TargetStatesBean>) :
    BaseQuickAdapter<TargetStatesBean, BaseViewHolder>(R.layout.item_health_status_tab, data) {

    override fun convert(helper: BaseViewHolder?, bean: TargetStatesBean?) {
        bean?.let {
            helper?.run {
                // viewLine is shown on every row except position 0.
                setGone(R.id.viewLine, adapterPosition != 0)
                // Numbering is one-based, so position 0 shows "1" and position 4 shows "5".
                setText(R.id.tvNumber, (adapterPosition + 1).toString())
                setText(R.id.tvContent, bean.targetName)
                // A null or empty result is shown as "-".
                setText(R.id.tvResult, if (bean.stateResult.isNullOrEmpty()) "-" else bean.stateResult)
                addOnClickListener(R.id.tvHistory)
            }
        }
    }
}
