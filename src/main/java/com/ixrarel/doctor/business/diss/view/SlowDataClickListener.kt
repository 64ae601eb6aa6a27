/*
 * Click handler that opens the dialog_viewing_interest bottom popup and fills it from the
 * package's slowData. It shows a title with the day count and a two-point description that reuses
 * the same days. Tapping the rllSlowBack area closes the popup.
 */
package com.ixrarel.doctor.business.diss.view

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils

class SlowDataClickListener(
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
        // runView's context must be an Activity, otherwise the cast throws a ClassCastException
        // before any popup appears.
        val popWindow = PopWindowUtils.showBottom(
            runView.context as Activity,
            R.layout.dialog_viewing_interest
        )
        val rllSlowBack = popWindow.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
        val slowTitle = popWindow.contentView.findViewById<TextView>(R.id.tvSlowDay)
        val slowContent = popWindow.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
        // A null slowData makes the !! throw here. If only name is null, Kotlin's String?
        // concatenation prints the word null before the days.
        slowTitle.text = packageBean.slowData?.name + "（${packageBean.slowData!!.days}天）"
        slowContent.text = "①智能用药提醒与指导：${packageBean.slowData!!.days}天不限次数，随时可用；\n" +
                "②主动健康任务全家行：智能辅助全家人共同做主动健康任务，监控遗传疾病风险，保全家安康，还可得“健康金币”！\"\n"
        // This assignment replaces the title set above, so the shown title is the fixed label plus
        // the day count, e.g. days 30 ends in （30天）.
        slowTitle.text = "慢病/专病SDM · 沃慧管" + "（${packageBean.slowData!!.days}天）"

        // Only the back area dismisses the popup. The listener keeps no reference to it after
        // onClick returns.
        rllSlowBack.setOnClickListener { popWindow.dismiss() }
    }
}
