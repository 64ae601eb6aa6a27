package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.content.Intent

import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.page.DoctorServiceMonthActivity

/**
 * Chooses the tertiary doctor of each service month of a package; the doctors carry the months
 * OrderSDMContentView.setViewData shared out.
 */
class DrugSdmSelectServiceActivity : DoctorServiceMonthActivity() {

    companion object {
        fun openActivity(context: Context, hospitalId: String, mData: DiseasePackageListBean, memberId: String, month: Int, source: Int, themeId: String) {
            context.startActivity(Intent(context, DrugSdmSelectServiceActivity::class.java)
                .putExtra("companyId", mData.companyId)
                .putExtra("themeId", themeId)
                .putParcelableArrayListExtra("data", ArrayList(mData.tertiaryDoctorDtos.sortedBy { it.servPrice?.toBigDecimalOrNull() })))
        }
    }
}
