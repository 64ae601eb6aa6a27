/*
 * Lists detection devices with a reference per-use fee at tertiary hospitals, coloring the price
 * part, and can tag devices that were already tested.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DetectBean
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanColor

class OrderMedicationEffectAdapter(data: MutableList<DetectBean>,private val showAlreadyTest:Boolean = false) :
    BaseQuickAdapter<DetectBean, BaseViewHolder>(R.layout.item_order_medication_effect, data) {

    override fun convert(holder: BaseViewHolder?, bean: DetectBean?) {
        holder?.itemView?.let { view ->
            bean?.let {
                view.findViewById<TextView>(R.id.tvDecName).text = it.deviceName
                val content = "三级医院收费(参考)" + priceShow(it.tertiaryHospitalFee) + "元/次"
                // The span runs from index 10, the length of the ten-character fixed prefix, to
                // the end of the text, so only the price and unit are colored.
                view.findViewById<TextView>(R.id.tvDecContent).text = content.spanColor(10,content.length,ContextCompat.getColor(mContext,R.color.color_F03A45))
                // The badge needs both the constructor flag, which defaults to false, and a status
                // of 1; otherwise it stays hidden.
                view.findViewById<ShapeTextView>(R.id.tvAlreadyTest).visibility = if(showAlreadyTest && bean.status == 1) View.VISIBLE else View.GONE
            }
        }
    }
}
