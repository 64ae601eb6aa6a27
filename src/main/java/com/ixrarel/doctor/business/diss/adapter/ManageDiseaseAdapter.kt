/*
 * Shows each disease theme name and marks its label selected when isSelect equals 1; any other
 * value leaves it unselected.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.AllDiseaseThemeBean

class ManageDiseaseAdapter(data: List<AllDiseaseThemeBean>) :
    BaseQuickAdapter<AllDiseaseThemeBean, BaseViewHolder>(R.layout.item_disease_manage, data) {

    override fun convert(holder: BaseViewHolder?, bean: AllDiseaseThemeBean?) {
        holder?.let {
            bean?.let { disease ->
                it.setText(R.id.tvDiseaseName,disease.themeName)
                // A null isSelect counts as not selected, so themes without a value are drawn
                // plain.
                it.getView<TextView>(R.id.tvDiseaseName).isSelected = disease.isSelect != null && disease.isSelect == 1
            }
        }
    }
}
