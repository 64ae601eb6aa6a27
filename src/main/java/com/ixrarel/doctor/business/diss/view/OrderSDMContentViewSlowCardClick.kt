/*
 * Click handler that opens a bottom popup from the dialog_viewing_interest layout describing the
 * slow-disease service card. It fills the title and benefit text from detailBean.serviceCard.days
 * and wires the back row to close that same popup.
 */
package com.ixrarel.doctor.business.diss.view

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils

// 点击慢病卡弹框
internal class OrderSDMContentViewSlowCardClick
    (private val view: View, private val detailBean: DiseaseOrderDetailsBean, private val contentView: OrderSDMContentView, private val orderDetailBean: DiseaseOrderDetailsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        // view.context must be an Activity, or the cast throws ClassCastException. A fresh popup
        // is created on every click.
        val popupWindow = PopWindowUtils.showBottom(view.context as Activity, R.layout.dialog_viewing_interest)
        val rllBack = popupWindow.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
        val tvSlowDay = popupWindow.contentView.findViewById<TextView>(R.id.tvSlowDay)
        val tvSlowGuideDay = popupWindow.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
        // trimIndent drops the blank first and last lines and the common indent, so the text
        // starts at ① and ends with one newline. serviceCard!! throws if the bean has no card.
        tvSlowGuideDay.text = """
                ①智能用药提醒与指导：${detailBean.serviceCard!!.days}天不限次数，随时可用；
                ②主动健康任务全家行：智能辅助全家人共同做主动健康任务，监控遗传疾病风险，保全家安康，还可得“健康金币”！"
                
                """.trimIndent()
        tvSlowDay.text = "慢病/专病SDM · 沃慧管（" + detailBean.serviceCard!!.days + "天）"
        // The dismiss listener holds this exact popup instance, so the back row closes only the
        // popup created in this click.
        rllBack.setOnClickListener(OrderSDMContentViewSlowCardDismissClick(popupWindow))
    }
}
