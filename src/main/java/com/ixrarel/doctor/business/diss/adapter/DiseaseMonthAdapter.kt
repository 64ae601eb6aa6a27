/*
 * Shows month options as selectable chips and keeps at most one selection. The selected index is
 * stored as an adapter position and read back by getMonth.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R

class DiseaseMonthAdapter(data: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_sdm_month, data) {

    /**
     * -1 means nothing is selected yet.
     */
    private var selectedMonthIndex = -1

    /**
     * Returns the value at the selected index, or 0 when nothing is selected. For example, with
     * data [1, 3, 6] and the second chip tapped, the result is 3.
     */
    fun getMonth(): Int = if (selectedMonthIndex > -1) data[selectedMonthIndex] else 0

    override fun convert(helper: BaseViewHolder?, integer: Int?) {
        if (helper != null && integer != null) {
            val month = integer.toInt()
            helper.setText(R.id.tvMonth, "${integer}个月")
            val text = helper.getView<TextView>(R.id.tvMonth)
            // Selection state is set from the stored index on every bind, so recycled views stay
            // consistent.
            text.isSelected = helper.adapterPosition == selectedMonthIndex

            text.setOnClickListener {
                // The full refresh rebinds every row, which clears the old chip and marks the new
                // one.
                selectedMonthIndex = helper.adapterPosition
                notifyDataSetChanged()
            }
        }
    }


}
