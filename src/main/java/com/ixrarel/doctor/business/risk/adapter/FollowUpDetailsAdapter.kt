/*
 * Builds a timeline of follow-up records: each FollowUpData row shows its creation date, name and
 * a label picked by type (1 recall, 2 image-and-text follow-up, 3 phone follow-up). The row's
 * position then sets its look. The first row is highlighted in green with larger text and no upper
 * line. The last row drops its lower connecting line.
 */
package com.ixrarel.doctor.business.risk.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.kits.utils.TimeUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.risk.bean.FollowUpData

class FollowUpDetailsAdapter (data: List<FollowUpData>) : BaseQuickAdapter<FollowUpData, BaseViewHolder>(R.layout.item_follow_up_details, data) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: FollowUpData) {
        // Only types 1 to 3 set the text; any other type leaves tv_follow_info unchanged.
        when(item.type){
            1 -> helper.setText(R.id.tv_follow_info,TimeUtil.milliToDateOne(item.createTime)+"  "+item.name+"  召回")
            2 -> helper.setText(R.id.tv_follow_info,TimeUtil.milliToDateOne(item.createTime)+"  "+item.name+"  图文追访")
            3 -> helper.setText(R.id.tv_follow_info,TimeUtil.milliToDateOne(item.createTime)+"  "+item.name+"  电话追访")
        }
        // Both branches set every style property, so a recycled view never keeps the first row's
        // highlight.
        if (helper.adapterPosition == 0){
            helper.getView<View>(R.id.viewLine01).visibility = View.INVISIBLE
            helper.setImageResource(R.id.cirImgYuan, R.color.color_14af9c)
            (helper.getView<View>(R.id.tv_follow_info) as TextView).textSize = 18f
            helper.setTextColor(R.id.tv_follow_info, Color.parseColor("#14AF9C"))
        }else {
            helper.getView<View>(R.id.viewLine01).visibility = View.VISIBLE
            helper.setImageResource(R.id.cirImgYuan, R.color.color_333333)
            (helper.getView<View>(R.id.tv_follow_info) as TextView).textSize = 16f
            helper.setTextColor(R.id.tv_follow_info, Color.parseColor("#333333"))
        }
        // For a list of 5 items, position 4 hides viewLine02 with GONE, and positions 0 to 3 show
        // it.
        if (helper.adapterPosition == data.size-1){
            helper.getView<View>(R.id.viewLine02).visibility = View.GONE
        }else {
            helper.getView<View>(R.id.viewLine02).visibility = View.VISIBLE
        }
    }
}
