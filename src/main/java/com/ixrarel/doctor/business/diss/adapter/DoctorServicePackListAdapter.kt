/*
 * Renders each CompanyWdStudioBean as a service package card with a Glide-loaded avatar, a group
 * title, doctor details, an expert badge, a team introduction and a row of small member head
 * images. convert fills the card's views from the bean. getTeamImage builds one sized image view
 * for each entry in doctorList, and these are added to the llMembers row. mType picks the title:
 * when it is 2, a fixed title string replaces the disease name.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.glide.GlideApp
import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.ScreenUtils
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.CompanyWdStudioBean

class DoctorServicePackListAdapter(data: MutableList<CompanyWdStudioBean>,val mType: Int) :
    BaseQuickAdapter<CompanyWdStudioBean, BaseViewHolder>(R.layout.item_doctor_service_pack, data){

    /**
     * Builds an 18 by 18 dp head image with a 4 dp right margin so members sit in a spaced row; it
     * uses LinearLayout params because it is added to the llMembers LinearLayout.
     */
    private fun getTeamImage(imageUrl: String?):ImageView{
        val imageView = ImageView(mContext)
        GlideUtils.setUserHeadImage(imageView, imageUrl)
        val params = LinearLayout.LayoutParams(ScreenUtils.dpToPx(mContext,18),ScreenUtils.dpToPx(mContext,18))
        params.setMargins(0,0,ScreenUtils.dpToPx(mContext,4),0)
        imageView.layoutParams = params
        return imageView
    }

    override fun convert(holder: BaseViewHolder?, bean: CompanyWdStudioBean?) {
        holder?.itemView?.let { view ->
            bean?.let {
                GlideApp.with(mContext)
                    .load(it.imageUrl)
                    .into(view.findViewById<CircleImageView>(R.id.ivAvatar))
                // When mType is 2 the title ignores diseaseName; otherwise a null or empty
                // diseaseName shows as blank.
                view.findViewById<TextView>(R.id.tvGroupName).text = if(mType == 2) "家庭医生签约" else
                    if(it.diseaseName.isNullOrEmpty()) "" else it.diseaseName
                view.findViewById<TextView>(R.id.tvDocName).text = it.doctorName
                view.findViewById<TextView>(R.id.tvDocTitle).text = it.doctorTitle
                view.findViewById<TextView>(R.id.tvDocDem).text = it.hospitalName + " | " + it.departmentName
                view.findViewById<ShapeTextView>(R.id.tvThree).visibility = if(it.isExpert == 1) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.tvTeamInfo).text = "团队介绍：" + it.introduce
                // Rows are recycled, so old member images are cleared first; without this, a
                // reused card would show the previous bean's members followed by the new ones.
                view.findViewById<LinearLayout>(R.id.llMembers).removeAllViews()
                // A null or empty member list hides both the member label and the member row, and
                // a non-empty list shows them again for recycled cards.
                if(it.doctorList.isNullOrEmpty()){
                    view.findViewById<TextView>(R.id.textView58).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.llMembers).visibility = View.GONE
                }else{
                    view.findViewById<TextView>(R.id.textView58).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.llMembers).visibility = View.VISIBLE
                    it.doctorList.forEach { doctor->
                        view.findViewById<LinearLayout>(R.id.llMembers).addView(getTeamImage(doctor.headImageUrl))
                    }
                }
            }
        }
    }
}
