/*
 * Inflates item_risk_follow for each ReportTemplateData item, but convert sets no views, so every
 * row shows the layout as inflated.
 */
package com.ixrarel.doctor.business.risk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.report.bean.ReportTemplateData

class RiskPointerAdapter(data: List<ReportTemplateData>) : BaseQuickAdapter<ReportTemplateData, BaseViewHolder>(R.layout.item_risk_follow, data) {
    override fun convert(helper: BaseViewHolder, item: ReportTemplateData) {
    }
}
