/*
 * Click handler that opens AskDoctorActivity with the order's rangeDoctorOrderIds and a fixed
 * doctor label. It first blocks the launch with a toast when the drug has not been collected.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.business.diss.page.AskDoctorActivity

class OrderDetailAskDoctorClickListener(
    private val detailBean: DiseaseOrderDetailsBean,
    private val contentView: OrderSDMContentView,
    private val orderDetailBean: DiseaseOrderDetailsBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only an exact 0 blocks the launch. Any other status value falls through and starts the
        // activity.
        if (detailBean.drawDrugFinishStatus == 0) {
            ToastUtil.showMessage("请先领取药品再来咨询")
            return
        }
        AskDoctorActivity.start(
            contentView.mContext,
            detailBean.rangeDoctorOrderIds,
            "三级大医院医生"
        )
    }
}
