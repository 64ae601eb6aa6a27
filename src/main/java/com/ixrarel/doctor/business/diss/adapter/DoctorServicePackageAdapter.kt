/*
 * Binds each ServiceDto's name into the month-label layout and highlights only the row at
 * selectedIndex, using the same selection scheme as the service item adapter.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ServiceDto

class DoctorServicePackageAdapter(data: MutableList<ServiceDto>) :
    BaseQuickAdapter<ServiceDto, BaseViewHolder>(R.layout.item_doctor_service_month, data){

    /**
     * Index of the highlighted row, defaulting to the first; a new value shows only after the
     * affected rows are rebound, for example through notifyDataSetChanged.
     */
    var selectedIndex = 0

    override fun convert(holder: BaseViewHolder?, dto: ServiceDto?) {
        holder?.itemView?.let { view ->
            dto?.let {
                view.findViewById<TextView>(R.id.tvMonthName).text = it.name
                view.findViewById<TextView>(R.id.tvMonthName).isSelected = selectedIndex == holder.adapterPosition
            }
        }
    }
}
