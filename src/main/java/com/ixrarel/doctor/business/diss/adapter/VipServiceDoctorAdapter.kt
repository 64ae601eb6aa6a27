/*
 * Binds each expert to one list row by loading its image URL through GlideApp into imageView3 and
 * setting the name and info text.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.glide.GlideApp
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ExpertDto
import kotlinx.android.synthetic.main.item_vip_service_doctor.view.*

class VipServiceDoctorAdapter(data: MutableList<ExpertDto>) : BaseQuickAdapter<ExpertDto, BaseViewHolder>(R.layout.item_vip_service_doctor, data) {
    override fun convert(helper: BaseViewHolder?, item: ExpertDto?) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        val bean = item?:return
        val itemView = helper?.itemView
        itemView?.run {
            GlideApp.with(mContext).load(bean.imageUrl).into(imageView3)
            tvName.text = bean.name
            textView20.text = bean.info
        }
    }


}
