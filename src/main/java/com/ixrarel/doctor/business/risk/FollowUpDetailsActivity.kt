/*
 * Shows the follow-up or recall records of one member. initView reads memberId and type from the
 * launching intent, styles the title bar and sets up the list, and then calls getIndicationDetail.
 * That method fetches the records and hands them to the adapter. The companion start method writes
 * the same two extras that initView reads, so the key names on both sides must stay in step.
 */
package com.ixrarel.doctor.business.risk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.risk.adapter.FollowUpDetailsAdapter
import com.ixrarel.doctor.business.risk.bean.FollowUpData
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.widget.EmptyData

import java.util.ArrayList

//追访/召回 详情
class FollowUpDetailsActivity : BaseTitlebarActivity() {
    private var mFollowUpDetailsAdapter: FollowUpDetailsAdapter? = null
    private var memberId = 0 //用户ID
    /**
     * Sets both the screen title and which kind of records is requested: 1 means recall, and any
     * other value takes the follow-up path.
     */
    private var type = 0

    /**
     * The progress dialog opened here is closed in both the failure and the success callback, so
     * each finished request leaves it hidden.
     */
    fun getIndicationDetail(){
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getFollowDetail(memberId, type)
            .subscribe(object : DisposableErrorObserver<ArrayList<FollowUpData>>() {
            override fun onFail(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                e.message?.let { showToast(it) }
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: ArrayList<FollowUpData>?) {
                ProgressDialogUtil.closeProgressDialog()
                // The adapter is created in initView before the request starts, so the safe call
                // only skips the update if initView has not run.
                mFollowUpDetailsAdapter?.setNewData(data)
            }
        })
    }

    fun initView() {
        // A missing extra falls back to 0 for both memberId and type, and a type of 0 gives the
        // follow-up title.
        memberId = intent.getIntExtra("memberId",0)
        type = intent.getIntExtra("type",0)
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this,R.color.white))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        navigationBar.setLeftIcon(R.mipmap.icon_black_back)
        navigationBar.setTitleColor(R.color.black)
        title = if (type == 1){"召回详情"}else{"追访详情"}
        // The adapter starts with an empty list, so the empty view shows until data arrives.
        mFollowUpDetailsAdapter = FollowUpDetailsAdapter(arrayListOf())
        mFollowUpDetailsAdapter?.setEmptyView(EmptyData(activity, R.layout.empty_view_up1))
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mFollowUpDetailsAdapter
        // Called last so that memberId and type have already been read from the intent.
        getIndicationDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_up_details)
        initView()
    }

    companion object{
        //type 1-召回 其他-追访
        fun start(context: Context,memberId: Int,type: Int){
            val intent = Intent(context,FollowUpDetailsActivity::class.java)
            intent.putExtra("memberId",memberId)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }
}
