/*
 * Lists a member's diseases as selectable text items, keeping each choice in the bean's isSelected
 * flag and copying it to the TextView's selected state for the layout's styling. Tapping an item
 * flips the flag and rebinds the whole list. selectedData returns the ids of the selected items in
 * list order.
 */
package com.ixrarel.doctor.fui.fadater

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.DiseaseTypeBean

class MemberDiseasesAdapter(data: List<DiseaseTypeBean>) : BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder>(R.layout.item_member_disease, data) {


    val selectedData: List<String>
        get() {
            val selectedList = ArrayList<String>()
            for (i in data) {
               if (i.isSelected) selectedList.add(i.id)
            }
            return selectedList
        }
    override fun convert(helper: BaseViewHolder?, diseaseTypeBean: DiseaseTypeBean?) {
        if (helper == null || diseaseTypeBean == null) return
        val tvDisease = helper.getView<TextView>(R.id.tvMyIllness)
        tvDisease.text = "${diseaseTypeBean.name}"

        tvDisease.isSelected = diseaseTypeBean.isSelected
        tvDisease.setOnClickListener {
            // The view's state was set from the bean in convert, so negating it flips the bean's
            // flag.
            diseaseTypeBean.isSelected = !tvDisease.isSelected
            notifyDataSetChanged()
        }

    }
}
