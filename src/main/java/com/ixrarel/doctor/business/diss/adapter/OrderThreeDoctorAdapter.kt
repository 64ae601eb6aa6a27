/*
 * Binds one doctor entry into a list row: avatar and name, then one of two layouts chosen by type.
 * When type is 1, the row shows the title, expert badge, hospital and department, and the service
 * months. Any other type puts the department on the title line, shows the remark as a specialty,
 * and hides the badge and months. showDetails only toggles imageView8.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.constraint.ConstraintLayout
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.glide.GlideApp
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos
import kotlinx.android.synthetic.main.item_order_three_doctor.view.*

class OrderThreeDoctorAdapter(data: List<TertiaryDoctorDtos>,val type: Int = 1,val showDetails:Boolean = true)
    : BaseQuickAdapter<TertiaryDoctorDtos, BaseViewHolder>(R.layout.item_order_three_doctor, data){
    override fun convert(helper: BaseViewHolder?, item: TertiaryDoctorDtos?) {
       helper?.itemView?.let{view ->
           item?.let {
               //头像
               GlideApp.with(mContext)
                   .load(it.headImageUrl)
                   .into(view.ivAvater)
               //姓名
               view.tvName.text = it.nickName
               //职称级别
               if (type==1){
                   view.tvDoctorTitle.text = it.doctorTitleName
                   //专家
                   view.tvDoctorLevel.visibility =if (it.isExpert==1) View.VISIBLE else View.GONE
                   //所属医院和科室
                   val hospital = it.hospitalName+" | "+it.departmentName
                   view.tvDoctorInfo.text = hospital
                   //服务月份
                   if(it.serviceMonths.isEmpty()) view.llDoctorMonth.visibility = View.GONE else{
                       view.llDoctorMonth.visibility = View.VISIBLE
                       // Months are joined with 、 in list order, so serviceMonths [1, 3] gives the
                       // text 服务月份：(第1个月、第3个月).
                       var month = ""
                       it.serviceMonths.forEachIndexed{index,i ->
                           month+=if(index==0) "第${i}个月" else "、第${i}个月"
                       }
                       view.tvDoctorMonth.text = "服务月份：($month)"
                   }
                   (view.tvDoctorTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                       this.topToBottom = -1
                       this.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                   }.also {
                       view.tvDoctorTitle.layoutParams = it
                   }
               }else{
                   // Visibility is set explicitly in both branches because rows are recycled and
                   // may still carry the other type's state.
                   view.tvDoctorLevel.visibility =View.GONE
                   view.tvDoctorTitle.text = it.doctorTitleName +" | " +it.departmentName
                   //擅长
                   val disease = "擅长："+it.remark
                   view.tvDoctorInfo.text = disease
                   view.llDoctorMonth.visibility = View.GONE
               }
               view.imageView8.visibility = if (!showDetails)View.GONE else View.VISIBLE
           }
       }
    }
}
