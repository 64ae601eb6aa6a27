/*
 * Shows the current doctor's reports in two tabs: status 0 (pending) and status 1 (interpreted).
 * The list is loaded page by page through DiseaseApiHelper.getReportList using the doctor id from
 * DoctorInfoConfig. Clicking a tab or swiping to refresh reloads from page 1 and replaces the
 * list, while scrolling to the end appends the next page. reportStatus and pageIndex are shared by
 * every load, so a response always applies to whichever tab is currently selected. The count on
 * the interpreted tab is only fetched in initView and on a refresh event with code 1001.
 */
package com.ixrarel.doctor.business.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.norravex.base.activity.BaseActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.report.adapter.HosNumberReportServiceAdapter
import com.ixrarel.doctor.business.report.bean.ReportRespData
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.norravex.kits.utils.ToastUtil

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_hos_num_report_service.*

class HosNumberReportServiceActivity : BaseActivity() {
    // Selected tab, sent as the status filter. While it is 0, every response also rewrites the
    // pending tab's count.
    var reportStatus = 0
    // Next page to request. A refresh resets it to 1 and each successful response advances it by
    // one, so a refresh asks for page 1 and the following load-more asks for page 2.
    var pageIndex = 1
    private var mHosNumberReportServiceAdapter: HosNumberReportServiceAdapter? = null

    // Switches to the pending tab and reloads its first page. clickDefault2 below does the same
    // for the interpreted tab.
    private fun clickDefault1() {
        reportStatus = 0
        pageIndex = 1
        mHosNumberReportServiceAdapter?.setReportStatus(reportStatus)
        getReportList()
    }

    private fun clickDefault2() {
        reportStatus = 1
        pageIndex = 1
        mHosNumberReportServiceAdapter?.setReportStatus(reportStatus)
        getReportList()
    }

    // With isRefresh true, the page replaces the adapter's data; with false, it is appended after
    // the rows already shown.
    @SuppressLint("CheckResult")
    private fun getReportList(isRefresh:Boolean=true) {
        val doctorInfoConfig = DoctorInfoConfig.instance()
        val doctorEntity = doctorInfoConfig.userInfo
        val id = doctorEntity.id
        //状态 0 待解读，1 已解读
        if(isRefresh){
            pageIndex = 1
        }
        DiseaseApiHelper.INSTANCE.getReportList(reportStatus, pageIndex, id)
                .subscribe(Consumer<ReportRespData> { objectBeanBaseListEntity ->
                    if (reportStatus == 0) {
                        // Only the pending label is updated here. The interpreted label is set by
                        // getReportList02.
                        rb_unresolved.text = "待解读(${objectBeanBaseListEntity.totalNum})"
                    }
                    // Every branch, including failure and error, clears the refresh spinner and
                    // the load-more state, so neither stays active after a response.
                    if (objectBeanBaseListEntity.success) {
                        mSwipeRefreshLayout.isRefreshing = false
                        pageIndex ++
                        mHosNumberReportServiceAdapter?.loadMoreComplete()

                        // A null or empty page marks the end of loading. The page is still passed
                        // to setNewData or addData below.
                        if(objectBeanBaseListEntity.`object`.isNullOrEmpty()){
                            mHosNumberReportServiceAdapter?.loadMoreEnd()
                        }
                        if(isRefresh) {
                            mHosNumberReportServiceAdapter?.setNewData(objectBeanBaseListEntity.`object`)
                        }else{
                            mHosNumberReportServiceAdapter?.addData(objectBeanBaseListEntity.`object`)
                        }
                    } else {
                        mSwipeRefreshLayout.isRefreshing = false
                        mHosNumberReportServiceAdapter?.loadMoreComplete()
                        showToast(objectBeanBaseListEntity.message)
                    }
                }, Consumer<Throwable> { throwable ->
                    mSwipeRefreshLayout.isRefreshing = false
                    mHosNumberReportServiceAdapter?.loadMoreComplete()
                    ToastUtil.showMessage(throwable.message)
                })
    }


    // Reads only totalNum for the interpreted tab label and ignores the list. It sends the current
    // pageIndex as the page.
    @SuppressLint("CheckResult")
    private fun getReportList02() {
        val doctorInfoConfig = DoctorInfoConfig.instance()
        val doctorEntity = doctorInfoConfig.userInfo
        val id = doctorEntity.id
        //状态 0 待解读，1 已解读
        DiseaseApiHelper.INSTANCE.getReportList(1, pageIndex, id)
                .subscribe(Consumer<ReportRespData> { objectBeanBaseListEntity ->
                    rb_settled.text = "已解读(${objectBeanBaseListEntity.totalNum})"
                }, Consumer<Throwable> { throwable -> ToastUtil.showMessage(throwable.message) })
    }

    fun initView() {
        back.setOnClickListener { finish() }
        mHosNumberReportServiceAdapter =  HosNumberReportServiceAdapter(ArrayList())
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mHosNumberReportServiceAdapter
        // The interpreted count is requested first, then the pending tab's first page is loaded.
        getReportList02()
        clickDefault1()
        rb_unresolved.setOnClickListener {
            clickDefault1()
        }
        rb_settled.setOnClickListener { clickDefault2() }
        mSwipeRefreshLayout.setOnRefreshListener {
            getReportList()
        }
        // Shows the spinner for the load started by clickDefault1, since no swipe triggered it.
        // The response callbacks clear it.
        mSwipeRefreshLayout.isRefreshing = true
        // Load-more appends page pageIndex of the selected tab.
        mHosNumberReportServiceAdapter?.setOnLoadMoreListener(
                {
                    getReportList(false)
                },mRecyclerView
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hos_num_report_service)
        initView()
    }

    // Code 1001 reloads the pending tab and refreshes the interpreted count. Any other code is
    // ignored.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSupportDeviceEvent(event: SupportRefreshEvent) {
        when (event.mIsRefresh) {
            1001 ->  {
                clickDefault1()
                getReportList02()
            }
        }
    }

    data class SupportRefreshEvent(var mIsRefresh: Int)
}
