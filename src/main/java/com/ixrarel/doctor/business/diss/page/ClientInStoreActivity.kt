/*
 * Shows a paged list of pre-device orders from ApiHelper: pull-to-refresh reloads page 0, and the
 * adapter's load-more adds later pages. onCreate builds the views, wires listeners, shows a
 * progress dialog and asks for the first page. Both getListData callbacks close that dialog.
 * pageIndex is shared between the listeners and getListData: refresh resets it, load-more raises
 * it before the request, and a failed load-more lowers it again. Each row can open the dialer or
 * send an IM notice that marks the row as notified once the server accepts it.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.norravex.base.entity.BaseListEntity
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseActivity
import com.ixrarel.doctor.business.api.ApiHelper
import com.ixrarel.doctor.business.diss.adapter.ClientInStoreAdapter
import com.ixrarel.doctor.business.diss.bean.PreDeviceOrderBean

/**
 * 客户到店页
 */
class ClientInStoreActivity : BaseActivity() {
    //刷新view
    private lateinit var freshLayout:SwipeRefreshLayout
    //列表Rv
    private lateinit var recyclerView:RecyclerView
    //列表adapter
    private val adapter = ClientInStoreAdapter(arrayListOf())
    //当前列表页
    private var pageIndex = 0
    //每页数量
    private val pageSize = 20

    override fun ContentViewId(): Int =R.layout.activity_client_in_store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListener()
        // The dialog is closed by either onSuccess or onFailed in getListData.
        ProgressDialogUtil.showProgressDialog(this)
        getListData()
    }

    //初始化view信息
    private fun initView(){
        findViewById<View>(cn.bertsir.zbar.R.id.back).setOnClickListener {
            finish()
        }
        freshLayout = findViewById(R.id.freshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    //监听相关信息
    private fun setListener(){
        freshLayout.setOnRefreshListener{
            // Resetting to 0 makes onSuccess replace the adapter data instead of appending to it.
            pageIndex = 0
            getListData()
        }
        adapter.setOnLoadMoreListener({
            // The index moves before the request. onFailed undoes it so a retry asks for the same
            // page, e.g. page 2 becomes 3 and a failure returns it to 2.
            pageIndex++
            getListData()
        },recyclerView)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view?.id) {
                //电话通知
                R.id.btnPhoneNotice -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + (adapter.data as List<PreDeviceOrderBean>)[position].memberPhone
                        )
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                //IM通知
                R.id.btnImNotice -> {
                    ProgressDialogUtil.showProgressDialog(this,"发送中，请稍后")
                   ApiHelper.INSTANCE.notifyDeviceOrder((adapter.data as List<PreDeviceOrderBean>)[position].id)
                       .subscribe({
                           ProgressDialogUtil.closeProgressDialog()
                           if(it.isSuccess){
                               ToastUtil.showMessage("已发送通知")
                               (adapter.data as List<PreDeviceOrderBean>)[position].notifyStatus = 1
                               adapter.notifyItemChanged(position)
                           }else{
                               ToastUtil.showMessage(it.message)
                           }
                        },{
                           ProgressDialogUtil.closeProgressDialog()
                           // Adding an empty string gives a non-null String, so a null message is
                           // shown as the text null.
                           ToastUtil.showMessage(it.message + "")
                       })
                }
            }
        }
    }

    /**
     * 获取列表数据
     */
    private fun getListData(){
        ApiHelper.INSTANCE.getPreDeviceOrderList(pageIndex,pageSize).subscribe(object : FEntityObserver<BaseListEntity<PreDeviceOrderBean>>() {
            override fun onFailed(e: FApiException?) {
                ProgressDialogUtil.closeProgressDialog()
                // A failed first-page load only stops the refresh spinner, and the list keeps what
                // it showed before.
                if(pageIndex==0){
                    freshLayout.isRefreshing = false
                }else{
                    pageIndex--
                    adapter.loadMoreComplete()
                }
            }

            override fun onSuccess(t: BaseListEntity<PreDeviceOrderBean>?) {
                ProgressDialogUtil.closeProgressDialog()
                t?.let {
                    if(pageIndex==0){
                        freshLayout.isRefreshing = false
                        // An empty first page shows the empty view, clears the data and stops
                        // further load-more.
                        if(t.`object`.isNullOrEmpty()){
                            adapter.setEmptyView(LayoutInflater.from(this@ClientInStoreActivity).inflate(R.layout.empty_view, null))
                            adapter.setNewData(null)
                            adapter.loadMoreEnd()
                        }else {
                            adapter.setNewData(t.`object`)
                        }
                    }else{
                        adapter.addData(t.`object`)
                        adapter.loadMoreComplete()
                    }
                    // A page shorter than pageSize means no more pages. For example, 13 items is
                    // below 20 and ends load-more, but exactly 20 keeps it on, so one more request
                    // may return nothing. A null list counts as 0.
                    if((t.`object`?.size ?: 0)<pageSize){
                        adapter.loadMoreEnd()
                    }
                }
            }

            override fun onFinish() {
            }
        })
    }
}
