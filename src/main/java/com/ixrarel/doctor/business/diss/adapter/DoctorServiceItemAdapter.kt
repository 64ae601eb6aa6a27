/*
 * Binds each ServiceItemDto into a month label by appending the month character to effectiveMonth,
 * and highlights only the row whose adapter position equals selectedIndex.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ServiceItemDto

class DoctorServiceItemAdapter(data: MutableList<ServiceItemDto>) :
    BaseQuickAdapter<ServiceItemDto, BaseViewHolder>(R.layout.item_doctor_service_month, data){

    /**
     * Position of the highlighted row, starting at the first row; it is read only during binding,
     * so a new value appears only once the affected rows are rebound.
     */
    var selectedIndex = 0

    override fun convert(holder: BaseViewHolder?, dto: ServiceItemDto?) {
        holder?.itemView?.let { view ->
            dto?.let {
                view.findViewById<TextView>(R.id.tvMonthName).text = it.effectiveMonth + "月"
                view.findViewById<TextView>(R.id.tvMonthName).isSelected = selectedIndex == holder.adapterPosition
            }
        }
    }
}
