/*
 * Click handler that launches DoctorServiceMonthActivity with the content view's context and
 * totalThreeDoctors, together with the package's companyId and the stored theme id.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.page.DoctorServiceMonthActivity

class DoctorServiceMonthClickListenerB(
    private val packageBean: DiseasePackageListBean,
    private val contentView: OrderSDMContentView,
    private val memberId: String,
    private val hospitalId: String,
    private val monthNumber: Int,
    private val inServiceType: Int,
    private val themeId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The context and totalThreeDoctors come from contentView at click time, so each tap sends
        // that view's current values.
        DoctorServiceMonthActivity.start(
            contentView.mContext,
            packageBean.companyId,
            themeId,
            contentView.totalThreeDoctors
        )
    }
}
