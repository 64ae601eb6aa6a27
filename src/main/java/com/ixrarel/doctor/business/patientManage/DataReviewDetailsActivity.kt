/*
 * Shows a paged, pull-to-refresh list of history records for one target of a member's disease,
 * opened through start with its extras. onCreate runs initView, then initData, then
 * setViewListener. initView styles the header according to type, and initData installs the adapter
 * and requests the first page. setViewListener wires refresh to reload page 0 and load-more to
 * fetch the next page. Both paths share pageIndex and go through getNetData, where the first page
 * also decides which column headings appear.
 */
package com.ixrarel.doctor.business.patientManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.TargetHistoryBean
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.patientManage.adapter.DataReviewDetailsAdapter
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.widget.EmptyData

class DataReviewDetailsActivity : BaseTitlebarActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var tvTitle1: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var tvTitle3: TextView
    private lateinit var tvTitle4: TextView
    private lateinit var slBg: ShapeLinearLayout
    private lateinit var slTitleBg: ShapeLinearLayout
    private var mAdapter: DataReviewDetailsAdapter? = null
    /**
     * Number of the next page to request. It is reset to 0 on refresh and incremented after every
     * successful response, including empty ones.
     */
    private var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_review_details)
        initView()
        initData()
        setViewListener()
    }

    private fun initView() {
        setTitle(intent.getStringExtra("title") ?: "")
        recyclerView = findViewById(R.id.recyclerView)
        swipeLayout = findViewById(R.id.swipeLayout)
        tvTitle1 = findViewById(R.id.tvTitle1)
        tvTitle2 = findViewById(R.id.tvTitle2)
        tvTitle3 = findViewById(R.id.tvTitle3)
        tvTitle4 = findViewById(R.id.tvTitle4)
        slBg = findViewById(R.id.slBg)
        slTitleBg = findViewById(R.id.slTitleBg)
        // Type 2 hides slBg and uses a light grey header with grey headings. Any other value,
        // including the default 1 when the extra is absent, colours the status bar and navigation
        // bar teal with a white title and back icon.
        if (intent.getIntExtra("type", 1) == 2) {
            slBg.visibility = View.GONE
            slTitleBg.shapeDrawableBuilder
                .setSolidColor(ContextCompat.getColor(activity, R.color.color_f9f9f9))
                .intoBackground()
            val resColor = ContextCompat.getColor(activity, R.color.color_999999)
            tvTitle1.setTextColor(resColor)
            tvTitle2.setTextColor(resColor)
            tvTitle3.setTextColor(resColor)
            tvTitle4.setTextColor(resColor)
        } else {
            navigationBar.setTitleColor(R.color.color_ffffff)
            navigationBar.setLeftIcon(R.mipmap.icon_back_white)
            StatusBarUtils.setStatusColor(
                window,
                ContextCompat.getColor(this@DataReviewDetailsActivity, R.color.color_2AC6CE)
            )
            navigationBar.setBackgroundColor(
                ContextCompat.getColor(
                    this@DataReviewDetailsActivity,
                    R.color.color_2AC6CE
                )
            )
        }
    }

    private fun initData() {
        // The adapter starts empty so the empty view and load-more listener can attach before the
        // first response arrives.
        mAdapter = DataReviewDetailsAdapter(java.util.ArrayList())
        val emptyView = EmptyData(activity, R.layout.empty_view_4)
        mAdapter!!.setEmptyView(emptyView)
        recyclerView.adapter = mAdapter
        getNetData(false)
        // The first load is started in code rather than by a pull, so the spinner is turned on
        // here. Both callbacks turn it off again.
        swipeLayout.isRefreshing = true
    }

    /**
     * True gives four columns: name, value, result and date. False hides the first and fourth
     * headings and relabels the middle two as result and date.
     */
    private fun setTitleView(isTwoTitle: Boolean) {
        if (isTwoTitle) {
            tvTitle1.visibility = View.VISIBLE
            tvTitle4.visibility = View.VISIBLE
            tvTitle1.text = "指标名称"
            tvTitle2.text = "测量值"
            tvTitle3.text = "测量结果"
            tvTitle4.text = "测量日期"
        } else {
            tvTitle1.visibility = View.GONE
            tvTitle4.visibility = View.GONE
            tvTitle2.text = "测量结果"
            tvTitle3.text = "测量日期"
        }
    }

    private fun setViewListener() {
        swipeLayout.setOnRefreshListener { getNetData(false) }
        mAdapter?.setOnLoadMoreListener({ getNetData(true) }, recyclerView)
    }

    private fun getNetData(isLoadMore: Boolean) {
        // A refresh restarts from page 0, so its result replaces the list instead of being
        // appended.
        if (!isLoadMore) pageIndex = 0
        val mFlowableTemp = DoctorApiHelper.INSTANCE.targetHistoryDetails(
            intent.getStringExtra("memberDiseaseId") ?: "",
            intent.getStringExtra("targetId"),
            pageIndex
        )
        mFlowableTemp.subscribe(object : DisposableErrorObserver<ArrayList<TargetHistoryBean>>() {
            override fun onSuccess(list: ArrayList<TargetHistoryBean>?) {
                swipeLayout.isRefreshing = false
                pageIndex++
                if (list == null || list.isEmpty()) {
                    mAdapter?.loadMoreEnd()
                    slTitleBg.visibility = if (isLoadMore) View.VISIBLE else View.GONE
                } else {
                    mAdapter?.loadMoreComplete()
                    slTitleBg.visibility = View.VISIBLE
                }
                if (list != null) {
                    // Only a first-page or refresh result recomputes the headings; later pages are
                    // appended under the existing layout.
                    if (isLoadMore) {
                        mAdapter?.addData(list)
                    } else {
                        // four columns are shown when any record carries a test list
                        var isTwoTitle = false
                        for (i in list) {
                            if (i.testList != null && i.testList!!.isNotEmpty()) {
                                isTwoTitle = true
                            }
                        }
                        setTitleView(isTwoTitle)
                        mAdapter?.setNewData(list)
                    }
                }
            }

            // A failure leaves pageIndex and the shown data unchanged, so the next attempt
            // requests the same page again.
            override fun onFail(e: Throwable) {
                showToast(e.message)
                swipeLayout.isRefreshing = false
            }
        })
    }

    companion object {
        /**
         * Puts in all the extras that initView and getNetData read back. Passing type 2 selects
         * the light header style.
         */
        fun start(
            context: Context,
            memberDiseaseId: String,
            title: String,
            targetId: String,
            type: Int
        ) {
            val intent = Intent(context, DataReviewDetailsActivity::class.java)
            intent.putExtra("memberDiseaseId", memberDiseaseId)
            intent.putExtra("title", title)
            intent.putExtra("targetId", targetId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
