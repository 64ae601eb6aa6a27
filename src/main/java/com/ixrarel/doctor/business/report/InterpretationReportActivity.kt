/*
 * Home screen for report interpretation. It shows a badge with the total number of pending (status
 * 0) reports from getReportList and a second badge from the "quesValue" intent extra. Two entries
 * open either the hospital report list or the order list.
 */
package com.ixrarel.doctor.business.report

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.mine.order.OrderListActivity
import com.ixrarel.doctor.business.report.bean.ReportRespData
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.norravex.kits.utils.ToastUtil

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_interpretation_report_home.*

class InterpretationReportActivity : BaseTitlebarActivity() {


    @SuppressLint("CheckResult")
    private fun getIndex() {
        val doctorInfoConfig = DoctorInfoConfig.instance()
        val doctorEntity = doctorInfoConfig.userInfo
        val id = doctorEntity.id
        // Requests status 0 with page 0 and uses only totalNum. A count of 0 or less hides the
        // badge.
        DiseaseApiHelper.INSTANCE.getReportList(0, 0, id)
                .subscribe(Consumer<ReportRespData> { objectBeanBaseListEntity ->
                    if (objectBeanBaseListEntity.totalNum > 0) {
                        shapeInHos.visibility = View.VISIBLE
                        tvShapeInHos.text = "${objectBeanBaseListEntity.totalNum}"
                    } else {
                        shapeInHos.visibility = View.GONE
                    }

                }, Consumer<Throwable> { throwable -> ToastUtil.showMessage(throwable.message) })
    }

    fun initView() {
        getIndex()
        // A missing extra gives null, which is not equal to "0", so the badge is still shown.
        var quesValue=intent.getStringExtra("quesValue")
        if(quesValue!="0"){
            shapeInPeople.visibility=View.VISIBLE
            tvShapeInPeople.text=intent.getStringExtra("quesValue")
        }else{
            shapeInPeople.visibility=View.GONE
        }
        setTitle("解读报告")
        // Opens the paged pending/interpreted report list.
        llHosReport.setOnClickListener {
            val intent = Intent(activity, HosNumberReportServiceActivity::class.java)
            startActivity(intent)

        }
        llMeReport.setOnClickListener {
            // Opens the order list with fixed extras status=2 and showType=3.
            val intent = Intent(activity, OrderListActivity::class.java)
            intent.putExtra("status",2)
            intent.putExtra("showType",3)
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView reaches the views through
        // synthetic properties.
        setContentView(R.layout.activity_interpretation_report_home)
        initView()
    }

}
