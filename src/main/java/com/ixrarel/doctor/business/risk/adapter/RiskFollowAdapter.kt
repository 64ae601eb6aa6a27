/*
 * Binds each RiskFollowData row: avatar, name with sex and age, a line for the last follow record,
 * and a nested RiskFollowWhcAdapter list of buy records that can collapse. The lateinit view
 * fields always point at the most recently bound row, and setExpandStatusWhc reads only those
 * fields. For that reason the expand click first points them back at its own row's views before
 * calling it. Each bind starts the nested list collapsed.
 */
package com.ixrarel.doctor.business.risk.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.TimeUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.risk.RiskDetailsActivity
import com.ixrarel.doctor.business.risk.bean.BuyRecord
import com.ixrarel.doctor.business.risk.bean.RiskFollowData
import com.norravex.kits.utils.ScreenUtils

class RiskFollowAdapter(data: List<RiskFollowData>) : BaseQuickAdapter<RiskFollowData, BaseViewHolder>(R.layout.item_risk_follow, data) {
    /**
     * Overwritten on every convert call; these must be assigned before setExpandStatusWhc runs.
     */
    lateinit var tvWhcMore: TextView
    lateinit var tvWhcExp: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var llMoreWhc: LinearLayout
    /**
     * One flag is shared by all rows; a row's llMoreWhc click sets it from that row's state.
     */
    var isExpand = false
    /**
     * Holds only the adapter created for the most recently bound row.
     */
    private var mRiskFollowWhcAdapter: RiskFollowWhcAdapter?= null
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RiskFollowData) {
        val tvRiskStore = helper.getView<TextView>(R.id.tv_risk_store)
        tvWhcMore = helper.getView(R.id.tv_whc_more)
        tvWhcExp = helper.getView(R.id.tv_whc_exp)
        mRecyclerView = helper.getView(R.id.mRecyclerView)
        llMoreWhc = helper.getView(R.id.llMoreWhc)
        // buyRecordList must be an ArrayList at runtime, or the casts passed to setExpandStatusWhc
        // throw ClassCastException.
        if (item.buyRecordList.isNotEmpty()){
            // The toggle row appears only for more than 23 records; for example, 24 shows it and
            // 23 hides it.
            llMoreWhc.visibility = if (item.buyRecordList.size > 23) View.VISIBLE else View.GONE
            mRiskFollowWhcAdapter = RiskFollowWhcAdapter(item.buyRecordList)
            // A new layout manager and adapter are created on each bind, so a recycled view shows
            // only this row's records.
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            mRecyclerView.adapter = mRiskFollowWhcAdapter
            //设置默认展开或收起
            setExpandStatusWhc(false, item.buyRecordList as ArrayList<BuyRecord>)
        } else {
            llMoreWhc.visibility = View.GONE
            // Removing the adapter stops a recycled view from showing another row's records.
            mRecyclerView.adapter = null
        }
        GlideUtils.displayImage(mContext, item.headImageUrl, helper.getView<ImageView>(R.id.img_circle_head))
        // Sex 1 shows 男 (male); any other value shows 女 (female).
        if (item.sex == 1){
            helper.setText(R.id.tv_risk_name,item.name+"  男 "+item.age)
        }else {
            helper.setText(R.id.tv_risk_name,item.name+"  女 "+item.age)
        }
        // Uses the same type-to-label mapping as FollowUpDetailsAdapter; unknown types clear the
        // text.
        when(item.lastFollowRecord.type){
            1 -> tvRiskStore.text = TimeUtil.milliToDateOne(item.lastFollowRecord.createTime) +" "+ item.lastFollowRecord.doctorName+" 召回"
            2 -> tvRiskStore.text = TimeUtil.milliToDateOne(item.lastFollowRecord.createTime)+" "+ item.lastFollowRecord.doctorName+" 图文追访"
            3 -> tvRiskStore.text = TimeUtil.milliToDateOne(item.lastFollowRecord.createTime)+" "+ item.lastFollowRecord.doctorName+" 电话追访"
            else -> tvRiskStore.text = ""
        }
        helper.getView<LinearLayout>(R.id.llRiskList).setOnClickListener {
            RiskDetailsActivity.start(mContext,item.id,item.name,item.flag)
        }
        // This reapplies the state to this row's views and records.
        val rowRecyclerView = mRecyclerView
        // Local copies keep this row's views and records after later binds overwrite the fields.
        val rowWhcMore = tvWhcMore
        val rowWhcExp = tvWhcExp
        val rowData = item.buyRecordList
        llMoreWhc.setOnClickListener {
            mRecyclerView = rowRecyclerView
            tvWhcMore = rowWhcMore
            tvWhcExp = rowWhcExp
            // A visible tvWhcMore means the list is collapsed, so a click expands it. For example,
            // when collapsed, isExpand becomes true, the list wraps its content and the label
            // becomes 收起. The next click sees tvWhcMore gone and collapses the list again.
            isExpand = rowWhcMore.visibility == View.VISIBLE
            setExpandStatusWhc(isExpand, rowData as ArrayList<BuyRecord>)
        }
        // setGone with true makes tvUserActivate visible, and a false flag hides it.
        if(item.flag) {
            helper.setGone(R.id.tvUserActivate, true)
        } else {
            helper.setGone(R.id.tvUserActivate, false)
        }
    }



    /**
     * 设置展开收起的状态with whc
     *
     * @param isExpand
     */
    private fun setExpandStatusWhc(isExpand: Boolean, rtData: ArrayList<BuyRecord>?) {
        // When true, the full list is shown, tvWhcMore is hidden, and the label and an upward
        // arrow invite collapsing. When false, the height is limited and tvWhcMore is shown.
        val params = mRecyclerView.layoutParams
        if (isExpand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvWhcExp.text = "收起"
            tvWhcMore.visibility = View.GONE
            tvWhcExp.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_img_risk_more_upward, 0)
        } else {
            // rtData must not be null, or !! throws. For example, 4 records cap the height at 80dp
            // converted to pixels, while 3 records wrap their content.
            val listRealSize = rtData?.size!! //为了计算真实的size

            //超过3条时收起高度限制为80dp
            params.height = if (listRealSize > 3) ScreenUtils.dpToPx(mContext, 80) else  ViewGroup.LayoutParams.WRAP_CONTENT

            tvWhcExp.text = "展开"
            tvWhcMore.visibility = View.VISIBLE
            tvWhcExp.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_img_risk_more_down, 0)
        }
        // Assigning layoutParams back makes the view lay out again, so the new height takes
        // effect.
        mRecyclerView.layoutParams = params
    }
}
