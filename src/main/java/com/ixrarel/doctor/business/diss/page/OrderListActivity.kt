/*
 * Lists the doctor's package orders for one category, picked by the "type" extra, which sets the
 * title, the status codes asked for and whether the search row shows. Rows come from
 * DiseaseApiHelper.getPackageOrderList a page at a time: loadData resets pageIndex for
 * pull-to-refresh, search and follow-ups, and advances it on each successful response for
 * load-more. Row taps reach the activity through the adapter's OnOrderClickListener. A follow-up
 * request reloads the first page on success. A renewal request opens OrderDetailsActivity for the
 * new order's id.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.adapter.OrderListAdapter
import com.ixrarel.doctor.business.diss.bean.OrderListBean
import com.ixrarel.doctor.business.diss.bean.RenewalOrderBean
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.ui.dialog.TipDialog
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.widget.EmptyData

import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity : BaseTitlebarActivity() {

    // Page to request next; it is 0 before any successful load and grows by one per successful
    // response.
    private var pageIndex: Int = 0
    // Category from the launching intent, sent to the server with listType; any value but 0 to 3
    // leaves the title unset and asks for status 0 only.
    private var type = 0
    // Status codes sent with every page request, fixed once by initView from type.
    private var listType = arrayListOf<Int>()
    // Mirrors the search box text on every keystroke, so refresh and load-more also filter by text
    // typed but not yet submitted.
    private var searchCondition = ""
    private var mAdapter: OrderListAdapter? = null

    private var startPay = 0
    private var startPayPrice = ""
    private var startPayId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        type = intent.getIntExtra("type", 0)
        initView()
        setListener()
    }

    private fun initView() {
        // For example type 2 gives the title shown for unfinished service orders and statuses [2,
        // 3]; type 3 gives [4, 7].
        listType = when (type) {
            0 -> {
                setTitle("待办理列表")
                arrayListOf(0, 1)
            }
            1 -> {
                setTitle("待跟进")
                arrayListOf(1)
            }
            2 -> {
                setTitle("未完成服务订单")
                arrayListOf(2, 3)
            }
            3 -> {
                setTitle("已办理完成服务")
                arrayListOf(4, 7)
            }
            else -> {
                arrayListOf(0)
            }
        }
        // Only the follow-up categories (0 and 1) hide the search row, so searchCondition stays
        // empty for them.
        llSearch.visibility = if (type == 0 || type == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The layout is shared with mine.order.OrderListActivity: its title row and tabs are hidden here, the list shown.
        ll_order_tabs.visibility = View.GONE
        swipeLayout.visibility = View.VISIBLE
        mAdapter = OrderListAdapter(
            this,
            ArrayList(),
            object : OrderListAdapter.OnOrderClickListener {
                override fun followUpOrder(id: String) {
                    goFollowUp(id)
                }

                override fun renewalOrder(
                    memberId: String,
                    renewalOrderId: String,
                    packageOrderId: String
                ) {
                    renewalOrderID(memberId, renewalOrderId, packageOrderId)
                }
            }
        )
        // The empty view shows when a first-page load returns an empty list, since setNewData then
        // leaves the adapter empty.
        mAdapter?.setEmptyView(EmptyData(this, R.layout.empty_view_4))
        recyclerView.adapter = mAdapter
        loadData()
        swipeLayout.setOnRefreshListener { loadData() }
        // The spinner is set by hand for the first load; the refresh listener only fires on a user
        // pull.
        swipeLayout.isRefreshing = true
        mAdapter?.setOnLoadMoreListener({ loadData(false) }, recyclerView)
    }

    // With isFirstPager true the list is replaced from page 0; with false, as from load-more, the
    // next page is appended. For example two successful loads leave pageIndex at 2, and a pull
    // refresh requests page 0 again.
    private fun loadData(isFirstPager: Boolean = true) {
        if (isFirstPager) {
            pageIndex = 0
        }
        DiseaseApiHelper.INSTANCE.getPackageOrderList(pageIndex, type, listType, searchCondition)
            .subscribe(object : DisposableErrorObserver<java.util.ArrayList<OrderListBean>?>() {
                override fun onSuccess(data: java.util.ArrayList<OrderListBean>?) {
                    swipeLayout.isRefreshing = false
                    // Incremented before the data is checked, so an empty page still advances the
                    // index; loadMoreEnd then stops further load-more calls.
                    pageIndex++
                    mAdapter?.loadMoreComplete()
                    // A null or empty page marks the end of the list; on a first-page load a null
                    // result also leaves the old rows in place.
                    if (data.isNullOrEmpty()) {
                        mAdapter?.loadMoreEnd()
                    }
                    data?.let {
                        if (isFirstPager) {
                            mAdapter?.setNewData(data)
                        } else {
                            mAdapter?.addData(data)
                        }
                    }
                }

                // pageIndex is not advanced here, so the next load-more asks for the same page
                // again.
                override fun onFail(e: Throwable) {
                    swipeLayout.isRefreshing = false
                    mAdapter?.loadMoreComplete()
                    showToast(e?.message)
                }

            })
    }

    private fun loadDataGj() {
        DiseaseApiHelper.INSTANCE.preDeviceOrder(DoctorInfoConfig.instance().userInfo.hospitalId.toString())
            .subscribe(object : DisposableErrorObserver<java.util.ArrayList<OrderListBean>>() {
                override fun onSuccess(t: java.util.ArrayList<OrderListBean>?) {
                    swipeLayout.isRefreshing = false
                    t?.let {
                        mAdapter?.setNewData(t)
                    }
                }

                override fun onFail(e: Throwable) {
                    swipeLayout.isRefreshing = false
                    showToast(e?.message)
                }

            })
    }

    private fun setListener() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchCondition = etSearch.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Restarts from page 0 with the current searchCondition and hides the keyboard.
        tvStartSearch.setOnClickListener {
            loadData()
            hideInput()

        }

    }

    // Marks one order as followed up behind a progress dialog, then refreshes the first page so
    // the list shows the order's new state.
    private fun goFollowUp(orderId: String) {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.followOrder(orderId).subscribe(object : DisposableErrorObserver<Any?>() {
            override fun onFail(e: Throwable) {
                showToast(e?.message)
                ProgressDialogUtil.closeProgressDialog()
            }

            override fun onSuccess(data: Any?) {
                ProgressDialogUtil.closeProgressDialog()
                // A successful call with a null body closes the dialog but shows no message and
                // does not reload.
                if (data == null) return
                showToast("跟进成功")
                swipeLayout.isRefreshing = true
                loadData()
            }
        })
    }

    // Creates a renewal for the member and package order; a returned id opens its details, an
    // error is shown in a dialog whose confirm does nothing.
    private fun renewalOrderID(
        memberId: String,
        renewalOrderId: String,
        packageOrderId: String
    ) {
        DiseaseApiHelper.INSTANCE.renewalOrder(
            memberId,
            renewalOrderId, packageOrderId
        ).subscribe(object : DisposableObserver<RenewalOrderBean>() {
            override fun onComplete() {
            }

            override fun onNext(data: RenewalOrderBean) {
                ProgressDialogUtil.closeProgressDialog()
                data.id?.let {
                    OrderDetailsActivity.start(activity, it)
                }
            }

            override fun onError(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                TipDialog.show(activity, e?.message, "好的", object : TipDialog.OnConfirmListener {
                    override fun onConfirm() {

                    }
                })
            }
        })
    }

    companion object {
        /**
         * type defaults to 0, the category that lists statuses 0 and 1.
         */
        fun start(context: Context, type: Int = 0) {
            val intent = Intent(context, OrderListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
