/*
 * Lists a member's indications as name/value rows, and a tap on a row opens a chart screen for
 * that indication.
 */
package com.ixrarel.doctor.business.report.adapter

import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.report.LineChartReportActivity
import com.ixrarel.doctor.business.report.bean.MemberIndication

class ReportDetailsAdapter(data: List<MemberIndication>) :
    BaseQuickAdapter<MemberIndication, BaseViewHolder>(R.layout.item_report_details, data) {
    override fun convert(holder: BaseViewHolder, data: MemberIndication) {
        holder.setText(R.id.tvRpTypeName, data.indicationName)
        holder.setText(R.id.tvRpResult, data.indicationVal)

        // The chart screen gets the indication id, the name and the chart data carried by this
        // item, so each row's listener is bound to its own item.
        holder.getView<RelativeLayout>(R.id.rlRpLineChart).setOnClickListener {
            LineChartReportActivity.start(
                mContext,
                data.indicationId,
                data.indicationName,
                data.indicationChartDto
            )
        }
    }
}
