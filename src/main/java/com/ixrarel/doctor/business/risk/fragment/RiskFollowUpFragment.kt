/*
 * Lists the current doctor's risk follow-up records with pull-to-refresh and paged load-more, and
 * lets the doctor scan a QR code to submit an invite code. Both the swipe refresh and the
 * adapter's load-more go through getRiskFollow, which shares pageIndex: a refresh resets it to 1
 * and each successful load advances it. A scan result comes back through onActivityResult and is
 * cut down to the text after "inviteCode=". getFollowQrCode submits that code and, on success,
 * reloads the list and shows ArrivalDialog. Every request observer is kept in observers and
 * disposed in onDestroyView.
 */
package com.ixrarel.doctor.business.risk.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseFragment
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.risk.adapter.RiskFollowAdapter
import com.ixrarel.doctor.business.risk.bean.RiskFollowData
import com.ixrarel.doctor.business.risk.dialog.ArrivalDialog
import com.ixrarel.doctor.common.qr.QrScanActivity
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.PermissionsUtils
import com.ixrarel.doctor.widget.EmptyData

class RiskFollowUpFragment : BaseFragment() {
    private var mRiskFollowAdapter: RiskFollowAdapter? = null
    private lateinit var swipeLayout : SwipeRefreshLayout//下拉刷新
    private lateinit var recycler : RecyclerView
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and is incremented after every
     * successful load.
     */
    private var pageIndex = 1
    private lateinit var imgRiskFollowQr :ImageView
    /**
     * One entry is added per request, and entries are only removed in onDestroyView.
     */
    private val observers = ArrayList<DisposableErrorObserver<*>>()

    override fun injectFragment(view: View?) {
        swipeLayout = view!!.findViewById(R.id.swipe_layout)
        recycler = view.findViewById(R.id.recycler)
        imgRiskFollowQr = view.findViewById(R.id.imgRiskFollowQr)
        //初始化列表相关
        mRiskFollowAdapter = RiskFollowAdapter(ArrayList())
        mRiskFollowAdapter?.emptyView = EmptyData(context,R.layout.empty_view_up2)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = mRiskFollowAdapter
        swipeLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getRiskFollow()
        })
        // Shows the spinner for the first load, which onLazyInitView starts; either callback of
        // getRiskFollow clears it.
        swipeLayout.isRefreshing = true
        // Passes false so the next page is appended rather than replacing the list.
        mRiskFollowAdapter?.setOnLoadMoreListener({
            getRiskFollow(false)
        }, recycler)

        imgRiskFollowQr.setOnClickListener {
            PermissionsUtils.checkCamera(activity!!){
                // 416 must match the requestCode check in onActivityResult.
                startActivityForResult(Intent(activity!!, QrScanActivity::class.java), 416)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 416) {
            try {
                val qrStr = data?.getStringExtra("data")
                // Keeps the tail from "inviteCode=" onward. For example, "x?inviteCode=AB12" gives
                // "inviteCode=AB12". Without the key, indexOf returns -1, substring throws, and
                // the catch shows the invalid-code toast.
                val qrToken = qrStr?.let {  qrStr1->
                    val indexInviteCode = qrStr1.indexOf("inviteCode=")
                    qrStr1.substring(indexInviteCode)
                }
                // 11 is the length of "inviteCode=", so qrId is "AB12" in the example, including
                // anything that follows it in the string.
                val qrId: String? = qrToken?.substring(11)
                if (qrStr != null) {
                    if (qrToken != null) {
                        getFollowQrCode(qrId)
                    }
                } else {
                    // Reached when the result has no "data" extra, for example when data itself is
                    // null.
                    ToastUtil.showMessage("扫码失败提示")
                }
            } catch (e: Exception) {
                ToastUtil.showMessage("无效二维码")
            }
        }
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        getRiskFollow()
    }

    /**
     * 提交二维码
     */
    fun getFollowQrCode(inviteCode:String?){
        // A null user id throws here before any request is sent.
        DiseaseApiHelper.INSTANCE.getFollowQrCode(DoctorInfoConfig.instance().userInfo.id!!.toLong(),inviteCode)
            .subscribe(object : DisposableErrorObserver<Boolean>() {
                override fun onFail(e: Throwable) {
                    e.message?.let { showToast(it) }
                }

                override fun onSuccess(t: Boolean?) {
                    // Both null and false are treated as an expired code.
                    if (t == true){
                        getRiskFollow()
                        ArrivalDialog(activity).show()
                    }else{
                        ToastUtil.showMessage("二维码已失效")
                    }
                }

            }.also { observers.add(it) })
    }

    /**
     * 获取列表
     */
    fun getRiskFollow(isRefresh:Boolean = true) {
        // Default true means a refresh starts again at page 1; load-more passes false.
        if (isRefresh){
            pageIndex = 1
        }
        DiseaseApiHelper.INSTANCE.getRiskFollow(DoctorInfoConfig.instance().userInfo.id!!.toLong(),pageIndex)
            .subscribe(object : DisposableErrorObserver<ArrayList<RiskFollowData>>() {
                override fun onFail(e: Throwable) {
                    // Resets both the spinner and the load-more footer; pageIndex stays unchanged,
                    // so a retry asks for the same page.
                    swipeLayout.isRefreshing = false
                    mRiskFollowAdapter?.loadMoreComplete()
                    e.message?.let { showToast(it) }
                }

                override fun onSuccess(t: ArrayList<RiskFollowData>?) {
                    swipeLayout.isRefreshing = false
                    pageIndex++
                    mRiskFollowAdapter?.loadMoreComplete()
                    // An empty or null page stops further load-more. An empty list on refresh
                    // clears the rows, while null leaves them unchanged.
                    if (t.isNullOrEmpty()) {
                        mRiskFollowAdapter?.loadMoreEnd()
                    }
                    t?.let {
                        // A refresh replaces all rows; load-more appends to them.
                        if (isRefresh){
                            mRiskFollowAdapter?.setNewData(it)
                        }else{
                            mRiskFollowAdapter?.addData(it)
                        }
                    }
                }
            }.also { observers.add(it) })

    }

    override fun getViewLayout(): Int {
        return R.layout.fragment_follow_up
    }

    override fun onDestroyView() {
        // Disposes every pending request before the views they update are torn down.
        observers.forEach { it.dispose() }
        observers.clear()
        super.onDestroyView()
    }
}
