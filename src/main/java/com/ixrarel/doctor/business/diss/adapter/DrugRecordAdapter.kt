/*
 * Lists drug pickup records, showing the amount followed by its unit and the take time formatted
 * as year.month.day hours:minutes:seconds.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugRecordBean

import java.text.SimpleDateFormat

class DrugRecordAdapter(data: MutableList<DrugRecordBean>) :
    BaseQuickAdapter<DrugRecordBean, BaseViewHolder>(R.layout.item_get_drug_record_layout, data){

    /**
     * One formatter is created per adapter and reused for every row; it uses the device's default
     * locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")

    override fun convert(holder: BaseViewHolder, data: DrugRecordBean) {
        holder.setText(R.id.tvRecord,"已领取${data.amount}${data.unit}")
        holder.setText(R.id.tvTime,dateFormat.format(data.takeTime))
    }
}
