/*
 * Reads the doctors from the Intent; in type 1 the adapter's callback assigns months, and after
 * each change every doctor's month statuses and serviceMonths list are brought back in step. The
 * edited list is posted and the screen finished only once every month has a doctor, while type 2
 * opens a doctor's detail page on tap instead.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.eventbus.EventBusUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.MonthDoctorServiceAdapter
import com.ixrarel.doctor.business.diss.bean.ServiceMonthBean
import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos
import com.ixrarel.doctor.event.ChooseThreeDoctorEvent

/**
 * Type 1 shares the plan's service months among the tertiary doctors, one doctor per month, and
 * hands the doctors back through ChooseThreeDoctorEvent. Type 2 only lists the doctors.
 */
open class DoctorServiceMonthActivity : BaseTitlebarActivity() {

    companion object {
        /**
         * type defaults to 1, the month-assignment mode.
         */
        fun start(context: Context, companyId: String, themeId: String, data: ArrayList<TertiaryDoctorDtos>, type: Int = 1) {
            context.startActivity(Intent(context, DoctorServiceMonthActivity::class.java)
                .putExtra("companyId", companyId)
                .putExtra("themeId", themeId)
                .putParcelableArrayListExtra("data", data)
                .putExtra("type", type))
        }
    }

    private var type = 1
    private var mData = arrayListOf<TertiaryDoctorDtos>()
    private var mAdapter: MonthDoctorServiceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)
        type = intent.getIntExtra("type", 1)
        // A missing extra yields an empty list, so the later loops simply do nothing.
        mData = intent.getParcelableArrayListExtra("data") ?: arrayListOf()
        setTitle(if (type == 2) "网点面诊医生" else "三甲医生服务月份")
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (type == 2) {
            mAdapter = MonthDoctorServiceAdapter(mData, true) { _, _ -> }
            mAdapter?.setOnItemClickListener { _, _, position ->
                DoctorDetailAty.start(this, mData[position].id)
            }
        } else {
            // Runs before the adapter is built so the first rows already show months held by other
            // doctors as locked.
            lockTakenMonths()
            mAdapter = MonthDoctorServiceAdapter(mData, false) { doctorId, bean -> onMonthChanged(doctorId, bean) }
            navigationBar.rightText.text = "确定"
            navigationBar.setRightButtonOnClickListener { confirm() }
        }
        recyclerView.adapter = mAdapter
    }

    // A month already held by one doctor cannot be chosen for another.
    private fun lockTakenMonths() {
        // Example: doctor 5 holds month 2 with status 1 and doctor 9 has month 2 at 0, so owners
        // maps 2 to 5 and doctor 9's month 2 becomes -1. If two doctors both hold a month, the one
        // later in the list owns it and the earlier one is set to -1.
        val owners = HashMap<Int, Int>()
        mData.forEach { d -> d.totalServiceMonths.forEach { if (it.status == 1) owners[it.month] = d.id } }
        mData.forEach { d ->
            d.totalServiceMonths.forEach { if (owners[it.month] != null && owners[it.month] != d.id) it.status = -1 }
        }
    }

    // Taking a month locks it for the other doctors, freeing it unlocks it again.
    private fun onMonthChanged(doctorId: Int, bean: ServiceMonthBean) {
        mData.forEach { d ->
            if (d.id != doctorId) {
                // bean.status is taken as the callback delivers it: 1 sets that month to -1 for
                // every other doctor, anything else resets it to 0.
                d.totalServiceMonths.forEach { if (it.month == bean.month) it.status = if (bean.status == 1) -1 else 0 }
            }
            // Rebuilt for every doctor, the one that changed included; a doctor holding months 1
            // and 3 gets serviceMonths [1, 3].
            d.serviceMonths = ArrayList(d.totalServiceMonths.filter { it.status == 1 }.map { it.month })
        }
        mAdapter?.notifyDataSetChanged()
    }

    // The order sends one doctor id per month, so every month needs its doctor.
    private fun confirm() {
        // Example: six months with four held by one doctor and one by another sums to 5, below 6,
        // so the toast shows and nothing is posted. With no doctors both sides are 0 and the empty
        // list is posted.
        val months = mData.firstOrNull()?.totalServiceMonths?.size ?: 0
        if (mData.sumOf { d -> d.totalServiceMonths.count { it.status == 1 } } < months) {
            showToast("请为每个服务月份选择医生")
            return
        }
        EventBusUtils.post(ChooseThreeDoctorEvent(mData))
        finish()
    }
}
