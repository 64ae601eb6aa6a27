/*
 * Renders a grid of numbered service months that the user can toggle. Each label shows the month
 * ordinal. It is selected when status is 1 and greyed out when status is -1. Clicking a month
 * whose status is not -1 flips status between 1 and 0 on the bean itself and passes the bean to
 * callback. No rebinding happens here, so the caller decides when the new state is drawn.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ServiceMonthBean

class MonthDoctorAdapter(data: MutableList<ServiceMonthBean>,val callback:((ServiceMonthBean) -> Unit)) :
    BaseQuickAdapter<ServiceMonthBean, BaseViewHolder>(R.layout.item_month_doctor, data){

    override fun convert(holder: BaseViewHolder?, bean: ServiceMonthBean?) {
        holder?.itemView?.let { view ->
            bean?.let {
                view.findViewById<ShapeTextView>(R.id.tvMonthName).text = "第" + it.month + "个月"
                view.findViewById<ShapeTextView>(R.id.tvMonthName).isSelected = it.status == 1
                val tvMonth = view.findViewById<ShapeTextView>(R.id.tvMonthName)
                // The label's original text colors are stored in its tag on first bind so that a
                // recycled, greyed label can be restored; the tag is set only once, so later
                // greying never overwrites it.
                if (tvMonth.tag == null) tvMonth.tag = tvMonth.textColors
                // -1: month cannot be chosen
                if(it.status == -1) {
                    view.findViewById<ShapeTextView>(R.id.tvMonthName)
                        .setTextColor(ContextCompat.getColor(mContext,R.color.color_CCCCCC))
                } else {
                    tvMonth.setTextColor(tvMonth.tag as ColorStateList)
                }
                view.findViewById<ShapeTextView>(R.id.tvMonthName).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Unavailable months ignore clicks entirely, so neither the status nor
                        // callback is touched.
                        if(it.status == -1) {
                            return
                        }
                        bean.status = if(it.status == 1) 0 else 1
                        callback(bean)
                    }
                })
            }
        }
    }
}
