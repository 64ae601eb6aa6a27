/*
 * Shows a paged list of text templates belonging to the current doctor and one category (txtFlag).
 * From the list the user can delete a template after confirming, pick one to hand its content back
 * to the caller, or open SaveTemplateActivity to add a new one. initView sets up the adapter and
 * listeners once in onCreate, and onResume reloads page one each time. getReportDetail serves both
 * pull-to-refresh and load-more, and the two share pageIndex. A deletion removes the matching row
 * locally rather than reloading the list.
 */
package com.ixrarel.doctor.business.report

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.norravex.base.activity.BaseActivity
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.report.adapter.ReportTemplateAdapter
import com.ixrarel.doctor.business.report.bean.ReportTemplateData
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.ui.dialog.TipDialog
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.widget.EmptyData
import kotlinx.android.synthetic.main.activity_report_template.*

class ReportTemplateActivity : BaseActivity() {

    // Created in initView. Every use goes through a safe call, so calls made before initView do
    // nothing.
    var mReportTemplateAdapter: ReportTemplateAdapter? = null
    // Template category read from the "txtFlag" extra (default 0). It is sent with the list query
    // and passed on to SaveTemplateActivity.
    private var txtFlag: Int = 0

    // The next 1-based page to request. It only advances on success, so a failed page is requested
    // again.
    private var pageIndex = 1

    @SuppressLint("CheckResult")
    fun getReportDetail(isRefresh: Boolean = true) {
        // Refresh restarts at page 1, while load-more keeps the current value. Example: after two
        // successful loads pageIndex is 3, so load-more asks for page 3, and a refresh asks for
        // page 1 and leaves pageIndex at 2.
        if (isRefresh) {
            pageIndex = 1
        }
        DiseaseApiHelper.INSTANCE.getTemplateList(
            txtFlag,
            DoctorInfoConfig.instance().userInfo.id,
            pageIndex
        )
            .subscribe(object :
                DisposableErrorObserver<java.util.ArrayList<ReportTemplateData>>() {
                override fun onSuccess(t: java.util.ArrayList<ReportTemplateData>?) {
                    swipeLayout.isRefreshing = false
                    pageIndex++
                    mReportTemplateAdapter?.loadMoreComplete()
                    // A null or empty page ends load-more, so the adapter stops triggering it.
                    // pageIndex has still been incremented.
                    if (t.isNullOrEmpty()) {
                        mReportTemplateAdapter?.loadMoreEnd()
                    }
                    t?.apply {
                        // A refresh replaces the whole list; load-more appends to it.
                        if (isRefresh) {
                            mReportTemplateAdapter?.setNewData(this)
                        } else {
                            mReportTemplateAdapter?.addData(this)
                        }
                    }
                }

                // Stops the spinner and resets the load-more state so the user can retry.
                // pageIndex stays unchanged.
                override fun onFail(e: Throwable) {
                    swipeLayout.isRefreshing = false
                    mReportTemplateAdapter?.loadMoreComplete()
                    e.message?.apply {
                        showToast(this)
                    }
                }

            })
    }


    @SuppressLint("CheckResult")
    fun getTemplateDelete(id: Int, type: Int, content: String) {
        // The server call runs only from onConfirm; cancelling does nothing.
        TipDialog.show(this, "您确定要删除此模板？", "确定", "取消", object : TipDialog.OnConfirmListener {
            override fun onConfirm() {
                ProgressDialogUtil.showProgressDialog(this@ReportTemplateActivity)
                DiseaseApiHelper.INSTANCE.getTemplateDelete(
                    id,
                    type,
                    DoctorInfoConfig.instance().userInfo.id,
                    content
                )
                    .subscribe(object : DisposableErrorObserver<Boolean>() {
                        // The row is removed on any successful response; the Boolean value is not
                        // checked.
                        override fun onSuccess(t: Boolean?) {
                            ProgressDialogUtil.closeProgressDialog()
                            var idx = -1
                            // forEachIndexed keeps overwriting idx, so it ends at the last row
                            // whose id matches.
                            mReportTemplateAdapter?.data?.forEachIndexed { index, reportTemplateData ->
                                if (reportTemplateData.id == id) {
                                    idx = index
                                }
                            }
                            mReportTemplateAdapter?.remove(idx)
                        }

                        override fun onFail(e: Throwable) {
                            ProgressDialogUtil.closeProgressDialog()
                            ToastUtil.showMessage(e.message)
                        }
                    })
            }
        }

        )

    }

    fun initView() {
        tvTemTitle.text = intent.getStringExtra("titleValue") ?: ""
        txtFlag = intent.getIntExtra("txtFlag", 0)

        mReportTemplateAdapter =
            ReportTemplateAdapter(java.util.ArrayList<ReportTemplateData>())
        mReportTemplateAdapter?.setEmptyView(EmptyData(this, R.layout.empty_view_4)) //设置默认空布局
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mReportTemplateAdapter
        mReportTemplateAdapter?.setClick(object : ReportTemplateAdapter.OnDeleteClickListener {
            override fun onDelete(
                id: Int,
                type: Int,
                content: String
            ) {
                getTemplateDelete(id, type, content)
            }

            // Returns the chosen content under "content_key", using the template type as the
            // result code, then closes.
            override fun onUser(
                id: Int,
                type: Int,
                content: String
            ) {
                val intent = Intent()
                intent.putExtra("content_key", content)
                setResult(
                    type,
                    intent
                )
                finish()
            }
        })

        iv_back.setOnClickListener {
            finish()
        }

        iv_add.setOnClickListener {
            // Empty content and id 0 open the editor in add mode.
            SaveTemplateActivity.start(mContext, "", txtFlag, 0)
        }

        swipeLayout.setOnRefreshListener {
            getReportDetail()
        }
        // Shows the spinner straight away; the data itself is fetched in onResume.
        swipeLayout.isRefreshing = true
        mReportTemplateAdapter?.setOnLoadMoreListener({ getReportDetail(false) }, mRecyclerView)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_template)
        initView()
    }

    // Runs on every return to the screen, so templates added in the editor show up after coming
    // back.
    override fun onResume() {
        super.onResume()
        getReportDetail()
    }
}
