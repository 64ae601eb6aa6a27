/*
 * Binds one row per report to the patient-list item layout: name, sex and age, send time, avatar,
 * and an interpret time whose visibility depends on the adapter-wide reportStatus. Tapping the row
 * opens one of two detail screens with the same patient arguments, chosen by that status.
 */
package com.ixrarel.doctor.business.report.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.TimeUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.report.AlreadyReportDetailsActivity
import com.ixrarel.doctor.business.report.ReportDetailsActivity
import com.ixrarel.doctor.business.report.bean.ReportData

class HosNumberReportServiceAdapter(data: List<ReportData>) :
    BaseQuickAdapter<ReportData, BaseViewHolder>(R.layout.item_hos_num_report_list, data) {

    // 0 = not yet interpreted, otherwise already interpreted
    private var reportStatus: Int = 0

    /**
     * convert reads this value for every row, so rows already bound keep the old layout until they
     * are bound again.
     */
    fun setReportStatus(reportStatus: Int) {
        this.reportStatus = reportStatus
    }

    override fun convert(holder: BaseViewHolder, data: ReportData) {
        // Only sex == 1 shows 男; every other value, including 0 or unknown codes, shows 女.
        holder.setText(
            R.id.tvReportMeName,
            (if (data.sex == 1) "${data.memberName}     男    ${data.age}" else "${data.memberName}     女    ${data.age}")
        )
        holder.setText(
            R.id.tvReportSendTime,
            "发送数据时间:   ${TimeUtil.milliToDateOne(data.createTime)}"
        )
        // This holder's setGone takes a visibility flag, so false hides the read-time line and
        // true shows it after its text is set.
        if (reportStatus == 0) {
            holder.setGone(R.id.tvReportReadTime, false)
        } else {
            holder.setText(
                R.id.tvReportReadTime,
                "解读报告时间:   ${TimeUtil.milliToDateOne(data.interpretTime)}"
            )
            holder.setGone(R.id.tvReportReadTime, true)
        }
        GlideUtils.displayImage(mContext, data.headImageUrl, holder.getView(R.id.imgHosMeHead))

        // The status is checked when the tap happens, not at bind time, so changing it without
        // rebinding changes where a tap goes.
        holder.getView<LinearLayout>(R.id.llHosRpNo).setOnClickListener {
            if (reportStatus == 0) {
                ReportDetailsActivity.start(
                    mContext,
                    data.id,
                    data.sex,
                    data.age,
                    data.memberName,
                    data.headImageUrl,
                    data.memberId.toString()
                )
            } else {
                AlreadyReportDetailsActivity.start(
                    mContext,
                    data.id,
                    data.sex,
                    data.age,
                    data.memberName,
                    data.headImageUrl,
                    data.memberId.toString()
                )
            }
        }
    }
}
