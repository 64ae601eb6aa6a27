/*
 * Shows either an add button or a card for one doctor service package, switching between the two
 * by toggling the visibility of tvAddDoctor and clDoctorInfo. setTextDoctorTitle stores the ids
 * and type that the add button passes to DoctorServicePackListActivity when it is clicked.
 * setViewData fills the card from a DoctorServiceOrder, keeps that order as chooseData and lets
 * the user remove it. setViewOrderData fills the same card from a FamilyDoctor without a delete
 * control. setGoUseListener separately controls the go-use button and the status icon.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.norravex.glide.GlideApp
import com.norravex.glide.GlideUtils
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DoctorServiceOrder
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.bean.FamilyDoctor
import com.ixrarel.doctor.business.diss.page.AskPrivateDoctorActivity
import com.ixrarel.doctor.business.diss.page.DoctorServicePackListActivity
import com.norravex.kits.utils.ScreenUtils
import com.ixrarel.doctor.utils.priceShow

class OrderOneDoctorView (context: Context, set: AttributeSet? = null) : LinearLayout(context, set){
    /**
     * Used for inflation, image loading, dp conversion and starting activities.
     */
    private val mContext = context
    private lateinit var mView: View
    private var mData:DoctorServiceOrder? = null
    /**
     * These ids and mType start as empty strings and 1. The add button's listener reads them when
     * it is clicked, not when it is set, so a later setTextDoctorTitle call changes what gets
     * passed.
     */
    private var companyId:String = ""
    private var diseaseId:String = ""
    private var hospitalId:String = ""
    private var mType:Int = 1

    /**
     * Returns null until setViewData receives an order, and null again after the delete icon is
     * tapped.
     */
    val chooseData:DoctorServiceOrder?
    get() = mData

    init {
        // With attachToRoot true, inflate adds the layout as children of this LinearLayout and
        // returns this view as the root, so mView lookups search this view's own children.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_one_doctor, this, true)
        initView()
    }

    /**
     * Builds one 18dp square avatar with a 4dp right margin for the team row. LayoutParams here
     * resolves to LinearLayout.LayoutParams because the class extends LinearLayout.
     */
    private fun getTeamImage(image:String):ImageView{
        val imageView = ImageView(mContext)
        GlideUtils.setUserHeadImage(imageView, image)
        val params = LayoutParams(
            ScreenUtils.dpToPx(mContext,18),
            ScreenUtils.dpToPx(mContext,18)
        )
        params.setMargins(0,0,ScreenUtils.dpToPx(mContext,4),0)
        imageView.layoutParams = params
        return imageView
    }

    /**
     * Starts in the empty state, with the add button shown and the card hidden.
     */
    private fun initView(){
        mView.findViewById<ShapeTextView>(R.id.tvAddDoctor).visibility = View.VISIBLE
        mView.findViewById<ConstraintLayout>(R.id.clDoctorInfo).visibility = View.GONE
        mView.findViewById<ShapeTextView>(R.id.tvAddDoctor).setOnClickListener {
            DoctorServicePackListActivity.start(mContext,companyId,hospitalId,diseaseId,mType)
        }
    }
    /**
     * The click listener is attached only when isShow is true, and each call replaces the previous
     * listener. A status of -1 shows the status icon; any other value hides it.
     */
    fun setGoUseListener(isShow:Boolean, status:Int, orderId:Int, titleString:String){
        if(isShow){
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).visibility = View.VISIBLE
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).setOnClickListener {
                AskPrivateDoctorActivity.start(mContext, arrayListOf(orderId), titleString)
            }
        }else{
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).visibility = View.GONE
        }
        if(status == -1){
            mView.findViewById<ImageView>(R.id.ivUseStatus).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.ivUseStatus).setImageResource(R.mipmap.ic_order_service_status_3)
        }else{
            mView.findViewById<ImageView>(R.id.ivUseStatus).visibility = View.GONE
        }
    }
    /**
     * Omitted arguments reset the stored ids to empty strings and mType to 1, rather than keeping
     * earlier values.
     */
    fun setTextDoctorTitle(title:String, hospitalId:String = "",companyId:String = "",diseaseId:String = "",mType:Int = 1){
        mView.findViewById<TextView>(R.id.tvDoctorTitle).text = title
        this.companyId = companyId
        this.diseaseId = diseaseId
        this.mType = mType
        this.hospitalId = hospitalId
    }

    /**
     * A null order returns the view to the add state. The callback is never called here; it runs
     * only when the delete icon is tapped.
     */
    fun setViewData(mData: DoctorServiceOrder?, callback:(priceStr:String)->Unit){
        this.mData = mData
        if(this.mData== null){
            mView.findViewById<ShapeTextView>(R.id.tvAddDoctor).visibility = View.VISIBLE
            mView.findViewById<ConstraintLayout>(R.id.clDoctorInfo).visibility = View.GONE
        }else{

            mView.findViewById<ShapeTextView>(R.id.tvAddDoctor).visibility = View.GONE
            mView.findViewById<ConstraintLayout>(R.id.clDoctorInfo).visibility = View.VISIBLE
            this.mData?.let {
                GlideApp.with(mContext)
                    .load(it.headImageUrl)
                    .into(mView.findViewById<CircleImageView>(R.id.imageView5))
                mView.findViewById<TextView>(R.id.tvDoctorName).text = it.doctorName
                mView.findViewById<TextView>(R.id.tvDoctorDc).text = it.positionName
                mView.findViewById<TextView>(R.id.tvDoctorInfo).text = "${it.hospitalName} | ${it.departmentName}"
                mView.findViewById<ShapeTextView>(R.id.textView40).visibility = if (it.isExpert==1) VISIBLE else GONE

                // The lambda parameter is ignored, so it refers to the order captured by let.
                // Tapping the icon first clears the view to the add state with a no-op callback,
                // then hands the removed order's money to the caller.
                mView.findViewById<ImageView>(R.id.ivDeleteDoctor).setOnClickListener { _ ->
                    setViewData(null,{})
                    callback(it.money)
                }
                // Three label and value rows: package type, period in months and formatted price,
                // rendered by OrderSdmTipsView.
                val list = mutableListOf<DrugInfoContentBean>()
                list.add(DrugInfoContentBean("服务包类型：",it.diseaseName))
                list.add(DrugInfoContentBean("服务时间周期：","${it.month}月"))
                list.add(DrugInfoContentBean("服务包价格：","${it.money.priceShow()}"))
                mView.findViewById<OrderSdmTipsView>(R.id.tips1).setViewData(list)

                // Shows at most the first five team members. removeAllViews runs first so that
                // repeated calls do not append duplicate avatars; a null or empty list hides the
                // whole team row.
                val lis = it.doctorDtos
                if(lis.isNullOrEmpty()){
                    mView.findViewById<ShapeLinearLayout>(R.id.llTeams).visibility = View.GONE
                }else{
                    mView.findViewById<ShapeLinearLayout>(R.id.llTeams).visibility = View.VISIBLE
                    mView.findViewById<LinearLayout>(R.id.llDoctorMember).removeAllViews()
                    lis.take(5).let {
                        items -> items.forEach {
                            mView.findViewById<LinearLayout>(R.id.llDoctorMember).addView(getTeamImage(it.headImageUrl))
                        }
                    }
                }

            }
        }

    }

    /**
     * A read-only variant: the add button is always hidden, and a null doctor hides this entire
     * view. Nothing here updates mData, so chooseData keeps whatever setViewData last stored.
     */
    fun setViewOrderData(doctor: FamilyDoctor?, serviceType:String){
        mView.findViewById<ShapeTextView>(R.id.tvAddDoctor).visibility = View.GONE
        if(doctor ==null){
           this.visibility = View.GONE
        }else{
            this.visibility = View.VISIBLE
            mView.findViewById<ConstraintLayout>(R.id.clDoctorInfo).visibility = View.VISIBLE
            // Hiding the delete icon means this card cannot be cleared by the user.
            mView.findViewById<ImageView>(R.id.ivDeleteDoctor).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.imageView6).visibility = View.GONE
            val doctorInfo = doctor.doctorInfo
            GlideApp.with(mContext)
                .load(doctorInfo.headImageUrl)
                .into(mView.findViewById<CircleImageView>(R.id.imageView5))
            mView.findViewById<TextView>(R.id.tvDoctorName).text = doctorInfo.nickName
            mView.findViewById<TextView>(R.id.tvDoctorDc).text = doctorInfo.doctorTitleName
            mView.findViewById<TextView>(R.id.tvDoctorInfo).text = "${doctorInfo.hospitalName} | ${doctorInfo.departmentName}"
            mView.findViewById<ShapeTextView>(R.id.textView40).visibility = if (doctorInfo.isExpert ==1) VISIBLE else  GONE

            //配置tips
            val list = mutableListOf<DrugInfoContentBean>()
            // The package type comes from serviceType, which the caller passes in, rather than
            // from the doctor object.
            list.add(DrugInfoContentBean("服务包类型：", serviceType))
            list.add(DrugInfoContentBean("服务时间周期：","${doctor.month}月"))
            list.add(DrugInfoContentBean("服务包价格：","${doctor.price.priceShow()}"))
            mView.findViewById<OrderSdmTipsView>(R.id.tips1).setViewData(list)

            //团队
            val lis = doctor.doctorTeams
            // Uses the same rules as setViewData: at most five avatars, the row cleared first, and
            // the row hidden when the list is empty or null.
            if(lis.isNullOrEmpty()){
                mView.findViewById<ShapeLinearLayout>(R.id.llTeams).visibility = View.GONE
            }else{
                mView.findViewById<ShapeLinearLayout>(R.id.llTeams).visibility = View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.llDoctorMember).removeAllViews()
                lis.take(5).let {
                        items -> items.forEach {
                    mView.findViewById<LinearLayout>(R.id.llDoctorMember).addView(getTeamImage(it.headImageUrl))
                }
                }
            }
        }
    }
}
