/*
 * A compound view inflates a service-package layout, looks up its child views once in init, and
 * fills them from a DiseasePackageListBean in setViewData. setViewData binds the knowledge link,
 * the VIP health-check card, the drug list, two minimum-price labels, fixed service captions, a
 * 12-month picker and the validity range. It then shows or hides the two optional service cards.
 * selectedMonth reads back from the month adapter, so it gives 0 until setViewData has run. Each
 * click handler captures the bean it was bound with, and a later setViewData call replaces those
 * handlers.
 */
package com.ixrarel.doctor.business.diss.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.norravex.glide.GlideApp
import com.norravex.net.RetrofitManager
import com.norravex.widget.RoundImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.HomeWebActivity
import com.ixrarel.doctor.business.diss.adapter.DiseaseDrugListAdapter
import com.ixrarel.doctor.business.diss.adapter.DiseaseMonthAdapter
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.utils.DoubleUtils
import com.ixrarel.doctor.utils.MyUtil
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanColor
import com.ixrarel.doctor.utils.spanSize
import com.ixrarel.doctor.utils.spanTop

class SpecialOfferView @JvmOverloads constructor(
    private val mContext: Context,//上下文
    attrs: AttributeSet?
) : LinearLayout(mContext, attrs) {

    private lateinit var mView: View
    private lateinit var recyclerViewMonth: RecyclerView
    private lateinit var recyclerViewDrag: RecyclerView

    private lateinit var llSdmManBing: LinearLayout
    private lateinit var tvVipName: TextView
    private lateinit var llAIWhcCard: LinearLayout

    private lateinit var tvAIServiceName: TextView
    private lateinit var tvAIServicePrice: TextView
    private lateinit var ivAIServiceLogo: RoundImageView

    private lateinit var tvAIServiceLook: ShapeTextView
    private lateinit var tvSlowLook: ShapeTextView
    private lateinit var tvSlowName: TextView
    private lateinit var tvSlowPrice: TextView
    private lateinit var ivSlowLogo: RoundImageView
    private lateinit var tvOrgPrice: TextView
    private lateinit var tvVipPrice: TextView
    private lateinit var tvServiceNumber: TextView
    private lateinit var ivServiceLogo: RoundImageView

    private lateinit var tvLeftService: TextView
    private lateinit var tvLeftServiceContent: TextView
    private lateinit var tvRightService: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvRightServiceContent: TextView
    private lateinit var tvKnowledge: ShapeTextView
    /**
     * Stays null until setViewData runs, and each call to setViewData replaces it with a new
     * adapter.
     */
    private var mDiseaseMonthAdapter: DiseaseMonthAdapter? = null

    /**
     * Falls back to 0 while no adapter exists; otherwise returns whatever the month adapter
     * reports.
     */
    val selectedMonth: Int
        get() = mDiseaseMonthAdapter?.getMonth() ?: 0

    init {
        // With attachToRoot true, inflate returns this LinearLayout itself, so the lookups below
        // search the children that were just attached.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_sdm_service_content, this, true)
        recyclerViewMonth = mView.findViewById(R.id.recyclerViewMonth)
        recyclerViewDrag = mView.findViewById(R.id.recyclerViewDrag)
        tvVipName = mView.findViewById(R.id.tvVipName)
        llSdmManBing = mView.findViewById(R.id.llSdmManBing)
        llAIWhcCard = mView.findViewById(R.id.llAIWhcCard)

        tvAIServiceName = mView.findViewById(R.id.tvAIServiceName)
        tvAIServicePrice = mView.findViewById(R.id.tvAIServicePrice)
        ivAIServiceLogo = mView.findViewById(R.id.ivAIServiceLogo)
        tvAIServiceLook = mView.findViewById(R.id.tvAIServiceLook)

        tvSlowLook = mView.findViewById(R.id.tvSlowLook)
        tvSlowName = mView.findViewById(R.id.tvSlowName)
        tvSlowPrice = mView.findViewById(R.id.tvSlowPrice)
        ivSlowLogo = mView.findViewById(R.id.ivSlowLogo)
        tvOrgPrice = mView.findViewById(R.id.tvOrgPrice)
        tvVipPrice = mView.findViewById(R.id.tvVipPrice)
        tvServiceNumber = mView.findViewById(R.id.tvServiceNumber)
        ivServiceLogo = mView.findViewById(R.id.ivServiceLogo)

        tvLeftService = mView.findViewById(R.id.tvLeftService)
        tvLeftServiceContent = mView.findViewById(R.id.tvLeftServiceContent)
        tvRightService = mView.findViewById(R.id.tvRightService)
        tvDate = mView.findViewById(R.id.tvDate)
        tvRightServiceContent = mView.findViewById(R.id.tvRightServiceContent)

        tvKnowledge = mView.findViewById(R.id.tvKnowledge)
        // Must run after the lookups above, because it touches the lateinit tvOrgPrice; called
        // earlier, it would throw UninitializedPropertyAccessException.
        initView()//初始化view
    }

    private fun initView() {
        // Assigns the flags rather than OR-ing them in, so any earlier paint flags on this
        // TextView are replaced by strike-through plus anti-aliasing.
        tvOrgPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    @SuppressLint("SetTextI18n")
    fun setViewData(mData: DiseasePackageListBean) {
        //跳转知识库/措施
        tvKnowledge.setOnClickListener {
            // Token and login id are read from DoctorInfoConfig when the user clicks, not when the
            // data is bound; themeId comes from the captured bean.
            context.startActivity(
                Intent(context, HomeWebActivity::class.java).apply {
                    // The route and its query parameters go into the URL fragment, appended after
                    // the base H5 URL.
                    var h5Url: String = RetrofitManager.getNewH5Url()
                    h5Url += (("#/knowledgeMeasuresIndex?token=" + DoctorInfoConfig.instance().token) +
                            "&loginId=" + DoctorInfoConfig.instance().id) +
                            "&themeId=" + mData.themeId
                    putExtra("title", "知识/措施")
                    putExtra(
                        "url",
                        h5Url
                    )
                })
        }
        // A missing image URL falls back to an empty string, so Glide is still given a load
        // request.
        GlideApp.with(mContext).load(mData.vipHealthCheckDto?.healthRiskType?.imageUrl ?: "")
            .into(ivServiceLogo)
        tvVipName.text = mData.vipHealthCheckDto?.healthRiskType?.name ?: ""
        // When the DTO or its price is null, the safe calls yield null and the text is cleared.
        tvVipPrice.text = mData.vipHealthCheckDto?.vipPrice?.priceShow()
        tvOrgPrice.text = mData.vipHealthCheckDto?.price?.priceShow()
        //药物列表
        recyclerViewDrag.adapter =
            DiseaseDrugListAdapter(mData.drugDtos)

        //最低价格条
        val doctorMinStr = mData.minDoctorPrice.priceShow().toString()
        val deviceMinStr = mData.minDevicePrice.priceShow().toString()
        // A "+的" suffix follows the price, and spanTop targets the range from length to length+1,
        // which is exactly the '+'. For a 4-character price, that range is 4..5.
        val doctorSpan: SpannableString = "$doctorMinStr+的".spanSize(0, 1, 9)
        doctorSpan.spanTop(
            doctorMinStr.length,
            doctorMinStr.length + 1
        )
        tvLeftService.text = doctorSpan
        val deviceSpan: SpannableString = "$deviceMinStr+的".spanSize(0, 1, 9)
        deviceSpan.spanTop(
            deviceMinStr.length,
            deviceMinStr.length + 1
        )
        tvRightService.text = deviceSpan
        //服务条
        tvLeftServiceContent.text = "三级大医院医生在线咨询1次".spanColor(
            11,
            12,
            ContextCompat.getColor(mContext, R.color.color_FB2E19)
        )
        // Same scheme with a shorter caption: the digit "1" sits at index 10, so the range is
        // 10..11.
        tvRightServiceContent.text = "所选病症用药效果复查1次".spanColor(
            10,
            11,
            ContextCompat.getColor(mContext, R.color.color_FB2E19)
        )
        //购买时长
        recyclerViewMonth.layoutManager = GridLayoutManager(mContext, 4)
        // A fresh adapter for months 1 to 12 is built on every call, so a previous selection is
        // not carried over. With 4 columns, the months lay out as three rows.
        mDiseaseMonthAdapter =
            DiseaseMonthAdapter(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        recyclerViewMonth.adapter = mDiseaseMonthAdapter

        //购买有效期
        tvDate.text =
            "选购有效期：${MyUtil.timeStamp2Date(mData.validityBeginTime, null)}-${MyUtil.timeStamp2Date(
                mData.validityEndTime,
                null
            )}"

        //慢病服务卡
        if (mData.slowData != null) {
            // When slowData is null, the card's visibility is left as the layout or a previous
            // call set it. Only a non-null entry with status false hides it.
            if (mData.slowData!!.status) {
                llSdmManBing.visibility = View.VISIBLE
                tvSlowName.text = mData.slowData!!.name ?: ""
                // The offline price is formatted by DoubleUtils and prefixed with the yuan sign.
                tvSlowPrice.text = "¥" + DoubleUtils.toTwoDouble(mData.slowData!!.offlinePrice)
                GlideApp.with(mContext)
                    .load(mData.slowData!!.imageUrl ?: "")
                    .into(ivSlowLogo)
                tvSlowLook.setOnClickListener {
                    // This requires the view's context to be an Activity. Any other context makes
                    // the cast throw ClassCastException when the user clicks.
                    val dialog =
                        PopWindowUtils.showBottom(context as Activity, R.layout.dialog_viewing_interest)
                    val rllBack = dialog.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
                    val tvDay = dialog.contentView.findViewById<TextView>(R.id.tvSlowDay)
                    val tvGuideDay =
                        dialog.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
                    // These safe calls read the captured bean at click time and fill the popup
                    // with the card's name and theme description.
                    tvDay.text = mData.slowData?.name
                    tvGuideDay.text = mData.slowData?.themeDesc
                    rllBack.setOnClickListener { dialog.dismiss() }
                }
            } else {
                llSdmManBing.visibility = View.GONE
            }
        }
        //AI服务卡
        if (mData.whcData != null) {
            // Mirrors the slow-disease card: a non-null entry with status true shows it, and
            // status false hides it.
            if (mData.whcData!!.status) {
                llAIWhcCard.visibility = View.VISIBLE
                tvAIServiceName.text = mData.whcData!!.name ?: ""
                tvAIServicePrice.text = "¥" + DoubleUtils.toTwoDouble(mData.whcData!!.offlinePrice)
                GlideApp.with(mContext)
                    .load(mData.whcData!!.imageUrl ?: "")
                    .into(ivAIServiceLogo)
                tvAIServiceLook.setOnClickListener {
                    // Reuses the same popup layout and the same rllSlow/tvSlow ids as the
                    // slow-disease card, so both cards share one dialog design.
                    val dialog =
                        PopWindowUtils.showBottom(context as Activity, R.layout.dialog_viewing_interest)
                    val rllBack = dialog.contentView.findViewById<RelativeLayout>(R.id.rllSlowBack)
                    val tvDay = dialog.contentView.findViewById<TextView>(R.id.tvSlowDay)
                    val tvGuideDay =
                        dialog.contentView.findViewById<TextView>(R.id.tvSlowGuideDay)
                    // Shows the AI card's own name and theme description in that shared popup.
                    tvDay.text = mData.whcData?.name
                    tvGuideDay.text = mData.whcData?.themeDesc
                    rllBack.setOnClickListener { dialog.dismiss() }
                }
            } else {
                llAIWhcCard.visibility = View.GONE
            }
        }
    }
}
