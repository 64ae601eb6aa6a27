/*
 * A screen showing VIP health-check items that the caller passes in the intent, with no network
 * load. Tapping an item opens VipServiceDetailsActivity for that item's id and the month number,
 * with request code 1002. When the details screen returns RESULT_OK with an id, the matching item
 * is posted as a VipHealthServiceEvent on the event bus, and this screen closes so the item
 * reaches other listeners.
 */
package com.ixrarel.doctor.business.diss.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.eventbus.EventBusUtils
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.VipDoctorServiceAdapter
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import com.ixrarel.doctor.event.VipHealthServiceEvent

class VipServiceActivity : BaseTitlebarActivity() {

    /**
     * Defaults to 1, and onCreate overwrites it from the extra with the same fallback; it is
     * forwarded unchanged to the details screen.
     */
    private var monthNumber:Int =1
    companion object {
        /**
         * The keys "data" and "monthNumber" must match those read in initView and onCreate.
         */
        fun start(context: Context, data: ArrayList<VipHealthCheckDtoDTO>,monthNumber:Int) {
            val intent = Intent(context, VipServiceActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("monthNumber", monthNumber)
            context.startActivity(intent)
        }
    }
    private var mAdapter: VipDoctorServiceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_FFB847))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFB847))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white);
        navigationBar.setTitleColor(R.color.color_ffffff);
        monthNumber=intent.getIntExtra("monthNumber",1)
        setTitle("特享VIP服务")
        initView()
        initData()
        setListener()
    }

    private fun initView() {
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // Refresh is disabled because the list comes only from the intent, so there is nothing to
        // reload.
        swipeLayout.isEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).setBackgroundResource(R.color.color_FFB847)
        mAdapter = VipDoctorServiceAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // If the extra is missing, the adapter stays empty and no item can be tapped.
        intent.getParcelableArrayListExtra<VipHealthCheckDtoDTO>("data")?.also {
           mAdapter?.setNewData(it)
        }
        // The position indexes the adapter's current data, and the id is turned into a String
        // because the details screen's start takes one.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            VipServiceDetailsActivity.start(
                this,
                mAdapter!!.data.get(position).id.toString(),
                monthNumber
            )
        }
    }

    private fun setListener() {
    }

    private fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code that VipServiceDetailsActivity.start uses. A missing result
        // intent or extra compares as id 0. For example, a returned id of 7 posts the item whose
        // id is 7. If no item matches, the screen stays open.
        if(requestCode==1002&& resultCode==Activity.RESULT_OK){
            mAdapter?.data?.forEach {
                if( it.id == (data?.getIntExtra("data",0) ?: 0)){
                   EventBusUtils.post(VipHealthServiceEvent(it))
                   finish()
                }
            }
        }
    }
}
