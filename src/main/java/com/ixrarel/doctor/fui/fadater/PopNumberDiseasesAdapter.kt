/*
 * Lists disease groups in a popup and marks the entry whose id equals selectedId with bold text
 * and a visible check icon.
 */
package com.ixrarel.doctor.fui.fadater

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.DiseaseTypeBean

class PopNumberDiseasesAdapter(data: List<DiseaseTypeBean>, private val selectedId: String
) : BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder>(R.layout.item_number_of_diseases_pop, data) {

    override fun convert(helper: BaseViewHolder?, item: DiseaseTypeBean?) {
        if (helper == null || item == null) return
        // An item with an empty id shows only its name, and any other item appends its member
        // count: for example, name "A" with memberCount 3 shows "A(3人)".
        helper!!.setText(R.id.tvMyIllness, item.name + if (item.id.isEmpty()) "" else ("(" + item.memberCount + "人)"))
        // The check icon is visible only on the entry matching selectedId and is gone on all the
        // others.
        helper!!.setGone(R.id.ivChecked, selectedId == item.id)
        var tvName = helper!!.getView<TextView>(R.id.tvMyIllness)
        tvName.typeface = if (selectedId == item.id) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
