/*
 * Lists doctors on cards that show the avatar, specialty text, name, title, an expert badge,
 * hospital and department, plus a nested four-column grid of that doctor's service months. The
 * nested MonthDoctorAdapter reports a toggled month. This adapter forwards it to callback together
 * with the doctor's id, so the caller knows which doctor the month belongs to. showMore toggles
 * one extra image on every card.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.glide.GlideApp
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.ServiceMonthBean
import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos

class MonthDoctorServiceAdapter(data: MutableList<TertiaryDoctorDtos>,
                                val showMore: Boolean,
                                val callback: ((Int,ServiceMonthBean) -> Unit)
) :BaseQuickAdapter<TertiaryDoctorDtos, BaseViewHolder>(R.layout.item_month_doctor_service, data) {

    override fun convert(holder: BaseViewHolder?, dtos: TertiaryDoctorDtos?) {
        holder?.let {
            it.itemView?.let { view ->
                dtos?.let {
                    GlideApp.with(mContext)
                        .load(dtos.headImageUrl)
                        .into(view.findViewById<CircleImageView>(R.id.ivAvatar))
                    view.findViewById<TextView>(R.id.tvGoodAt).text = "擅长：" + dtos.introduce
                    view.findViewById<TextView>(R.id.tvName).text = dtos.nickName
                    view.findViewById<TextView>(R.id.tvTitle).text = dtos.doctorTitleName
                    view.findViewById<ShapeTextView>(R.id.tvLevel).visibility = if(dtos.isExpert == 1) View.VISIBLE else View.GONE
                    view.findViewById<TextView>(R.id.tvInfo).text = dtos.hospitalName + " | " + dtos.departmentName
                    // A new layout manager and nested adapter are created on every bind, so a
                    // recycled card always shows the current doctor's months rather than the
                    // previous doctor's.
                    view.findViewById<RecyclerView>(R.id.recyclerMonth).layoutManager = GridLayoutManager(mContext,4)
                    view.findViewById<RecyclerView>(R.id.recyclerMonth).adapter =
                        MonthDoctorAdapter(dtos.totalServiceMonths, callback = {
                            callback(dtos.id, it)
                        })
                    view.findViewById<ImageView>(R.id.imageView4).visibility = if(showMore) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
