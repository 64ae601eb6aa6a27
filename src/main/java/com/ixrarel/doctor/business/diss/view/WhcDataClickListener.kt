/*
 * Click handler that fills the same bottom popup layout as the slow-data listener, but from the
 * package's whcData. The title holds the name and days, and a four-point description is built from
 * days, diseaseAssess, detectNum, constantDetectNames, inquiryTimes and interpretTimes. Tapping
 * rllSlowBack dismisses it.
 */
package com.ixrarel.doctor.business.diss.view

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils

class WhcDataClickListener(
    private val runView: View,
    private val packageBean: DiseasePackageListBean,
    private val contentView: OrderSDMContentView,
    private val memberId: String,
    private val hospitalId: String,
    private val monthNumber: Int,
    private val inServiceType: Int,
    private val themeId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast requires runView to sit in an Activity, otherwise it throws a
        // ClassCastException.
        val popWindow = PopWindowUtils.showBottom(
            runView.context as Activity,
            R.layout.dialog_viewing_interest
        )
        val rllSlowBack = popWindow.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
        val slowTitle = popWindow.contentView.findViewById<TextView>(R.id.tvSlowDay)
        val slowContent = popWindow.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
        // A null whcData throws on the !! here, so the description below is never built for it. A
        // null name alone prints as the word null.
        slowTitle.text = packageBean.whcData?.name + "（${packageBean.whcData!!.days}天）"
        // Each nested template yields the same text as a plain one. Any null field is rendered as
        // the word null, e.g. a null detectNum shows null项以上.
        slowContent.text = "①${"${packageBean.whcData?.days}"}天不限次，随时可用；评测${"${packageBean.whcData?.diseaseAssess}"}等相关风险指针可达${"${packageBean.whcData?.detectNum}"}项以上；\n\n" +
                "②可使用的AI沃慧查项目:${"${packageBean.whcData?.constantDetectNames}"}" + "\n\n" +
                "③大医院医生/专家问诊:临床医师在线咨询服务${"${packageBean.whcData?.inquiryTimes}"}次,\n\n" +
                "④大医院医生/专家解读：检验检查医生在线咨询服务${"${packageBean.whcData?.interpretTimes}"}次；临床医师和检验检查医生来自：三级大医院、就诊医院。"

        // The back area is the popup's close action, handled inside this listener.
        rllSlowBack.setOnClickListener { popWindow.dismiss() }
    }
}
