/*
 * Shows the full content of a disease package for a chosen month count. start puts the hospital
 * id, package bean, member id, month, source and theme id into the intent, and onCreate reads them
 * back and hands them to the OrderSDMContentView in the layout. When a ChooseThreeDoctorEvent
 * arrives on the main thread, the chosen doctors are passed on to that same view.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.event.ChooseThreeDoctorEvent

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * The whole content of a package for the chosen month count. It is shown as source 1, so setting
 * the tertiary doctors opens DrugSdmSelectServiceActivity instead of this screen again.
 */
class DrugSdmDetailsActivity : BaseTitlebarActivity() {

    companion object {
        /**
         * source is passed through as given; a 0 is turned into 1 when the screen reads it.
         */
        fun start(context: Context, hospitalId: String, mData: DiseasePackageListBean, memberId: String, month: Int, source: Int, themeId: String) {
            context.startActivity(Intent(context, DrugSdmDetailsActivity::class.java)
                .putExtra("hospitalId", hospitalId)
                .putExtra("data", mData)
                .putExtra("memberId", memberId)
                .putExtra("month", month)
                .putExtra("source", source)
                .putExtra("themeId", themeId))
        }
    }

    private lateinit var sdmView: OrderSDMContentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_sdm_details)
        setTitle("管理计划详情")
        // sdmView is assigned before the early return below, so the event handler can still reach
        // it when the package bean is missing.
        sdmView = findViewById(R.id.sdmDetailsView)
        // Without a package bean the view gets no data and stays empty.
        val data = intent.getParcelableExtra<DiseasePackageListBean>("data") ?: return
        val source = intent.getIntExtra("source", 0)
        // Missing extras fall back to defaults: month becomes 1, the strings become empty, and
        // source 0 (also the value when the extra is absent) becomes 1.
        sdmView.setViewData(data, intent.getStringExtra("hospitalId") ?: "", intent.getIntExtra("month", 1),
            intent.getStringExtra("memberId") ?: "", intent.getStringExtra("themeId") ?: "", if (source == 0) 1 else source)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onThreeDoctorEvent(event: ChooseThreeDoctorEvent?) {
        // A null event, or an event without doctor data, leaves the view unchanged.
        if (event == null || event.data == null) return
        sdmView.updateThreeDoctorData(event.data)
    }
}
