/*
 * Shows each Detect as a row with its name and its count followed by a unit word picked from the
 * numeric unit code.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.user.business.diseasemanage.bean.Detect

class VipServiceDrugListAdapter(data: MutableList<Detect>) : BaseQuickAdapter<Detect, BaseViewHolder>(R.layout.item_vip_service_drug, data) {
    override fun convert(helper: BaseViewHolder?, item: Detect?) {
        val bean = item?:return
        helper?.run {
            // view1 is hidden on every row except position 0.
            setGone(R.id.view1, adapterPosition != 0)
            setText(R.id.tvDrugName, bean.name)
            // Unit 1 appends 小时, 2 appends 次, and any other code appends nothing; for example,
            // count 3 with unit 2 shows 3次.
            setText(R.id.tvDrugNum, "${bean.count}${when(bean.unit){
                1 -> "小时"
                2 -> "次"
                else -> ""
            }}")

        }
    }


}
