/*
 * Shows a paged list of follow-up orders for the ids passed in the launching intent, and lets the
 * doctor open a chat or a detail screen for each row. onCreate reads the intent extras, builds the
 * adapter in initView, requests page zero and then attaches the row-click handler. Further pages
 * come from the adapter's load-more callback, which calls loadData(false). pageIndex is the shared
 * cursor: it is reset on refresh and advanced after each successful response. Tapping the ask
 * button first records the current order on the server, and the chat opens only if that call
 * succeeds.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.entity.BaseEntity
import com.norravex.entity.FollowUpBean
import com.norravex.http.BaseHttpBean
import com.norravex.http.HttpConnection
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.diss.adapter.AskDoctorAdapter
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper
import com.ixrarel.doctor.http.NetAdapter
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_base_list.*

class AskDoctorActivity : BaseTitlebarActivity() {
    // Zero-based page cursor sent with each request; it is advanced only in OnResponse, so after a
    // failure the next load-more asks for the same page again.
    private var pageIndex = 0
    private var mAdapter: AskDoctorAdapter? = null
    // Id filter taken from the intent and sent with every page request.
    private var ids: List<Int> = emptyList()

    companion object {
        // The extra keys "ids" and "titleString" must match the ones read back in onCreate.
        fun start(context: Context, ids: ArrayList<Int>, titleString: String) {
            val intent = Intent(context, AskDoctorActivity::class.java)
            intent.putExtra("titleString", titleString)
            intent.putIntegerArrayListExtra("ids", ids)
            context.startActivity(intent)
        }
    }

    private fun initView(){
        // Pull-to-refresh is turned off, so the only refresh is the first load; the isRefreshing
        // resets in the callbacks just clear the spinner state.
        swipeLayout.isEnabled = false
        recyclerView.setBackgroundResource(R.color.color_F3F6F5)
        mAdapter = AskDoctorAdapter(ArrayList())
        recyclerView.adapter = mAdapter
        // Load-more passes isRefresh=false, so each new page is appended instead of replacing the
        // list.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData(false)
            }
        }, this.recyclerView)
    }

    private fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) pageIndex = 0

        // Sends the fixed type string "1,3,9" with the current page and the ids; the result
        // arrives in one of the two NetWorkCall callbacks below.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getSingleAsk(pageIndex, "1,3,9", ids), object : HttpConnection.NetWorkCall {
            override fun Faill(str: String, code: String) {
                swipeLayout.isRefreshing = false
                // Ending the load-more state on failure lets a later scroll retry the same
                // pageIndex.
                mAdapter?.loadMoreComplete()
                ToastUtil.showMessage(str)
            }

            override fun OnResponse(response: BaseHttpBean, code: String) {
                swipeLayout.isRefreshing = false
                pageIndex++
                mAdapter?.loadMoreComplete()
                val list = response.getList(FollowUpBean::class.java)
                // A null or empty page marks the end of the data, so the adapter stops asking for
                // more; for example, pages 0 and 1 full and page 2 empty leaves pageIndex at 3
                // with loading stopped.
                if (list == null || list.isEmpty()) {
                    mAdapter?.loadMoreEnd()
                }
                // The first load replaces the adapter data; load-more pages are appended after the
                // existing rows.
                if (isRefresh) {
                    mAdapter?.setNewData(list)
                } else {
                    mAdapter?.addData(list)
                }
            }

        })
    }

    private fun setListener(){
        mAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // The position i indexes the adapter's data list, so item is the FollowUpBean
                // shown in the tapped row.
                val item = mAdapter?.data?.get(i)
                if (item != null) {
                    if(view.id == R.id.tvGoAsk){
                        // The server must accept this order as the current one before the chat
                        // opens; a rejected call or a stream error only shows its message.
                        DoctorApiHelper.INSTANCE.setCurrentOrder(item.id.toString() ,item.userId).subscribe(
                            Consumer<BaseEntity<Any>> {
                                if (it.isSuccess) {
                                    RongForwordHelper.toChat(this@AskDoctorActivity, item, 0)
                                }else{
                                    showToast(it.message)
                                }
                            },
                            Consumer<Throwable> {
                                showToast(it.message)
                            }
                            )
                    }else if(view.id == R.id.tvOrderDeatils){
                        // The detail screen gets status 2, the order id, the doctor id when a
                        // doctor is attached, and the whole bean serialized to JSON.
                        startActivity(Intent(activity, SingleAskDetalisActivity::class.java).apply {
                            val gson = Gson()
                            putExtra("status", 2)
                            putExtra("orderId", item.id.toString())
                            if (item.doctorDto != null) {
                                putExtra("doctorId", item.doctorDto.id)
                            }
                            putExtra("jsonData", gson.toJson(item))
                        })
                    }
                }

            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)
        // Must run before loadData, because every request sends these ids.
        ids = intent.getIntegerArrayListExtra("ids")
        val title = intent.getStringExtra("titleString")
        setTitle(title?:"")
        initView()
        loadData()
        // Runs after initView, because mAdapter is null until then and the safe call would skip
        // setting the listener.
        setListener()
    }
}
