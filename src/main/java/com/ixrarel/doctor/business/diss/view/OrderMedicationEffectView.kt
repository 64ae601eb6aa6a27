package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.OrderMedicationEffectAdapter
import com.ixrarel.doctor.business.diss.bean.DetectBean
import com.ixrarel.doctor.business.diss.bean.DeviceTimeDtos
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.dialog.DetectionListDialog
import com.ixrarel.doctor.utils.priceShow

/**
 * The medication-effect checks of a plan: the required checks, the checks to pick from, the count
 * of checks, the estimated value and, for an order in service, its check periods.
 */
class OrderMedicationEffectView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : LinearLayout(mContext, attrs) {

    private val mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_medication_effect, this, true)
    private var mustList: List<DetectBean> = listOf()
    private var anyList: List<DetectBean> = listOf()

    init {
        mView.findViewById<RecyclerView>(R.id.recyclerMustDetect).layoutManager = LinearLayoutManager(mContext)
        mView.findViewById<RecyclerView>(R.id.recyclerAnyDetect).layoutManager = LinearLayoutManager(mContext)
        mView.findViewById<RecyclerView>(R.id.recyclerMustDetect).isNestedScrollingEnabled = false
        mView.findViewById<RecyclerView>(R.id.recyclerAnyDetect).isNestedScrollingEnabled = false
    }

    /**
     * mustNum of the required checks and anyNum of the optional ones are due; an empty price leaves
     * the estimate out. showAlreadyTest marks the checks already done.
     */
    fun setViewData(mustDetectDtos: List<DetectBean>?, mustNum: Int, anyDetectDtos: List<DetectBean>?, anyNum: Int,
                    price: String?, showAlreadyTest: Boolean = false) {
        mustList = mustDetectDtos ?: listOf()
        anyList = anyDetectDtos ?: listOf()
        mView.findViewById<TextView>(R.id.tvMustDetect).visibility = if (mustList.isEmpty()) View.GONE else View.VISIBLE
        mView.findViewById<TextView>(R.id.tvMustDetect).text = "必检项目（每次检测${mustNum}项）"
        mView.findViewById<TextView>(R.id.tvAnyDetect).visibility = if (anyList.isEmpty()) View.GONE else View.VISIBLE
        mView.findViewById<TextView>(R.id.tvAnyDetect).text = "自选项目（每次任选${anyNum}项）"
        setHaseChecked(showAlreadyTest)

        val tips = ArrayList<DrugInfoContentBean>()
        tips.add(DrugInfoContentBean("服务方式：", "到店检测"))
        if (!price.isNullOrEmpty()) {
            tips.add(DrugInfoContentBean("价值预估：", "～${price.priceShow()}"))
        }
        mView.findViewById<OrderSdmTipsView>(R.id.tvMedicationTips).setViewData(tips)
    }

    fun setHaseChecked(showAlreadyTest: Boolean) {
        mView.findViewById<RecyclerView>(R.id.recyclerMustDetect).adapter = OrderMedicationEffectAdapter(mustList.toMutableList(), showAlreadyTest)
        mView.findViewById<RecyclerView>(R.id.recyclerAnyDetect).adapter = OrderMedicationEffectAdapter(anyList.toMutableList(), showAlreadyTest)
    }

    /**
     * finishNumber below 0 means no count of done checks is known; the status icon shows once all
     * number checks are done or the order is closed.
     */
    fun setViewServiceNumber(number: Int, finishNumber: Int = -1, hidePrice: Boolean = false, closed: Boolean = false) {
        mView.findViewById<ServicePriceNumberView>(R.id.tvMedicationNum).setViewData(number, "", hidePrice)
        val allDone = closed || (number > 0 && finishNumber >= number)
        mView.findViewById<ImageView>(R.id.ivMedicationStatus).setImageResource(R.mipmap.ic_order_service_status_4)
        mView.findViewById<ImageView>(R.id.ivMedicationStatus).visibility = if (allDone) View.VISIBLE else View.GONE
    }

    /**
     * The check periods can be looked at only while the order is in service and once they are set
     * (status 1).
     */
    fun setViewLookTime(status: Int, times: List<DeviceTimeDtos>?, inService: Boolean) {
        val tvLookTime = mView.findViewById<TextView>(R.id.tvLookTime)
        if (inService && status == 1 && !times.isNullOrEmpty()) {
            tvLookTime.visibility = View.VISIBLE
            tvLookTime.setOnClickListener { DetectionListDialog(mContext, times).show() }
        } else {
            tvLookTime.visibility = View.GONE
        }
    }
}
