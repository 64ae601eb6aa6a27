/*
 * Binds each VIP health-check entry to one list row, showing the risk-type name after a tag image,
 * the VIP price, the struck-through first original price and the risk-type image; BaseQuickAdapter
 * calls convert once for each row it binds.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.glide.GlideApp
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanCenterImage
import kotlinx.android.synthetic.main.item_doctor_vip_service.view.*

class VipDoctorServiceAdapter(data: MutableList<VipHealthCheckDtoDTO>) : BaseQuickAdapter<VipHealthCheckDtoDTO, BaseViewHolder>(R.layout.item_doctor_vip_service, data) {
    override fun convert(helper: BaseViewHolder?, item: VipHealthCheckDtoDTO?) {
        val bean = item?:return
        val itemView = helper?.itemView
        itemView?.run {
            // The two leading spaces come before the name, and spanCenterImage gets index 0 and
            // the tag drawable; a null risk type leaves only the spaces.
            tvName.text = "  ${bean.healthRiskType?.name?:""}".spanCenterImage(0, ContextCompat.getDrawable(mContext, R.mipmap.ic_vip_service_tag)!!)
            tvPrice.text = bean.vipPrice
            // Only the first price entry is shown, and when there are none the text is empty but
            // the strike flag is still set.
            tvContent.text = if (!bean.priceDtos.isNullOrEmpty()) {
                    "原价${bean.priceDtos[0].price.priceShow()}"
                }else{
                    ""
            }
            // strike-through for the original price
            tvContent.paint.flags = tvContent.paint.flags or 16
            // A missing image URL becomes an empty string rather than null.
            GlideApp.with(mContext).load(bean.healthRiskType?.imageUrl?:"").into(imageView12)
        }
    }


}
