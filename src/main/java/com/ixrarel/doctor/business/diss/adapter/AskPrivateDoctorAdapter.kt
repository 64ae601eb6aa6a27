/*
 * Binds an OrderItemsBean row: the doctor's avatar, name, position, "hospital | department", and
 * this month's remaining count. It registers the go-ask click on every row.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.entity.OrderItemsBean
import com.norravex.glide.GlideApp
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.utils.spanColor

class AskPrivateDoctorAdapter(data: List<OrderItemsBean>) : BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(R.layout.item_ask_private_doctor, data) {

    override fun convert(helper: BaseViewHolder, item: OrderItemsBean) {
        helper.itemView?.let {
            GlideApp.with(mContext)
                    .load(item.doctorDto.headImageUrl)
                    .into(it.findViewById<CircleImageView>(R.id.imageView7))

            it.findViewById<TextView>(R.id.tvDoctorName).text = item.doctorDto.nickName.toString()
            it.findViewById<TextView>(R.id.tvDoctorDep).text = item.doctorDto.positionName.toString()
            it.findViewById<TextView>(R.id.tvDoctorInfo).text = item.doctorDto.hospitalName + " | " + item.doctorDto.departmentName;
            // The prefix "当月剩余：" is 5 characters long, so the indices 5 and 5 plus the digit count
            // bracket exactly the number. For example, 12 gives "当月剩余：12次" with the range 5 to 7
            // covering "12".
            it.findViewById<ShapeTextView>(R.id.tvNumber).text = "当月剩余：${item.remainingCount}次".spanColor(5,"${item.remainingCount}".length + 5,ContextCompat.getColor(mContext,R.color.F79335))
            helper.addOnClickListener(R.id.tvGoAsk)
        }
    }
}
