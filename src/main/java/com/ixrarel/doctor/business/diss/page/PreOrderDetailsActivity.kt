/*
 * Shows an order preview before payment. It takes the create-order data, the package data and an
 * order id from the launching intent, fetches the order details from the server by that id, and
 * fills the plan, hospital and price rows from the response. The pay button is wired only after a
 * successful fetch. It opens PayDialog, whose callback sets startPay. A later pay-result event
 * opens PayResultActivity once per payment started here and closes this screen on success.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.bean.CreateOrderBean
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.dialog.PayDialog
import com.ixrarel.doctor.business.diss.dialog.TipsCloseDialog
import com.ixrarel.doctor.event.PayResultEvent
import com.ixrarel.doctor.utils.DoubleUtils
import com.ixrarel.doctor.utils.spanCenterImage
import com.ixrarel.doctor.utils.spanColor
import com.ixrarel.doctor.utils.spanUnderline
import com.ixrarel.doctor.utils.priceShow

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.observers.DisposableObserver

import kotlinx.android.synthetic.main.activity_pre_order_details.*

class PreOrderDetailsActivity : BaseTitlebarActivity() {

    // Read lazily from the launch intent on first access in onCreate. When it is null, onCreate
    // skips loading entirely.
    private val bean: CreateOrderBean? by lazy {
        intent.getParcelableExtra<CreateOrderBean>("bean")
    }

    private val contentBean: DiseasePackageListBean? by lazy {
        intent.getParcelableExtra<DiseasePackageListBean>("contentBean")
    }

    // Replaced by the server response in getOrderDetails. The pay click dereferences it with !!,
    // which holds because that listener is only attached inside setContentData after a response
    // has been stored.
    private var orderDetailBean: DiseaseOrderDetailsBean? = null
    private var orderId: String = ""

    companion object {
        fun start(context: Context, bean: CreateOrderBean, orderId: String, contentBean: DiseasePackageListBean) {
            val intent = Intent(context, PreOrderDetailsActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("contentBean", contentBean)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_order_details)

        setTitle("订单预览")

        // Without the create-order data nothing is fetched and no listeners are attached, so only
        // the title is shown.
        if (bean == null) {
            return
        }

        orderDetailBean = intent.getParcelableExtra("orderDetailBean")
        // A missing extra becomes an empty string, which is still sent as the id in the details
        // request.
        orderId = intent.getStringExtra("orderId") ?: ""

        initView()
        setListener()
    }

    private fun initView() {
        getOrderDetails()
    }

    private fun getOrderDetails() {
        ProgressDialogUtil.showProgressDialog(this)
        // The progress dialog is closed in both onNext and onError, so a failed request does not
        // leave it on screen.
        DiseaseApiHelper.INSTANCE.orderDetails(orderId).subscribe(object : DisposableObserver<DiseaseOrderDetailsBean>() {
            override fun onNext(t: DiseaseOrderDetailsBean) {
                ProgressDialogUtil.closeProgressDialog()
                orderDetailBean = t
                setContentData()
            }

            override fun onError(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                showToast(e.message)
            }

            override fun onComplete() {
            }
        })
    }

    private fun setContentData() {
        contentBean?.let {
            tvContentTitle.text = "${it.name}(${bean?.month}个月)"
            tvManagementFee.apply {
                val naText = "实付总额包含综合管理费19.9元，点击了解【综合管理费】"
                // In this text 【 sits at offset 21 and the string is 28 characters long. The
                // colour therefore covers 【综合管理费】, while the underline from 22 to 27 covers only
                // the words inside the brackets.
                val spanText = naText.spanColor(21, naText.length, ContextCompat.getColor(mContext, R.color.color_F1260B)).apply {
                    spanUnderline(22, naText.length - 1)
                }
                text = spanText
            }
        }

        // The lambda parameter shadows the activity's bean field, which is why the pay listener
        // below reaches it through this@PreOrderDetailsActivity.
        orderDetailBean?.let { bean ->
            // 订单管理计划
            sdmView.setOrderViewData(orderDetailBean)

            // 合作医院
            if (bean.companyShortName.isNullOrEmpty().not()) {
                tvHospitalName.apply {
                    val shortName = "${bean.companyShortName}   天下医生【检/医/药/服】SDM管理计划"
                    // With n as the short-name length, the name is followed by three spaces, so
                    // offset n+1 is the middle space, where the check icon goes, and the colour
                    // range n+7 to n+16 covers 【检/医/药/服】. For a three-character name the icon sits
                    // at 4 and the colour spans 10 to 19.
                    val center = shortName.spanCenterImage(bean.companyShortName.length + 1, ContextCompat.getDrawable(this@PreOrderDetailsActivity, R.mipmap.ic_min_checked)!!)
                    center.spanColor(bean.companyShortName.length + 7, bean.companyShortName.length + 16, ContextCompat.getColor(this@PreOrderDetailsActivity, R.color.color_2EC9AB))
                    text = center
                }
            }

            // 实付价格
            tvPayMoney.text = priceShow(bean.prepayPrice).toString()

            //处理信息
            handingView.setViewData(bean.companyName, bean.hospitalDto.name, bean.hospitalUserName, bean.hospitalPhone, bean.hospitalDto.address)

            //实付总额信息
            tvPayTotalMoney01.setContent(priceShow(bean.prepayPrice).toString())
            tvMoney1.text = priceShow(bean.packagePrice)
            tvMoney2.text = priceShow(bean.hcPrice)
            tvMoney3.text = priceShow(bean.txProductPrice)
            tvMoney4.text = priceShow(bean.filingFee.toString())

            //AI whc
            if(bean.whcServiceCard!=null){
                // Each optional service row is made visible only when its card is present and is
                // explicitly hidden otherwise.
                tvMoneyAI.text="￥"+DoubleUtils.toTwoDouble(bean.whcServiceCard!!.offlinePrice)
                llAIWhc.visibility=View.VISIBLE
            }else{
                llAIWhc.visibility=View.GONE
            }

            //慢必sdm
            if(bean.serviceCard!=null){
                tvMoneySlow.text="￥"+DoubleUtils.toTwoDouble(bean.serviceCard!!.offlinePrice)
                llMBSdm.visibility=View.VISIBLE
            }else{
                llMBSdm.visibility=View.GONE
            }

            // 应付线上检测
            tvPreMoney01.setContent(priceShow(bean.prepayPrice).toString())
            // 应付到店检测
            tvToShopMoney01.setContent(priceShow(bean.remainPayPrice).toString())
            // 预估价格加删除线
            tvMoney51.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Assigning paintFlags replaces the flags already set, so anti-aliasing is set again
            // alongside the strike-through.
            tvMoney61.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvMoney51.text = "(预估${bean.rangeDoctorMinPriceText})"
            tvMoney61.text = "(预估${bean.preDeviceFeeText})"
            // Payment starts only when the intent bean carries a memberId. The dialog receives the
            // server's numeric orderId, not the orderId extra.
            tvGoPay.setOnClickListener {
                // 发起支付
                this@PreOrderDetailsActivity.bean?.memberId?.let { memberId -> goNext(memberId, orderDetailBean!!.orderId) }
            }
        }
    }

    private fun setListener() {
        tvManagementFee.setOnClickListener {
            TipsCloseDialog(this, "综合管理费权益", "√签约周期内的所有数据，免费在华为云等云服务保存5年以上；\n\n√签约周期内，本人及亲友（须本人陪同一起到店），可不限次数到店免费自测：“心电图、心率、血压、血糖、尿酸、体重、身高、臀围、腰围”等。")
                    .show()
        }
    }

    // Holds the value reported by PayDialog's callback. A value above zero lets onPayResultEvent
    // open the result screen.
    private var startPay = 0

    private fun goNext(memberId: String, orderId: Int) {
        PayDialog(this, orderId) {
            startPay = it
        }.show()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPayResultEvent(event: PayResultEvent?) {
        event?.let {
            if (startPay > 0) {
                // The orderId extra is parsed as an Int here, so it must hold numeric text. The
                // price falls back to an empty string when no details were loaded.
                PayResultActivity.start(mContext, it.paySuccess, orderId.toInt(), orderDetailBean?.prepayPrice ?: "")
                // Reset after opening the result page, so a later event without a new payment does
                // not open it again.
                startPay = 0
            }
            // On success the preview closes whether or not a result page was opened. On failure it
            // stays open with the pay button still active.
            if (it.paySuccess) {
                finish()
            }
        }
    }

}
