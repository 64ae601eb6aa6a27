/*
 * Click handler that opens VipServiceActivity with the package's VIP health-check list and the
 * stored month number.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import com.ixrarel.doctor.business.diss.page.VipServiceActivity
import java.util.ArrayList

class VipServiceClickListener(
    private val runView: View,
    private val packageBean: DiseasePackageListBean,
    private val contentView: OrderSDMContentView,
    private val memberId: String,
    private val hospitalId: String,
    private val monthNumber: Int,
    private val inServiceType: Int,
    private val themeId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The list is cast to java.util.ArrayList, so a null value or any other List
        // implementation throws at click time. The element type is not checked by the cast.
        VipServiceActivity.start(
            contentView.mContext,
            packageBean.vipHealthCheckDtos as ArrayList<VipHealthCheckDtoDTO>,
            monthNumber
        )
    }
}
