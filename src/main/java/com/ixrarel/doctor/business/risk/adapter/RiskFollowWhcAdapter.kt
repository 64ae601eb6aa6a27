/*
 * Shows each buy record as its name followed by its creation date; RiskFollowAdapter uses this
 * list inside each of its rows.
 */
package com.ixrarel.doctor.business.risk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.kits.utils.TimeUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.risk.bean.BuyRecord

class RiskFollowWhcAdapter(list: List<BuyRecord>?) : BaseQuickAdapter<BuyRecord, BaseViewHolder>(R.layout.item_risk_follow_whc,list) {
    override fun convert(helper: BaseViewHolder, item: BuyRecord) {
        helper.setText(R.id.tv_risk_follow_whc_name,item.name+" "+TimeUtil.milliToDateOne(item.createTime))
    }
}
