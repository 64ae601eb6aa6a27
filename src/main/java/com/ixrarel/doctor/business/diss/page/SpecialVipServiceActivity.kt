/*
 * A screen that lists VIP service items fetched from the API using two string arguments passed in
 * the launching intent. The companion startActivity writes those arguments as extras, and onCreate
 * reads them back before the first request. onCreate then attaches the adapter, shows a blocking
 * progress dialog and loads once. Each pull-to-refresh repeats the same request. Every response
 * replaces the whole list, and a null or empty result swaps in an empty view.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.norravex.base.entity.BaseListEntity
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseActivity
import com.ixrarel.doctor.business.api.ApiHelper
import com.ixrarel.doctor.business.diss.adapter.SpecialVipServiceAdapter
import com.ixrarel.doctor.business.diss.bean.VipServiceBean

class SpecialVipServiceActivity : BaseActivity() {
    /**
     * Both values stay null until onCreate reads the extras, and they are passed to the request
     * unchanged, even when null.
     */
    private var operateType: String? = null
    private var chronicDiseasePackageOrderId: String? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var freshLayout: SwipeRefreshLayout
    /**
     * Built with an empty list at construction so the RecyclerView can be given an adapter before
     * any data arrives; later loads only swap its data.
     */
    private var adapter: SpecialVipServiceAdapter = SpecialVipServiceAdapter(arrayListOf())

    companion object {
        // The keys "arg1" and "arg2" must match the ones onCreate reads, or both fields stay null.
        fun startActivity(context: Context, operateType: String, chronicDiseasePackageOrderId: String) {
            val intent = Intent(context, SpecialVipServiceActivity::class.java)
            val bundle = Bundle()
            bundle.putString("arg1", operateType)
            bundle.putString("arg2", chronicDiseasePackageOrderId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun ContentViewId(): Int {
        return R.layout.activity_special_vip_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(cn.bertsir.zbar.R.id.back).setOnClickListener {
            finish()
        }

        val title = findViewById<TextView>(R.id.title)
        title.text = "特享VIP服务"

        val mIntent = intent
        // When the activity is started without extras, the request still runs, with both arguments
        // null.
        if (mIntent != null) {
            val bundle = mIntent.extras
            if (bundle != null) {
                operateType = bundle.getString("arg1")
                chronicDiseasePackageOrderId = bundle.getString("arg2")
            }
        }

        freshLayout = findViewById(R.id.freshLayout)
        recyclerView = findViewById(R.id.recyclerView)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The dialog is shown only before the first load; refreshes show only the swipe spinner,
        // and the callbacks below close the dialog either way.
        ProgressDialogUtil.showProgressDialog(this)
        initData()
        freshLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * Used for both the first load and every pull-to-refresh, so a refresh replaces the list
     * rather than adding to it.
     */
    private fun initData() {
        ApiHelper.INSTANCE.getHealthCheckDetailList(operateType, chronicDiseasePackageOrderId)
                .subscribe(object : FEntityObserver<BaseListEntity<VipServiceBean>>() {
                    override fun onFinish() {
                        ProgressDialogUtil.closeProgressDialog()
                    }

                    override fun onSuccess(t: BaseListEntity<VipServiceBean>?) {
                        // Turns off the spinner that a swipe turned on; on the first load it is
                        // already off.
                        freshLayout.isRefreshing = false
                        ProgressDialogUtil.closeProgressDialog()
                        // `object` is backquoted because it is a Kotlin keyword. On a null or
                        // empty list, the adapter is cleared and an empty view is attached.
                        if (t != null && !t.`object`.isNullOrEmpty()) {
                            adapter.setNewData(t.`object`)
                        } else {
                            adapter.setNewData(arrayListOf())
                            // Inflated without a parent each time the result comes back empty.
                            val emptyView = LayoutInflater.from(this@SpecialVipServiceActivity).inflate(R.layout.empty_view, null)
                            adapter.emptyView = emptyView
                        }
                    }

                    override fun onFailed(e: FApiException?) {
                        // On failure the spinner and dialog stop, but the list keeps whatever it
                        // showed before.
                        freshLayout.isRefreshing = false
                        ProgressDialogUtil.closeProgressDialog()
                    }

                })
    }
}
