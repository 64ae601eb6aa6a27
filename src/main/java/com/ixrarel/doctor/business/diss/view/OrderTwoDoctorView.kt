/*
 * Fills a doctor-service order card from a list of doctor records plus the order's price and
 * service data. setViewData keeps the records in mData and binds them to the inner list through
 * OrderThreeDoctorAdapter. It also builds the label/value rows for tvDoctorTips2 from type, price
 * and month. When showMore is set, tapping the header opens DoctorServiceMonthActivity with mData
 * and companyId, read at tap time. setViewServiceNumber works on its own and decides which action
 * buttons appear.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norravex.base.eventbus.EventBusUtils
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.OrderThreeDoctorAdapter
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos
import com.ixrarel.doctor.business.diss.page.AskDoctorActivity
import com.ixrarel.doctor.business.diss.page.DoctorServiceMonthActivity
import com.ixrarel.doctor.event.FinishServiceOrderEvent
import com.ixrarel.doctor.utils.priceShow
import kotlinx.android.synthetic.main.view_order_two_doctor.view.*
import java.math.BigDecimal
import java.util.ArrayList

class OrderTwoDoctorView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null
) : LinearLayout(mContext, attrs) {

    /**
     * Inflated with attachToRoot true, so mView is this view itself, holding the layout's
     * children.
     */
    private val mView =
        LayoutInflater.from(mContext).inflate(R.layout.view_order_two_doctor, this, true)

    /**
     * Holds the records from the last setViewData call with non-null data; the header click hands
     * this list to the detail page.
     */
    var mData = arrayListOf<TertiaryDoctorDtos>()
    var companyId = ""

    init {
        initView()
    }


    private fun initView() {
        mView.recyclerDoctor2.layoutManager = LinearLayoutManager(mContext)
        // Nested scrolling is off so the list moves with its scrolling parent instead of by
        // itself.
        mView.recyclerDoctor2.isNestedScrollingEnabled = false
    }

    fun setViewData(
        type: Int,
        title: String,
        month: Int,
        data: List<TertiaryDoctorDtos>?,
        price: String?,
        themeId: String = "",
        showMore: Boolean = false,
        showDetails: Boolean = true,
    ) {
        // Null data returns before anything changes, so the card keeps its earlier content; an
        // empty list instead clears mData and hides the card.
        if (data == null) {
            return
        }
        mData.clear()
        if (data.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        mData.addAll(data)
        val detailList = arrayListOf<DrugInfoContentBean>()
        // Only types 1 and 2 set an adapter; any other type keeps the old adapter and sends an
        // empty row list.
        when (type) {
            1 -> {
                // Type 1 hands over mData itself and adds a price row only when price is
                // non-empty.
                mView.recyclerDoctor2.adapter = OrderThreeDoctorAdapter(mData, 2, showDetails)
                detailList.add(DrugInfoContentBean("服务方式：", "音视频服务"))
                if (price?.isNotEmpty() == true) {
                    val mPrice = "～" + "$price".priceShow()
                    detailList.add(DrugInfoContentBean("价值预估：", "$mPrice"))
                }
            }
            2 -> {
                // Type 2 shows at most the first two records.
                mView.recyclerDoctor2.adapter =
                    OrderThreeDoctorAdapter(mData.take(2), 2, showDetails)
                detailList.add(DrugInfoContentBean("服务方式：", "现场咨询"))
                // price must parse as a decimal or BigDecimal throws NumberFormatException.
                // Without showMore a positive price is shown as is; otherwise a price above 10 is
                // multiplied by month * 4 ("15", month 3 gives 180); every other case, including
                // null or zero, uses month * 40 (month 3 gives 120).
                if (price?.isNotEmpty() == true && !showMore && BigDecimal(price) > BigDecimal.valueOf(
                        0
                    )
                ) {
                    val mPrice = "～" + "$price".priceShow()
                    detailList.add(DrugInfoContentBean("价值预估：", "$mPrice"))
                } else if (price?.isNotEmpty() == true && BigDecimal(price) > BigDecimal.valueOf(10)) {
                    detailList.add(
                        DrugInfoContentBean(
                            "价值预估：",
                            "～" + (BigDecimal(price).multiply(BigDecimal.valueOf((month * 4).toLong()))
                                .toString()).priceShow()
                        )
                    )
                } else {
                    detailList.add(DrugInfoContentBean("价值预估：", ("～" + (month * 40).toString().priceShow())))
                }
            }
        }
        mView.tvDoctorTips2.setViewData(detailList)
        mView.tvDoctor2.text = title

        //显示更多时才展示详情箭头并可跳转详情
        mView.imageView6.visibility = if (showMore) {
            mView.llContent6.setOnClickListener {
                // The detail page always gets type 2, whatever type this call received.
                DoctorServiceMonthActivity.start(mContext, companyId, themeId, mData, type = 2)
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Buttons appear only while inService, and their listeners capture this call's arguments.
     */
    fun setViewServiceNumber(
        number: Int,
        inService: Boolean = false,
        needBtn: Boolean = false,
        id: String = "",
        serviceType: Int = 0,
        ids: ArrayList<Int> = arrayListOf(),
        drawDrugFinishStatus: Int = 0
    ) {
        mView.tvThreeServiceNum.setViewData(number)
        if (inService) {
            mView.viewGoUse.visibility = View.VISIBLE
            if (serviceType == 2) {
                mView.tvGoUse.visibility = View.VISIBLE
                mView.tvGoUse.setOnClickListener {
                    // A drawDrugFinishStatus of 0 blocks the consultation with a toast asking to
                    // collect the medicine first.
                    if (drawDrugFinishStatus == 0) {
                        ToastUtil.showMessage("请先领取药品再来咨询")
                    } else {
                        AskDoctorActivity.start(
                            mContext,
                            ids,
                            "用药指导药师"
                        )
                    }
                }
            } else {
                mView.tvGoUse.visibility = View.GONE
            }
            if (needBtn) {
                mView.tvSetDoctor2.visibility = View.VISIBLE
                mView.tvSetDoctor2.setOnClickListener {
                    // The order is not finished here; the event carrying id and serviceType is
                    // posted for a subscriber to act on.
                    EventBusUtils.post(FinishServiceOrderEvent(id, serviceType))
                }
            } else {
                mView.tvSetDoctor2.visibility = View.GONE
            }
        } else {
            mView.tvSetDoctor2.visibility = View.GONE
            mView.viewGoUse.visibility = View.GONE
            mView.tvGoUse.visibility = View.GONE
        }
    }
}
