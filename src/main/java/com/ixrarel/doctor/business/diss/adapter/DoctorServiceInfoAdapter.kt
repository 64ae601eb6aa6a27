/*
 * Binds each doctor record to a card with avatar, name, title, hospital and department, an expert
 * badge and a monthly service count. Glide loads the head image into the round image view. Nothing
 * is bound when the holder or the record is null.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.glide.GlideApp
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ServiceDoctorDto

class DoctorServiceInfoAdapter(data: List<ServiceDoctorDto>) :
    BaseQuickAdapter<ServiceDoctorDto, BaseViewHolder>(R.layout.item_doctor_service_info, data) {

    override fun convert(helper: BaseViewHolder?, dto: ServiceDoctorDto?) {
        helper?.let {
            dto?.let { dto ->
                val contentView = it.itemView
                contentView?.let { contentView ->
                    GlideApp.with(mContext).load(dto.headImageUrl)
                        .into(contentView.findViewById<CircleImageView>(R.id.imageView9))
                    contentView.findViewById<TextView>(R.id.textView49).text = dto.nickName
                    contentView.findViewById<TextView>(R.id.textView50).text = dto.positionName
                    contentView.findViewById<TextView>(R.id.textView54).text =
                        "${dto.hospitalName} | ${dto.departmentName}"
                    // The badge shows only when isExpert() returns 1; any other value hides it.
                    contentView.findViewById<ShapeTextView>(R.id.textView52).setVisibility(if (dto.isExpert() == 1) View.VISIBLE else View.GONE)
                    contentView.findViewById<ShapeTextView>(R.id.textView53).text =
                        "每月服务${dto.preCount}次"
                    // The divider is hidden on position 0 and shown on all later rows.
                    contentView.findViewById<View>(R.id.viewLine)
                        .setVisibility(if (it.adapterPosition == 0) View.GONE else View.VISIBLE)
                }
            }
        }
    }
}
