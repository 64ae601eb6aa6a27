/*
 * Builds and fills a scrollable panel for a chronic-disease service package, used in two modes:
 * preparing a new order from a DiseasePackageListBean through setViewData, or showing an existing
 * order read-only through setOrderViewData. In the new-order mode, setViewData fills the shared
 * orderBeanData with package, member and VIP-check fields. It also hands out the service months
 * round-robin to the cheapest tertiary doctors and keeps that list in totalThreeDoctors. Later,
 * updateThreeDoctorData can replace the doctor list, and the orderData getter adds the chosen
 * family/private packages and the month-ordered doctor ids before returning the same bean.
 * setViewData has to run before orderData is read, because only setViewData sets the package id,
 * hospital and month in orderBeanData.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.base.eventbus.EventBusUtils
import com.norravex.glide.GlideApp
import com.norravex.kits.utils.ActivityStashManager
import com.norravex.widget.RoundImageView
import com.ixrarel.doctor.BuildConfig
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.OrderThreeDoctorAdapter
import com.ixrarel.doctor.business.diss.bean.CreateOrderBean
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.bean.DoctorServiceOrder
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.bean.ServiceMonthBean
import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckOrder
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.fui.event.EventCode
import com.ixrarel.doctor.utils.DoubleUtils
import com.ixrarel.doctor.utils.noZeros
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanCenterImage
import com.ixrarel.doctor.widget.NoTouchRecyclerView
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Everything is shown inside one inflated layout that is attached to this LinearLayout. Each
 * section keeps its visibility until a setter changes it. Because of that, a section whose data is
 * null in setViewData keeps whatever visibility the layout or an earlier call left it with.
 */
class OrderSDMContentView constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs)  {
    /**
     * Kept for Glide, ContextCompat lookups and starting activities, including from the inner
     * adapters.
     */
    val mContext: Context = context
    /**
     * Holds every tertiary doctor of the package together with their month assignments. It is
     * written by setViewData and by updateThreeDoctorData, and only the orderData getter reads it
     * to build serviceDoctorIds.
     */
    private var totalThreeDoctors = ArrayList<TertiaryDoctorDtos>()

    /**
     * inflate is called with attachToRoot set to true, so the returned view is this layout itself,
     * and the findViewById calls on mView and on this reach the same children.
     */
    private var mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_sdm_content,this, true)
    /**
     * A single order bean that lives as long as the view. setViewData and updateVipHealthService
     * write to it, and every read of orderData updates it again and returns it.
     */
    private val orderBeanData = CreateOrderBean()

    private fun initView() {

    }

    /**
     * Resets the order-list fields of orderBeanData and then fills each section from the package.
     * The source value picks the navigation: 0 opens DrugSdmDetailsActivity, any other value makes
     * the doctor buttons open DrugSdmSelectServiceActivity, and 2 also shows the go-use button.
     * The month value sets drug quantities, VIP counts, doctor month assignment and the test price
     * total.
     */
    fun setViewData(mData: DiseasePackageListBean,hospitalId:String,month:Int,memberId:String,themeId:String = "",source: Int = 0) {
        orderBeanData.chronicDiseasePackageId = mData.id
        orderBeanData.memberId = memberId
        orderBeanData.companyId = mData.companyId
        orderBeanData.hospitalId = hospitalId
        orderBeanData.month = month
        orderBeanData.vipHealthCheckOrders = ArrayList()
        orderBeanData.serviceDoctorIds = ArrayList()

        val llSDM = mView.findViewById<LinearLayout>(R.id.llSDM)
        // The cast requires llSDM's parent in the layout to be a FrameLayout; with any other
        // parent it throws a ClassCastException.
        val layoutParam = mView.findViewById<LinearLayout>(R.id.llSDM).layoutParams as FrameLayout.LayoutParams
        layoutParam.setMargins(0, 0, 0, 0)
        llSDM.layoutParams = layoutParam

        // VIP体检
        if (mData.vipHealthCheckDtos.isNullOrEmpty()) {
            // A null or empty VIP list hides the card. updateVipHealthService is not called in
            // that case, so vipHealthCheckOrders stays the empty list set above.
            mView.findViewById<ConstraintLayout>(R.id.clVipService).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.clVipService).visibility = View.VISIBLE
            // The first entry is shown and put into the order, the same one on every call. The
            // isNullOrEmpty check above keeps [0] from throwing on an empty list.
            updateVipHealthService(mData.vipHealthCheckDtos[0],month)
            // The card is only clickable when source is 0, so no click listener is set here in
            // other modes.
            if(source==0)
            mView.findViewById<ConstraintLayout>(R.id.clVipService).setOnClickListener {
                DrugSdmDetailsActivity.start(mContext,hospitalId,mData,memberId,month,source,themeId)
            }
        }

        // AI慢病
        if (mData.slowData != null) {
            // A slowData with status false hides the card. When slowData is null, the card's
            // visibility is not touched at all.
            if (mData.slowData!!.status) {
                mView.findViewById<ConstraintLayout>(R.id.clSlowService).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.tvSlowName).text =
                    "${mData.slowData?.name}(${mData.slowData?.days}天)"
                // offlinePrice is shown as the current price and onlinePrice is shown struck
                // through as the original price, both after passing through
                // DoubleUtils.toTwoDouble.
                mView.findViewById<TextView>(R.id.tvSLowPrice).text = "¥${
                    DoubleUtils.toTwoDouble(
                        mData.slowData!!.offlinePrice
                    )
                }"
                mView.findViewById<TextView>(R.id.tvSlowOrgPrice).text = "¥${
                    DoubleUtils.toTwoDouble(
                        mData.slowData!!.onlinePrice
                    )
                }"
                // Setting paint.flags replaces all existing flags, leaving only strike-through and
                // anti-aliasing.
                mView.findViewById<TextView>(R.id.tvSlowOrgPrice).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                GlideApp.with(mContext).load(mData.slowData?.imageUrl)
                    .into(mView.findViewById<RoundImageView>(R.id.ivSlowLogo))
                mView.findViewById<ShapeTextView>(R.id.tvSlowChakan).setOnClickListener {
                    DrugSdmDetailsActivity.start(mContext,hospitalId,mData,memberId,month,source,themeId)
                }
            } else {
                mView.findViewById<ConstraintLayout>(R.id.clSlowService).visibility = View.GONE
            }
        }

        // AI危害签
        if (mData.whcData != null) {
            // Same rules as the slow-disease card: status false hides the card, and a null whcData
            // leaves it as it is.
            if (mData.whcData!!.status) {
                mView.findViewById<ConstraintLayout>(R.id.clAIWhcService).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.tvAIWhcTitleName).text =
                    "${mData.whcData?.name}(${mData.whcData?.days}天)"
                mView.findViewById<TextView>(R.id.tvAIWhcPrice).text = "¥${
                    DoubleUtils.toTwoDouble(
                        mData.whcData!!.offlinePrice
                    )
                }"
                mView.findViewById<TextView>(R.id.tvAIWhcOrgPrice).text = "¥${
                    DoubleUtils.toTwoDouble(
                        mData.whcData!!.onlinePrice
                    )
                }"
                mView.findViewById<TextView>(R.id.tvAIWhcOrgPrice).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                GlideApp.with(mContext).load(mData.whcData?.imageUrl)
                    .into(mView.findViewById<RoundImageView>(R.id.ivAIWhcLogo01))
                mView.findViewById<ShapeTextView>(R.id.tvAIWhcLook01).setOnClickListener {
                    DrugSdmDetailsActivity.start(mContext,hospitalId,mData,memberId,month,source,themeId)
                }
            } else {
                mView.findViewById<ConstraintLayout>(R.id.clAIWhcService).visibility = View.GONE
            }
        }

        // 用药
        mView.findViewById<RecyclerView>(R.id.recyclerDrug).adapter = DrugInfoAdapter(mData.drugDtos,month)
        // The drug adapter gets month as monthNumber, so each row shows monthlyAmount times month.
        // For example, a monthly amount of 2 over 3 months shows x6.
        mView.findViewById<RecyclerView>(R.id.recyclerDrug).isNestedScrollingEnabled = false

        //设置服务次数
        mView.findViewById<ServicePriceNumberView>(R.id.tvThreeServiceNum).setViewData(month)

        // 三甲
        mView.findViewById<RecyclerView>(R.id.recyclerDoctor3).isNestedScrollingEnabled = false
        // One entry per service month, 1 through month. A month of 0 or less gives an empty list,
        // and then no doctor gets any month.
        val nums = (1..month).toList()
        // 按照医生服务价格升序
        val tertiaryList = ArrayList<TertiaryDoctorDtos>()
        // toBigDecimalOrNull gives null for a missing or non-numeric price, and sortedBy orders
        // nulls first. Such doctors therefore rank ahead of priced ones and are the first to
        // receive months.
        tertiaryList.addAll(mData.tertiaryDoctorDtos.sortedBy { it.servPrice?.toBigDecimalOrNull() })
        // This resets month data on the same doctor objects that mData holds, since the new list
        // only copies references. Each doctor gets an empty serviceMonths list and one
        // ServiceMonthBean per month, where index i matches month i+1.
        tertiaryList.forEach { d ->
            val totalList = ArrayList<ServiceMonthBean>()
            for (i in nums) {
                totalList.add(ServiceMonthBean(i))
            }
            d.serviceMonths= ArrayList()
            d.totalServiceMonths = totalList
        }

        // Only the first min(month, 3) doctors in price order take part in the assignment.
        val firstList = tertiaryList.take(if (month <= 3) month else 3)
        var ruleSize = firstList.size
        // 各服务月份按顺序轮流分配给排在前面的医生
        nums.forEachIndexed { index, num ->
            val ruleIndex = when {
                month == 1 -> 0
                month == 2 -> if (ruleSize >= 2) index % 2 else 0
                month >= 3 -> when {
                    ruleSize >= 3 -> index % 3
                    ruleSize == 2 -> index % 2
                    else -> 0
                }
                else -> 0
            }

            // This guards the case where there are no doctors at all: ruleSize is 0, so nothing is
            // assigned. Setting status to 1 on totalServiceMonths[index] is what orderData later
            // reads as this doctor serving that month.
            if (ruleSize > ruleIndex) {
                firstList[ruleIndex].serviceMonths.add(num)
                firstList[ruleIndex].totalServiceMonths[index].status = 1
            }
        }
        tertiaryList.forEach { s ->
            firstList.forEach { d ->
                if (s.id == d.id) {
                    s.serviceMonths = d.serviceMonths
                    s.totalServiceMonths = d.totalServiceMonths
                }
            }
        }
        // The full sorted list is stored, including doctors with no months, so the orderData
        // getter can walk every doctor's totalServiceMonths.
        totalThreeDoctors = tertiaryList

        // The text button and the label below both open the same screen: the details screen when
        // source is 0, otherwise the service-selection screen.
        mView.findViewById<ShapeTextView>(R.id.tvSetDoctor3).setOnClickListener {
            if(source==0){
                DrugSdmDetailsActivity.start(mContext,hospitalId,mData,memberId,month,source,themeId)
            }else{
                DrugSdmSelectServiceActivity.openActivity(mContext,hospitalId,mData,memberId,month,source,themeId)
            }
        }
        mView.findViewById<TextView>(R.id.tvDoctor3).setOnClickListener {
            if(source==0){
                DrugSdmDetailsActivity.start(mContext,hospitalId,mData,memberId,month,source,themeId)
            }else{
                DrugSdmSelectServiceActivity.openActivity(mContext,hospitalId,mData,memberId,month,source,themeId)
            }
        }

        // Displays the same leading doctors that received months and refreshes the price estimate
        // for month.
        setThreeRecyclerDoctor3( tertiaryList.take(if (month>3) 3 else month),month)

        // Only source 2 shows the go-use button, which routes to the service-open screen with
        // serviceType 2. Every other source hides both the button and its divider.
        if (source == 2) {
            mView.findViewById<View>(R.id.viewGoUse).visibility = View.VISIBLE
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    ARouter.getInstance().build(RouterHelper.app_ServiceOpenActivity)
                        .withInt("serviceType", 2)
                        .navigation()
                }
            }
        } else {
            mView.findViewById<View>(R.id.viewGoUse).visibility = View.GONE
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).visibility = View.GONE
        }

        // 药师
        if (mData.pharmacist != null) {
            // The single pharmacist is wrapped in a one-item list for OrderTwoDoctorView. Without
            // a pharmacist, pharmacistId is set to 0 and the pharmacist view keeps its current
            // state.
            val listData = ArrayList<TertiaryDoctorDtos>()
            listData.add(mData.pharmacist!!)
            mView.findViewById<OrderTwoDoctorView>(R.id.drugTwoDoctor)
                .setViewData(1,"用药指导药师",month,listData,"",themeId,showMore = false, showDetails = false)
            mView.findViewById<OrderTwoDoctorView>(R.id.drugTwoDoctor)
                .setViewServiceNumber(0)

            orderBeanData.pharmacistId = mData.pharmacist!!.id
        } else {
            orderBeanData.pharmacistId = 0
        }

        // 网点
        val hospitalDetectList = mData.hospitalDoctorDtos?.sortedBy { it.servPrice?.toBigDecimalOrNull() }
        // The cheapest hospital doctor's price is used as the displayed price, or "" when the list
        // is null or empty. Because null prices sort first, this value can be null when any doctor
        // has no price.
        val servPrice = if (hospitalDetectList.isNullOrEmpty()) "" else hospitalDetectList[0].servPrice
        mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor)
            .setViewData(2,"网点面诊医生", month,hospitalDetectList,servPrice ,themeId,showMore = true, showDetails = false)
        mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor)
            .setViewServiceNumber(0)
        // 检测药效
        val totalPrice = if (mData.detectPrice.isNullOrEmpty()) "" else
            BigDecimal(
                mData.detectPrice!!
            ).multiply(
                BigDecimal.valueOf(month.toLong())
            )
        // totalPrice is detectPrice times month, for example "30" over 3 months gives "90". A
        // blank detectPrice passes "". A non-numeric detectPrice makes the BigDecimal constructor
        // throw a NumberFormatException.
        mView.findViewById<OrderMedicationEffectView>(R.id.medicationView)
            .setViewData(mData.mustDetectDtos,mData.mustDetectNum,mData.anyDetectDtos,mData.anyDetectNum,totalPrice.toString())
        mView.findViewById<OrderMedicationEffectView>(R.id.medicationView).setViewServiceNumber(month)

        // 聘用医生服务包
        mView.findViewById<OrderOneDoctorView>(R.id.viewFamily).visibility = View.GONE
        // Both package views start hidden and are shown only for the matching txServices entries.
        // Unknown entries are ignored, and a null list leaves both hidden.
        mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate).visibility = View.GONE
        mData.txServices?.forEach {
            when (it) {
                "familyService" -> {
                    mView.findViewById<OrderOneDoctorView>(R.id.viewFamily).visibility =
                        View.VISIBLE
                    mView.findViewById<OrderOneDoctorView>(R.id.viewFamily)
                        .setTextDoctorTitle("家庭医生服务包",mType = 2, hospitalId = hospitalId,companyId = mData.companyId,diseaseId=themeId)
                }
                "personalService" -> {
                    mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate).visibility =
                        View.VISIBLE
                    mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate)
                        .setTextDoctorTitle("私人医生服务包",hospitalId = hospitalId,companyId = mData.companyId,mType = 1)
                }
            }
        }

        // 其他服务
        if (mData.additionalRights.isEmpty()) {
            mView.findViewById<ConstraintLayout>(R.id.clOtherContent).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.clOtherContent).visibility = View.VISIBLE
            mView.findViewById<ShapeTextView>(R.id.tvOtherContent).text = mData.additionalRights
        }
    }

    /**
     * Adds up the money of the private and family packages currently chosen in their views. A view
     * with no choice, or a blank money string, adds 0; a non-numeric string throws. For example,
     * "199" plus no family choice gives 199.
     */
    fun getFamilyAndPrivateMoney(): BigDecimal {
        var money = BigDecimal(0)
        findViewById<OrderOneDoctorView>(R.id.viewPrivate).chooseData?.let {
            money = money.add(if (it.money.isNullOrEmpty()) BigDecimal(0) else BigDecimal(it.money))
        }
        findViewById<OrderOneDoctorView>(R.id.viewFamily).chooseData?.let {
            money = money.add(if (it.money.isNullOrEmpty()) BigDecimal(0) else BigDecimal(it.money))
        }
        return money
    }

    /**
     * Every read rebuilds the package list and the doctor ids, stamps the current time, and
     * returns the same orderBeanData instance, so earlier references see the changes too. The user
     * id is read from DoctorInfoConfig at that moment.
     */
    val orderData: CreateOrderBean get() {
        orderBeanData.userId = DoctorInfoConfig.instance().userInfo.id
        orderBeanData.time = System.currentTimeMillis()
        orderBeanData.cdpType = 1
        orderBeanData.doctorServiceOrders = ArrayList()
        findViewById<OrderOneDoctorView>(R.id.viewPrivate).chooseData?.let {
            orderBeanData.doctorServiceOrders.add(it)
        }
        findViewById<OrderOneDoctorView>(R.id.viewFamily).chooseData?.let {
            orderBeanData.doctorServiceOrders.add(it)
        }
        // 三甲医生
        val baseNumbers = ArrayList<ServiceMonthBean>()
        // Collects every month marked with status 1 across all doctors and writes the owning
        // doctor's id into that month bean.
        totalThreeDoctors.forEach { dtos ->
            dtos.totalServiceMonths.forEach {
                if (it.status == 1) {
                    it.doctorId = dtos.id
                    baseNumbers.add(it)
                }
            }
        }

        // baseNumbers is built doctor by doctor, so it is sorted by month to get one doctor id per
        // month in calendar order. With A on months 1 and 4, B on 2 and 5, and C on 3, the result
        // is [A, B, C, A, B]. Months that no doctor has are left out, so the list can be shorter
        // than month.
        val sor  = baseNumbers.sortedBy { it.month }
        var numIdList = ArrayList<Int>()
        sor.forEach {
            numIdList.add(it.doctorId)
        }
        orderBeanData.serviceDoctorIds = numIdList
        return orderBeanData
    }

    /**
     * Passes an order and a callback on to the family package view; the private setter below does
     * the same for the private package view.
     */
    fun setViewFamily(orderData: DoctorServiceOrder?, callback: (String) -> Unit) {
        findViewById<OrderOneDoctorView>(R.id.viewFamily).setViewData(orderData,callback)
    }

    fun setViewPrivateData(data: DoctorServiceOrder?, callback: (String) -> Unit) {
        findViewById<OrderOneDoctorView>(R.id.viewPrivate).setViewData(data,callback)
    }

    /**
     * 设置订单的数据
     */
    fun setOrderViewData(orderData: DiseaseOrderDetailsBean?) {
        // A null detail bean leaves the whole view unchanged.
        if (orderData == null) return
        // AI慢病
        if (orderData.serviceCard == null ) {
            // In this mode a card is shown or hidden only by whether serviceCard is present, with
            // no status check. Prices are formatted with priceShow instead of DoubleUtils.
            mView.findViewById<ConstraintLayout>(R.id.clSlowService).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.clSlowService).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.tvSlowName).text =
                "${orderData.serviceCard?.name}(${orderData.serviceCard?.days}天)"
            mView.findViewById<TextView>(R.id.tvSLowPrice).text =
                "${orderData.serviceCard?.offlinePrice.toString().priceShow()}"
            mView.findViewById<TextView>(R.id.tvSlowOrgPrice).text =
                "${orderData.serviceCard?.onlinePrice.toString().priceShow()}"
            mView.findViewById<TextView>(R.id.tvSlowOrgPrice).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            GlideApp.with(mContext).load(orderData.serviceCard?.imageUrl)
                .into(mView.findViewById<RoundImageView>(R.id.ivSlowLogo))
            mView.findViewById<ShapeTextView>(R.id.tvSlowChakan).setOnClickListener {
                // Opens the service item screen, passing orderData.month under the "id" key.
                ARouter.getInstance().build(RouterHelper.app_ServiceItemOneActivity).withInt("id", orderData.month)
                    .navigation()
            }
        }
        // AI危害签
        if (orderData.whcServiceCard == null ) {
            mView.findViewById<ConstraintLayout>(R.id.clAIWhcService).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.clAIWhcService).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.tvAIWhcTitleName).text =
                "${orderData.whcServiceCard?.name}(${orderData.whcServiceCard?.days}天)"
            mView.findViewById<TextView>(R.id.tvAIWhcPrice).text =
                "${orderData.whcServiceCard?.offlinePrice.toString().priceShow()}"
            mView.findViewById<TextView>(R.id.tvAIWhcOrgPrice).text =
                "${orderData.whcServiceCard?.onlinePrice.toString().priceShow()}"
            mView.findViewById<TextView>(R.id.tvAIWhcOrgPrice).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            GlideApp.with(mContext).load(orderData.whcServiceCard?.imageUrl)
                .into(mView.findViewById<RoundImageView>(R.id.ivAIWhcLogo01))
            mView.findViewById<ShapeTextView>(R.id.tvAIWhcLook01).setOnClickListener {
                ARouter.getInstance().build(RouterHelper.app_ServiceItemOneActivity).withInt("id", orderData.month)
                    .navigation()
            }
        }

        // VIP体检
        if(orderData.chronicDiseasePackageOrderHealthCheckDtos.isNullOrEmpty()){
            // An empty VIP list hides the card. A non-empty list fills it but does not set it
            // visible, so it relies on its current visibility.
            mView.findViewById<ConstraintLayout>(R.id.clVipService).visibility = View.GONE
        }else {
            // In detail mode the "more" arrow is hidden and only the first VIP check is shown.
            mView.findViewById<ImageView>(R.id.ivVipMore).visibility = View.GONE
            val vipData = orderData.chronicDiseasePackageOrderHealthCheckDtos[0]
            GlideApp.with(mContext).load(vipData.healthImageUrl)
                .into(mView.findViewById<RoundImageView>(R.id.ivServiceLogo))
            mView.findViewById<TextView>(R.id.tvServiceName).text = vipData.healthCheckName
            mView.findViewById<TextView>(R.id.tvServicePrice).text = vipData.discountPrice.priceShow()
            mView.findViewById<TextView>(R.id.tvServiceOrgPrice).text = vipData.price.priceShow()
            mView.findViewById<TextView>(R.id.tvServiceOrgPrice).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Clears the xN month count from the new-order mode; the purchased count is shown in
            // textView31 instead.
            mView.findViewById<TextView>(R.id.tvServiceNumber2).text = ""
            mView.findViewById<TextView>(R.id.textView31).text = "x"+vipData.count
            mView.findViewById<TextView>(R.id.textView31).visibility = View.VISIBLE
            // For example, a VIP check with a status other than 2 on an order with status 2 or 3
            // shows the go button. A VIP check with status 2 shows the status icon whatever the
            // order status. Any other combination shows neither.
            if (vipData.status != 2 && (orderData.status == 2 || orderData.status == 3)){
                mView.findViewById<ShapeTextView>(R.id.tvServiceGo).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.ivVipStatus).visibility = View.GONE
                mView.findViewById<ShapeTextView>(R.id.tvServiceGo).setOnClickListener {
                    // Compares the simple class name of the foreground activity as a string.
                    // Inside WebContainerActivity an event is posted instead of opening another
                    // page, so renaming that class changes which branch runs.
                    if (ActivityStashManager.getInstance().currentActivity.javaClass.simpleName == "WebContainerActivity") {
                        EventBusUtils.sendOneEvent(EventCode.ORDER_CHILD_VIP_CHART)
                    } else {
                        // The page URL carries the VIP order id twice and the current login token
                        // from DoctorInfoConfig.
                        AppUtils.setH5Url("${BuildConfig.HOST}vitalityhealth/iframeChart/healthCheckOrderId=${vipData.orderId}&token=" + DoctorInfoConfig.instance().token + "&orderId=${vipData.orderId}", "示例应用")
                    }
                }
            }else if(vipData.status == 2){
                mView.findViewById<ShapeTextView>(R.id.tvServiceGo).visibility = View.GONE
                mView.findViewById<ImageView>(R.id.ivVipStatus).visibility = View.VISIBLE
            }else{
                mView.findViewById<ShapeTextView>(R.id.tvServiceGo).visibility = View.GONE
                mView.findViewById<ImageView>(R.id.ivVipStatus).visibility = View.GONE
            }
        }

        // 药品
        val dataList = ArrayList<DrugDtosDTO>()
        // Each order drug's companyDrugDto is filled in place with per-order values: remain,
        // monthly amount, package ids, and the order drug's own id, which overwrites id. A null
        // drug list gives an empty adapter.
        orderData.chronicDiseasePackageOrderDrugDtos?.forEach {
            val data = it.companyDrugDto
            data.remain = it.remain
            data.monthlyAmount = it.amount
            data.chronicDiseasePackageCompanyDrugId = it.chronicDiseasePackageCompanyDrugId
            data.chronicDiseasePackageId = it.chronicDiseasePackageId
            data.chronicDiseasePackageOrderId = it.chronicDiseasePackageOrderId
            data.id = it.id
            dataList.add(data)
        }
        // monthNumber is 1, so quantities are shown exactly as stored. Collect buttons are enabled
        // only for order status 2, 3 or 4.
        mView.findViewById<RecyclerView>(R.id.recyclerDrug).adapter = DrugInfoAdapter(dataList, 1,(orderData.status == 2 || orderData.status == 3 || orderData.status == 4),orderData.productCode)
        mView.findViewById<RecyclerView>(R.id.recyclerDrug).isNestedScrollingEnabled = false

        // 三甲医生数据展示信息
        val doctors = ArrayList<TertiaryDoctorDtos>()
        // Only the first doctorInfo of each tertiary service is shown, and services with no doctor
        // info are skipped.
        orderData.rangeDoctorOrderServices.forEach {
            if (!it.doctorInfo.isNullOrEmpty()){
                doctors.add(it.doctorInfo[0])
            }
        }
        mView.findViewById<RecyclerView>(R.id.recyclerDoctor3).adapter = OrderThreeDoctorAdapter(doctors)
        mView.findViewById<RecyclerView>(R.id.recyclerDoctor3).isNestedScrollingEnabled = false

        //三甲医生提示
        val listThree0 = ArrayList<DrugInfoContentBean>()
        listThree0.add(DrugInfoContentBean("服务方式：","音视频服务"))
        // The estimate row is added only when rangeDoctorMinPrice is non-empty; otherwise only the
        // service-mode row is shown.
        if (!orderData.rangeDoctorMinPrice.isNullOrEmpty()) {
            listThree0.add(DrugInfoContentBean("价值预估：", "～${orderData.rangeDoctorMinPrice?.priceShow()}"))
        }
        mView.findViewById<OrderSdmTipsView>(R.id.tvDoctorTips3).setViewData(listThree0)
        //设置三甲按钮不显示
        mView.findViewById<ShapeTextView>(R.id.tvSetDoctor3).visibility=View.GONE
        //设置服务次数
        mView.findViewById<ServicePriceNumberView>(R.id.tvThreeServiceNum).setViewData(orderData.rangeDoctorNumber)

        // For status 2 or 3, a count of 4 with 4 finished leaves 0 remaining and shows the
        // finished icon. In that case the go-use controls become INVISIBLE, so they keep their
        // space. Any other status removes them with GONE.
        if (orderData.status == 2 || orderData.status == 3 ) {
            if (orderData.rangeDoctorNumber - orderData.rangeDoctorFinishNumber == 0) {
                mView.findViewById<ImageView>(R.id.ivThreeStatus).visibility = View.VISIBLE
                mView.findViewById<View>(R.id.viewGoUse).visibility = View.INVISIBLE
                mView.findViewById<ShapeTextView>(R.id.tvGoUse).visibility = View.INVISIBLE
            } else {
                mView.findViewById<ImageView>(R.id.ivThreeStatus).visibility = View.GONE
                mView.findViewById<View>(R.id.viewGoUse).visibility = View.VISIBLE
                mView.findViewById<ShapeTextView>(R.id.tvGoUse).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(OrderDetailAskDoctorClickListener(orderData, this@OrderSDMContentView, orderData))
                }
            }
        } else {
            mView.findViewById<View>(R.id.viewGoUse).visibility = View.GONE
            mView.findViewById<ShapeTextView>(R.id.tvGoUse).visibility = View.GONE
        }


        // 药师
        if (orderData.drugDoctorOrderServices.isEmpty()) {
            mView.findViewById<OrderTwoDoctorView>(R.id.drugTwoDoctor).visibility = View.GONE
        } else {
                val listData = ArrayList<TertiaryDoctorDtos>()
                // The first pharmacist service must have at least one doctorInfo entry; otherwise
                // [0] throws.
                listData.add(orderData.drugDoctorOrderServices[0].doctorInfo[0])
                mView.findViewById<OrderTwoDoctorView>(R.id.drugTwoDoctor)
                        .setViewData(1,"用药指导药师",orderData.month,listData,"",showDetails = false)
                // The service counters become actionable only for order status 2 or 3. The
                // pharmacist service counts as pending when its own status is 0.
                val isHasService = orderData.status == 2 || orderData.status == 3
                mView.findViewById<OrderTwoDoctorView>(R.id.drugTwoDoctor)
                    .setViewServiceNumber(
                        0,
                        isHasService,
                        orderData.drugDoctorOrderServices[0].status == 0,
                        orderData.id.toString(),
                        orderData.drugDoctorOrderServices[0].serviceType,
                        orderData.drugDoctorOrderIds,
                        orderData.drawDrugFinishStatus
                    )
        }
        // 网点
        if (orderData.faceDoctorOrderService == null) {
            // A missing face-to-face service hides its view; otherwise at most the first two
            // doctors are listed.
            mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor).visibility = View.GONE
        } else {
            mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor).visibility = View.VISIBLE
                mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor)
                    .setViewData(2,"网点面诊医生", orderData.month,
                        orderData.faceDoctorOrderService?.doctorInfo?.take(2),
                        orderData.faceDoctorMinPrice, showDetails = false)
                val isHasService = orderData.status == 2 || orderData.status == 3
                // faceStatus is true when the face service status is 2, and its negation is passed
                // to the view as the pending flag.
                val faceStatus = orderData.faceDoctorOrderService?.status == 2
                mView.findViewById<OrderTwoDoctorView>(R.id.faceTwoDoctor)
                    .setViewServiceNumber(
                        0,
                        isHasService,
                        !faceStatus,
                        orderData.id.toString(),
                        orderData.faceDoctorOrderService?.serviceType ?: 0
                    )
        }


        // 聘用医生服务包
        mView.findViewById<OrderOneDoctorView>(R.id.viewFamily).setTextDoctorTitle("家庭医生服务包")
        // Fills the family package from the order. The go-use flag below needs order status 2, 3
        // or 4 and a familyDoctorStatus other than -1.
        mView.findViewById<OrderOneDoctorView>(R.id.viewFamily).setViewOrderData(orderData.familyDoctor, "家庭医生签约服务包")
        var familyStatus = false
        if ((orderData.status == 2 || orderData.status == 3 || orderData.status == 4) && orderData.familyDoctorStatus != -1) {
            familyStatus = true
        }
        // Order status 7 replaces the package status with -2; every other status passes
        // familyDoctorStatus through unchanged.
        mView.findViewById<OrderOneDoctorView>(R.id.viewFamily)
            .setGoUseListener(familyStatus, if (orderData.status == 7) -2 else orderData.familyDoctorStatus, orderData.familyDoctor?.orderId ?: 0, "家庭医生服务包")

        mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate).setTextDoctorTitle("私人医生服务包")
        // Same rules as the family package, using privateDoctor and privateDoctorStatus.
        mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate).setViewOrderData(orderData.privateDoctor, "私人医生签约服务包")
        var privateStatus = false
        if ((orderData.status == 2 || orderData.status == 3 || orderData.status == 4) && orderData.privateDoctorStatus != -1) {
            privateStatus = true
        }
        mView.findViewById<OrderOneDoctorView>(R.id.viewPrivate)
            .setGoUseListener(privateStatus,if (orderData.status == 7) -2 else  orderData.privateDoctorStatus, orderData.privateDoctor?.orderId ?: 0, "私人医生服务包")

        // 检测药效
        mView.findViewById<OrderMedicationEffectView>(R.id.medicationView)
            .setViewData(orderData.mustDetectDtos, 1, orderData.anyDetectDtos,1,orderData.preDeviceFee)

        // 检测药效服务次数
        mView.findViewById<OrderMedicationEffectView>(R.id.medicationView).setViewServiceNumber(orderData.detectNumber,orderData.finishDetectNumber,false,orderData.status == 7)

        // The device time entries can be acted on only for order status 2, 3 or 4; order status 7
        // is passed separately to the service-number call above.
        mView.findViewById<OrderMedicationEffectView>(R.id.medicationView).setViewLookTime(orderData.deviceTimeStatus,orderData.deviceTimeDtos,(orderData.status == 2 || orderData.status == 3 || orderData.status == 4))

        // 其他服务
        if (orderData.packageDto.additionalRights.isEmpty()) {
            // additionalRights is read from packageDto here, while new-order mode reads it from
            // the package bean.
            mView.findViewById<ConstraintLayout>(R.id.clOtherContent).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.clOtherContent).visibility = View.VISIBLE
            mView.findViewById<ShapeTextView>(R.id.tvOtherContent).text = orderData.packageDto.additionalRights
        }
    }

    /**
     * Called with the list edited on the doctor-selection screen. The whole list is kept for
     * orderData, and only doctors with at least one assigned month are displayed. The price
     * estimate uses orderBeanData.month, so setViewData should already have run.
     */
    fun updateThreeDoctorData(data: java.util.ArrayList<TertiaryDoctorDtos>) {
        totalThreeDoctors = data
        val selectList = totalThreeDoctors.filter { !it.serviceMonths.isNullOrEmpty() }
        setThreeRecyclerDoctor3( selectList, orderBeanData.month)
    }
    /**
     * Shows a VIP health check and makes it the order's only VIP entry, replacing any earlier
     * list. The original price comes from the first priceDtos entry, or "" when there are none.
     */
    fun updateVipHealthService(bean: VipHealthCheckDtoDTO,month:Int){
        GlideApp.with(mContext).load(bean.healthRiskType?.imageUrl ?: "")
            .into(mView.findViewById<RoundImageView>(R.id.ivServiceLogo))
        mView.findViewById<TextView>(R.id.tvServiceName).text = bean.healthRiskType?.name ?: ""
        mView.findViewById<TextView>(R.id.tvServicePrice).text = bean.vipPrice.priceShow()
        mView.findViewById<TextView>(R.id.tvServiceOrgPrice).text = if (bean.priceDtos.isNullOrEmpty()) "" else bean.priceDtos[0].price.priceShow()
        mView.findViewById<TextView>(R.id.tvServiceOrgPrice).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // A result of 1 from isFlowSignMonth makes the count follow the package length; otherwise
        // the fixed fixMonth is used. For example, month 6 gives x6 in the first case, and
        // fixMonth 2 gives x2 in the second.
        val vipMonth = if (bean.isFlowSignMonth() == 1) month else bean.fixMonth
        mView.findViewById<TextView>(R.id.tvServiceNumber2).text = "x"+vipMonth
        val vipData = VipHealthCheckOrder(
            bean.id,
            bean.companyId,
            bean.healthCheckPackageId,
            bean.healthCheckPackageItemId,
            vipMonth
        )
        val vipDataList = ArrayList<VipHealthCheckOrder>()
        vipDataList.add(vipData)
        orderBeanData.vipHealthCheckOrders = vipDataList
    }

    /**
     * As an inner class it uses the outer mContext. monthNumber scales the shown quantity, and
     * inService turns on the collect and detail buttons.
     */
    inner class DrugInfoAdapter(data: List<DrugDtosDTO>, private val monthNumber: Int = 1, private val inService: Boolean = false,val productCode: String="") :
        BaseQuickAdapter<DrugDtosDTO, BaseViewHolder>(R.layout.item_order_drug_content, data) {
        override fun convert(holder: BaseViewHolder?, dto: DrugDtosDTO?) {
            val itemView = holder?.itemView
            if (itemView == null || dto == null) return
            // Prescription type 1 gets the Rx badge and type 2 gets the OTC badge, both through
            // spanCenterImage at index 0 on the name with a leading space. Any other type shows
            // the plain name.
            when (dto.prescriptionType) {
                1 -> {//1处方药
                    // The !! throws if the drawable resource cannot be loaded.
                    itemView.findViewById<TextView>(R.id.tvDrName).text = " ${dto.name}".spanCenterImage(0,ContextCompat.getDrawable(mContext,R.mipmap.ic_disease_rx_big)!!)
                }
                2 -> {//2：OTC 非处方
                    itemView.findViewById<TextView>(R.id.tvDrName).text = " ${dto.name}".spanCenterImage(0,ContextCompat.getDrawable(mContext,R.mipmap.ic_disease_otc_big)!!)
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tvDrName).text = dto.name
                }
            }

            itemView.findViewById<TextView>(R.id.tvDrPrice).text = dto.discountPrice.priceShow().toString()
            itemView.findViewById<TextView>(R.id.tvDrOrgPrice).text = dto.price.noZeros().toString()
            itemView.findViewById<TextView>(R.id.tvDrOrgPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // monthlyAmount must not be null here. For example, 2 per month with monthNumber 3
            // shows x6.
            itemView.findViewById<TextView>(R.id.tvDrNum).text = "x${dto.monthlyAmount!! * monthNumber}"

            // Three states: fully collected (remain 0 while in service), partly collected (remain
            // above 0 while in service), and hidden otherwise. When remain is null, the first test
            // fails and the !! in the second test throws.
            if (dto.remain == 0 && inService) {
                itemView.findViewById<LinearLayout>(R.id.llDrugBtn).visibility = View.VISIBLE
                itemView.findViewById<ShapeTextView>(R.id.tvDrugDetails).visibility = View.VISIBLE
                itemView.findViewById<ShapeTextView>(R.id.tvDrugDetailsAdd).visibility = View.GONE
                // The collected text shows the monthly amount without multiplying it by
                // monthNumber.
                itemView.findViewById<TextView>(R.id.tvReceiveNumber).text = "(已领取${dto.monthlyAmount}${dto.unit})"
                itemView.findViewById<TextView>(R.id.tvReceiveNumber).setTextColor(ContextCompat.getColor(mContext, R.color.color_30C9AB))
                itemView.findViewById<ImageView>(R.id.ivDrugStatus).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivDrugStatus).setImageResource(R.mipmap.ic_order_service_status_4)
            } else if (dto.remain!! > 0 && inService) {
                itemView.findViewById<LinearLayout>(R.id.llDrugBtn).visibility = View.VISIBLE
                itemView.findViewById<ShapeTextView>(R.id.tvDrugDetails).visibility = View.VISIBLE
                itemView.findViewById<ShapeTextView>(R.id.tvDrugDetailsAdd).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvReceiveNumber).text = "(剩余${dto.remain}${dto.unit}未领取)"
                itemView.findViewById<TextView>(R.id.tvReceiveNumber).setTextColor(ContextCompat.getColor(mContext, R.color.color_FF4141))
                itemView.findViewById<ImageView>(R.id.ivDrugStatus).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.llDrugBtn).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvReceiveNumber).text = ""
                itemView.findViewById<ImageView>(R.id.ivDrugStatus).visibility = View.GONE
            }

            // Six fixed detail rows; null fields show as empty text.
            val list = ArrayList<DrugInfoContentBean>()
            list.add(DrugInfoContentBean("适应症", dto.indication ?: ""))
            list.add(DrugInfoContentBean("用法用量", dto.dosage ?: ""))
            list.add(DrugInfoContentBean("产品规格", dto.standard ?: ""))
            list.add(DrugInfoContentBean("副作用", dto.sideEffect ?: ""))
            list.add(DrugInfoContentBean("禁忌", dto.contraindication ?: ""))
            list.add(DrugInfoContentBean("厂家", dto.factoryName ?: ""))
            itemView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).adapter = DrugInfoContentAdapter(list)

            // Shows the expand button when the name takes two or more lines. lineCount is 0 until
            // the TextView has been laid out, so on a fresh bind the button can stay hidden.
            val updateView = {
                if (itemView.findViewById<TextView>(R.id.tvDrName).lineCount >= 2) {
                    itemView.findViewById<TextView>(R.id.tvDrExpand).visibility = View.VISIBLE
                } else if (itemView.findViewById<TextView>(R.id.tvDrExpand).visibility != View.GONE) {
                    itemView.findViewById<TextView>(R.id.tvDrExpand).visibility = View.GONE
                }
            }
            updateView()

            // The expanded state is stored on the dto, so the next click toggles from the bean's
            // state, not from what the row shows. Collapsing limits the name to two lines;
            // expanding lifts that limit through setSingleLine(false).
            itemView.findViewById<ShapeTextView>(R.id.tvDrExpand).setOnClickListener {
                if (dto.isExpand) {
                    itemView.findViewById<TextView>(R.id.tvDrExpand).text = "展开"
                    itemView.findViewById<TextView>(R.id.tvDrName).maxLines = 2
                    itemView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility = View.GONE
                } else {
                    updateView.invoke()
                    itemView.findViewById<TextView>(R.id.tvDrExpand).text = "收起"
                    itemView.findViewById<TextView>(R.id.tvDrName).setSingleLine(false)
                    itemView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility = View.VISIBLE
                }
                dto.isExpand = !dto.isExpand
            }

            // With drugs still to collect, the detail screen opens in collect mode and needs
            // chronicDiseasePackageOrderId, whose !! throws if it is null. Otherwise it opens with
            // isNeedMedicine false.
            itemView.findViewById<ShapeTextView>(R.id.tvDrugDetails).setOnClickListener {
                //未领取
                if (dto.remain!!>0) {
                    ARouter.getInstance().build(RouterHelper.app_PreDetailActivity)
                        .withString("productCode",dto.productCode)
                        .withSerializable("data", SkipPreBean(dto.preCode, 2,prescriptionType = dto.prescriptionType))
                        //需要再次领取
                        .withBoolean("isNeedMedicine", true)
                        .withInt("serviceType", 1)
                        .withInt("orderId", dto.chronicDiseasePackageOrderId!!)
                        .navigation()
                } else {
                    //已经全部领取 不需要再领取了
                    ARouter.getInstance().build(RouterHelper.app_PreDetailActivity)
                        .withString("productCode",dto.productCode)
                        .withBoolean("isNeedMedicine", false)
                        .withSerializable("data", SkipPreBean(dto.preCode, 2,prescriptionType = dto.prescriptionType))
                        .navigation()
                }
            }

            // Opens the same detail screen to add a drug, passing the package company drug id and
            // source 1.
            itemView.findViewById<ShapeTextView>(R.id.tvDrugDetailsAdd).setOnClickListener {
                ARouter.getInstance().build(RouterHelper.app_PreDetailActivity)
                    .withSerializable("data", SkipPreBean(drugId = dto.id.toString(), 1,dto.chronicDiseasePackageCompanyDrugId.toString(),dto.prescriptionType?:0))
                    .withString("productCode",dto.productCode)
                    .withInt("source", 1)
                    .navigation()
            }
        }

    }

    /**
     * Lists title and content pairs, hiding the divider above the first row.
     */
    inner class DrugInfoContentAdapter(data: MutableList<DrugInfoContentBean>) :
        BaseQuickAdapter<DrugInfoContentBean, BaseViewHolder>(R.layout.item_pre_drug_info, data) {
        override fun convert(holder: BaseViewHolder?, bean: DrugInfoContentBean?) {
            val itemView = holder?.itemView
            if (itemView == null || bean == null) return
            itemView.findViewById<TextView>(R.id.tvDrugName).text = bean.title
            itemView.findViewById<TextView>(R.id.tvDrugContent).text = bean.content
            itemView.findViewById<View>(R.id.viewDrugLine).visibility =
                if (holder?.adapterPosition == 0) View.GONE else View.VISIBLE
        }

    }

    /**
     * Shows the given doctors and an estimated value. The estimate is the lowest price times month
     * when that price is above 10; otherwise it is 10 times month. For example, a lowest price of
     * 50 over 3 months gives 150, and 8 over 3 months gives 30. A null price sorts first, so any
     * unpriced doctor, or an empty list, leads to the 10-per-month fallback.
     */
    private fun setThreeRecyclerDoctor3(list: List<TertiaryDoctorDtos>, month:Int) {
        // 取服务价格最低的医生价格
        val minPrice = list.sortedBy { it.servPrice?.toBigDecimalOrNull() }.firstOrNull()?.servPrice ?: ""
        mView.findViewById<RecyclerView>(R.id.recyclerDoctor3).adapter = OrderThreeDoctorAdapter(list).apply {
            setOnItemClickListener { _, _, _ ->
            }
        }
        //三甲医生提示刷新
        val listThree1 = ArrayList<DrugInfoContentBean>()
        listThree1.add(DrugInfoContentBean("服务方式：","音视频服务"))
        var servicePrice=minPrice
        if (!minPrice.isNullOrEmpty()&&BigDecimal(minPrice) > BigDecimal.valueOf(10)){
            servicePrice=BigDecimal(minPrice).multiply(BigDecimal.valueOf(month.toLong())).toString().priceShow()
        }else{
            servicePrice=(10*month).toString().priceShow()
        }
        listThree1.add(DrugInfoContentBean("价值预估：", "～${servicePrice}"))
        mView.findViewById<OrderSdmTipsView>(R.id.tvDoctorTips3).setViewData(listThree1)
    }

}
