/*
 * Lists member indications by name. Tapping a row opens RiskPointerDetailsActivity, passing that
 * indication's ids, name, value, unit and oprTime.
 */
package com.ixrarel.doctor.business.risk.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.risk.RiskPointerDetailsActivity
import com.ixrarel.doctor.business.risk.bean.MemberIndication

class RiskDetailsNameAdapter  (data: List<MemberIndication>) : BaseQuickAdapter<MemberIndication, BaseViewHolder>(R.layout.item_risk_details_name, data) {

    override fun convert(helper: BaseViewHolder, item: MemberIndication) {
        helper.setText(R.id.tv_risk_pointer_name,item.indicationName)
        // The listener is set on every bind, so each click uses the item currently bound to that
        // view.
        helper.getView<LinearLayout>(R.id.llRiskDetails).setOnClickListener {
            RiskPointerDetailsActivity.start(mContext,item.indicationId,item.referenceId,item.indexId,item.indicationName,item.indicationVal,
                    item.unit,item.oprTime)
        }
    }
}
