/*
 * Click handler that opens SpecialVipServiceActivity with the content view's context, the fixed
 * argument "1" and the VIP order's package order id as text.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.business.diss.bean.VipOrderHealthCheckDtos
import com.ixrarel.doctor.business.diss.page.SpecialVipServiceActivity

// 跳转专项VIP服务界面
internal class OrderSDMContentViewSpecialVipClick
    (private val vipOrderDto: VipOrderHealthCheckDtos, private val view: View, private val detailBean: DiseaseOrderDetailsBean, private val contentView: OrderSDMContentView, private val orderDetailBean: DiseaseOrderDetailsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        // Appending "" gives the same text as toString() alone; a null id would be passed as the
        // string "null".
        SpecialVipServiceActivity.Companion.startActivity(contentView.mContext, "1", vipOrderDto.chronicDiseasePackageOrderId.toString() + "")
    }
}
