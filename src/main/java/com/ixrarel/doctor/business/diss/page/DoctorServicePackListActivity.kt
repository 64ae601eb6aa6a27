/*
 * Loads the company's studios page by page into the adapter and opens the details screen for a
 * tapped one with its id, doctor id and the package type. The first load and pull-to-refresh call
 * loadData for page 0, while reaching the list's end calls it for the next page.
 */
package com.ixrarel.doctor.business.diss.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.adapter.DoctorServicePackListAdapter
import com.ixrarel.doctor.business.diss.bean.CompanyWdStudioBean
import com.ixrarel.doctor.utils.DisposableErrorObserver

/**
 * The doctor teams of a company that offer a private (type 1) or family (type 2) service package.
 * A team opens DoctorServiceDetailsActivity; when a package is chosen there, this list closes too.
 */
class DoctorServicePackListActivity : BaseTitlebarActivity() {

    companion object {
        /**
         * type sets the title and is passed to the adapter and the details screen; any value other
         * than 2 shows the private-package title.
         */
        fun start(context: Context, companyId: String, hospitalId: String, diseaseId: String, type: Int) {
            context.startActivity(Intent(context, DoctorServicePackListActivity::class.java)
                .putExtra("companyId", companyId)
                .putExtra("hospitalId", hospitalId)
                .putExtra("diseaseId", diseaseId)
                .putExtra("type", type))
        }
    }

    /**
     * Index of the next page to request, starting at 0 and growing by one after each successful
     * load.
     */
    private var pageIndex = 0
    private var mType = 1
    private var mAdapter: DoctorServicePackListAdapter? = null
    private lateinit var swipeLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)
        mType = intent.getIntExtra("type", 1)
        setTitle(if (mType == 2) "家庭医生签约服务包" else "私人医生签约服务包")
        swipeLayout = findViewById(R.id.swipeLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = DoctorServicePackListAdapter(arrayListOf(), mType)
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter!!.data[position]
            DoctorServiceDetailsActivity.start(this, bean.id.toString(), bean.doctorId.toString(), mType)
        }
        recyclerView.adapter = mAdapter
        swipeLayout.setOnRefreshListener { loadData() }
        mAdapter?.setOnLoadMoreListener({ loadData(false) }, recyclerView)
        // Shows the spinner for the first load, which starts straight away rather than through a
        // pull gesture.
        swipeLayout.isRefreshing = true
        loadData()
    }

    private fun loadData(isFirstPager: Boolean = true) {
        // A refresh restarts at page 0 and, on success, replaces the list through setNewData
        // instead of appending.
        if (isFirstPager) {
            pageIndex = 0
        }
        DiseaseApiHelper.INSTANCE.getCompanyWdStudio(intent.getStringExtra("companyId"), intent.getStringExtra("hospitalId"), intent.getStringExtra("diseaseId"), pageIndex)
            .subscribe(object : DisposableErrorObserver<ArrayList<CompanyWdStudioBean>>() {
                override fun onSuccess(data: ArrayList<CompanyWdStudioBean>?) {
                    swipeLayout.isRefreshing = false
                    // Example: the first load asks for page 0 and moves the index to 1, the next
                    // load-more asks for page 1 and moves it to 2, and a refresh goes back to 0.
                    // The index grows even when the page comes back empty.
                    pageIndex++
                    mAdapter?.loadMoreComplete()
                    // A null or empty page tells the adapter that no more pages follow.
                    if (data.isNullOrEmpty()) {
                        mAdapter?.loadMoreEnd()
                    }
                    data?.let {
                        if (isFirstPager) mAdapter?.setNewData(it) else mAdapter?.addData(it)
                    }
                }

                override fun onFail(t: Throwable) {
                    // The index is left unchanged on failure, so the next attempt requests the
                    // same page again.
                    swipeLayout.isRefreshing = false
                    mAdapter?.loadMoreComplete()
                    showToast(t.message)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // DoctorServiceDetailsActivity has posted the chosen package.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // Any other request code or result leaves the list open.
            finish()
        }
    }
}
