/*
 * Shows a paged list of drug records for one order and drug pair, fetched from the API 20 at a
 * time into a DrugRecordAdapter. The two ids arrive as intent extras written by the companion
 * startActivity, and onCreate reads them once. pageIndex is the shared state: load-more increments
 * it before fetching, and pull-to-refresh resets it to 0. getNetData reads it to choose the
 * request page, and its callbacks read it to decide whether to replace or append results and
 * whether to stop the refresh spinner or the load-more footer.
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

import cn.bertsir.zbar.R

import com.norravex.base.entity.BaseListEntity
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.base.BaseActivity
import com.ixrarel.doctor.business.api.ApiHelper
import com.ixrarel.doctor.business.diss.adapter.DrugRecordAdapter
import com.ixrarel.doctor.business.diss.bean.DrugRecordBean

class DrugRecordInfoActivity : BaseActivity()  {
    /**
     * These ids are the request parameters, and getNetData sends nothing while either is null.
     */
    private var chronicDiseasePackageOrderId: Int? = null
    private var chronicDiseasePackageCompanyDrugId: Int? = null
    /**
     * Zero-based page sent to the API; when a later page fails it is stepped back, so the next
     * load-more asks for the same page again.
     */
    var pageIndex = 0
    val pageSize = 20
    val adapter = DrugRecordAdapter(arrayListOf())
    private lateinit var recyclerView: RecyclerView
    private lateinit var  freshLayout : SwipeRefreshLayout

    override fun ContentViewId(): Int {
        return com.ixrarel.doctor.R.layout.activity_drug_record_infoctivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            // Bundle.getInt yields 0 for an absent key, so once extras exist both ids become
            // non-null even if a key was never written.
            it.getInt("arg1").let {
                chronicDiseasePackageOrderId = it
            }
            it.getInt("arg2").let {
                chronicDiseasePackageCompanyDrugId = it
            }

        }

        findViewById<View>(R.id.back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        freshLayout = findViewById(com.ixrarel.doctor.R.id.freshLayout)
        recyclerView = findViewById(com.ixrarel.doctor.R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The listener advances the page before fetching, so getNetData and its callbacks see the
        // page being loaded.
        adapter.setOnLoadMoreListener({
            pageIndex++
            getNetData()
        }, recyclerView)
        // The first page loads right away, without waiting for a refresh gesture.
        getNetData()
        freshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                pageIndex = 0
                getNetData()

            }
        })
    }

    /**
     * Page 0 replaces the list, or when it is empty shows the empty view and closes load-more;
     * later pages are appended. Either way a page shorter than pageSize ends load-more: for
     * example, 13 records on page 2 are appended and no further page is requested.
     */
    private fun getNetData() {
        chronicDiseasePackageOrderId?.let { chronicDiseasePackageOrderId->
            chronicDiseasePackageCompanyDrugId?.let { chronicDiseasePackageCompanyDrugId->
                ApiHelper.INSTANCE.getDrugDetailList(pageIndex, pageSize, chronicDiseasePackageOrderId,chronicDiseasePackageCompanyDrugId)
                    .subscribe(object : FEntityObserver<BaseListEntity<DrugRecordBean>>() {
                        override fun onSuccess(entity: BaseListEntity<DrugRecordBean>?) {
                            ProgressDialogUtil.closeProgressDialog()
                            entity?.let {
                                if (pageIndex == 0) {
                                    freshLayout.isRefreshing = false
                                    if (entity.`object`.isNullOrEmpty()) {
                                        var view = LayoutInflater.from(this@DrugRecordInfoActivity).inflate(com.ixrarel.doctor.R.layout.empty_view, null)
                                        adapter.setEmptyView(view)
                                        adapter.setNewData(null)
                                        adapter.loadMoreEnd()
                                    } else {
                                        adapter.setNewData(entity.`object`)
                                    }
                                } else {
                                    adapter.addData(it.`object`)
                                    adapter.loadMoreComplete()
                                }

                                if ((entity.`object`?.size ?: 0) < pageSize) {
                                    adapter.loadMoreEnd()
                                }
                            }
                        }

                        override fun onFailed(e: FApiException?) {
                            ProgressDialogUtil.closeProgressDialog()
                            if (pageIndex == 0) {
                                freshLayout.isRefreshing = false
                            } else {
                                adapter.loadMoreComplete()
                                // This undoes the increment made by the load-more listener, so a
                                // retry requests the failed page instead of skipping it.
                                pageIndex--
                            }
                        }

                        override fun onFinish() {
                        }

                    })
            }
        }
    }

    companion object{
        /**
         * Null ids are left out of the bundle rather than stored; the keys match the ones onCreate
         * reads.
         */
        fun startActivity(context: Context, orderId: Int?, packageId: Int?){
            var intent = Intent(context, DrugRecordInfoActivity::class.java)
            var bundle = Bundle()

            orderId?.let {
                bundle.putInt("arg1", it)
            }
            packageId?.let {
                bundle.putInt("arg2", it)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
