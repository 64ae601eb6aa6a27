/*
 * Click handler that reuses the dialog_viewing_interest bottom popup for
 * detailBean.whcServiceCard. The title shows the card name and day count, and the body lists four
 * numbered benefits built from the card's fields. The back row is wired to dismiss this popup.
 */
package com.ixrarel.doctor.business.diss.view

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils

// 点击沃慧查服务卡弹框
internal class OrderSDMContentViewWhcCardClick(
    private val view: View,
    private val detailBean: DiseaseOrderDetailsBean,
    private val contentView: OrderSDMContentView,
    private val orderDetailBean: DiseaseOrderDetailsBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // view.context must be an Activity for this cast. A new popup is built on each click.
        val popupWindow = PopWindowUtils.showBottom(view.context as Activity, R.layout.dialog_viewing_interest)
        val rllBack = popupWindow.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
        val tvSlowDay = popupWindow.contentView.findViewById<TextView>(R.id.tvSlowDay)
        val tvSlowGuideDay = popupWindow.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
        // A missing card throws at days!! before any text is set; the name side uses ?. but does
        // not prevent that.
        tvSlowDay.text = detailBean.whcServiceCard?.name + "（" + detailBean.whcServiceCard!!.days + "天）"
        // Once the title line has passed, the card exists. Any null field here is concatenated as
        // the text "null", and \n\n puts a blank line between the four items.
        tvSlowGuideDay.text = "" +
                "①" + detailBean.whcServiceCard?.days + "天不限次，随时可用；" + "评测" + detailBean.whcServiceCard?.diseaseAssess + "等相关风险指针可达" + detailBean.whcServiceCard?.detectNum + "项以上；\n\n" +
                "②可使用的AI沃慧查项目:" + detailBean.whcServiceCard?.constantDetectNames + "\n\n" +
                "③大医院医生/专家问诊:临床医师在线咨询服务" + detailBean.whcServiceCard?.inquiryTimes + "次,\n\n" +
                "④大医院医生/专家解读：检验检查医生在线咨询服务" + detailBean.whcServiceCard?.interpretTimes + "次；临床医师和检验检查医生来自：三级大医院、就诊医院。"
        rllBack.setOnClickListener(OrderSDMContentViewWhcCardDismissClick(popupWindow))
    }
}
