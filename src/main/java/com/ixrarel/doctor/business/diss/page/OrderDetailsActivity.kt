/*
 * Shows one disease-package order fetched by id and lets the user act on it according to its
 * status. onCreate sets up the title bar and reads the order id from the intent, then starts
 * loadData. loadData keeps the response in orderDetailBean and paints it through setContentData,
 * which also re-binds the order's action buttons to the bean just loaded. The cancel, sign and
 * finish-service actions call DiseaseApiHelper, and paying opens a PayDialog; afterwards the
 * screen either reloads the order or closes. Event-bus handlers for payment results, finished
 * services and user-info events also lead back to loadData, and startPay links a payment started
 * here to the result event that follows.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.entity.BaseEntity
import com.norravex.common.UserInfoEvent
import com.norravex.kits.utils.TimeUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean
import com.ixrarel.doctor.business.diss.dialog.PayDialog
import com.ixrarel.doctor.business.diss.dialog.TipsCloseDialog
import com.ixrarel.doctor.business.diss.view.InfoTwoTextView
import com.ixrarel.doctor.business.diss.view.OrderHandlingInfoView
import com.ixrarel.doctor.business.diss.view.OrderSDMContentView
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.event.FinishServiceOrderEvent
import com.ixrarel.doctor.event.PayResultEvent
import com.ixrarel.doctor.ui.dialog.TipDialog
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.DoubleUtils
import com.ixrarel.doctor.utils.MyUtil
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanCenterImage
import com.ixrarel.doctor.utils.spanColor
import com.ixrarel.doctor.utils.spanSize
import com.ixrarel.doctor.utils.spanUnderline
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver

class OrderDetailsActivity : BaseTitlebarActivity() {

    /**
     * Null until the first order-details response arrives. While it is null, goToChat does nothing
     * and the pay-result page gets an empty prepay amount.
     */
    private var orderDetailBean: DiseaseOrderDetailsBean? = null
    /**
     * Kept as text for the API calls. It always comes from an Int extra, so a missing extra gives
     * "0", and onPayResultEvent can turn it back with toInt.
     */
    private var orderId = ""

    /**
     * Pay type reported by PayDialog; it stays 0 until the user picks a way to pay on this screen.
     * onPayResultEvent opens the result page only while it is above 0 and clears it first, so each
     * recorded choice leads to at most one result page.
     */
    private var startPay = 0

    /**
     * Order matters: the layout must be set before initView and setListener look up views, and
     * initView must fill orderId before loadData requests it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        initView()
        setListener()
        loadData()
    }

    // The @Subscribe handlers below (payment result, finished service, drugs taken) need the bus.
    override fun needRegisterEventBus(): Boolean = true

    private fun initView() {
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        navigationBar.title.text = ""

        // A missing extra is still requested as order "0"; onNewIntent, by contrast, ignores ids
        // of 0 or less.
        orderId = intent.getIntExtra("orderId", 0).toString()
    }

    /**
     * isShowProgress is false only for the reload after finishOrderService. The progress dialog is
     * closed on both success and error either way.
     */
    private fun loadData(isShowProgress: Boolean = true) {
        if (isShowProgress) ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.orderDetails(orderId)
            .subscribe(object : DisposableObserver<DiseaseOrderDetailsBean>() {
                override fun onComplete() {
                }

                // Each response replaces the stored bean and repaints the whole page, then scrolls
                // back to the top, so a reload after an action starts at the top of the page.
                override fun onNext(dto: DiseaseOrderDetailsBean) {
                    ProgressDialogUtil.closeProgressDialog()
                    orderDetailBean = dto
                    setContentData()
                    findViewById<NestedScrollView>(R.id.nestedScroll).scrollTo(0, 0)
                }

                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    // Callers that passed isErrorFinish to start get a dialog whose confirm
                    // finishes the screen; all other callers only see a toast and stay on the
                    // page.
                    if (intent.getBooleanExtra("errorFinish", false)) {
                        TipDialog.show(
                            this@OrderDetailsActivity,
                            e.message.toString(),
                            "好的",
                            object : TipDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    finish()
                                }
                            })
                    } else
                        showToast(e.message)

                }
            })
    }

    /**
     * 取消订单
     */
    fun orderCancel(id: String) {
        // Only the confirm button sends cancelOrder. On success the user must acknowledge a second
        // dialog, which then finishes the activity instead of reloading. A failure shows a toast
        // and leaves the page as it was.
        TipDialog.show(this@OrderDetailsActivity, "确定取消该订单？", "确定", "放弃",
            object : TipDialog.OnConfirmListener {
                override fun onConfirm() {
                    ProgressDialogUtil.showProgressDialog(this@OrderDetailsActivity)
                    DiseaseApiHelper.INSTANCE.cancelOrder(id)
                        .subscribe(object : DisposableObserver<Any>() {
                            override fun onComplete() {
                            }

                            override fun onNext(o: Any) {
                                ProgressDialogUtil.closeProgressDialog()
                                TipDialog.show(this@OrderDetailsActivity, "订单已取消",
                                    object : TipDialog.OnConfirmListener {
                                        override fun onConfirm() {
                                            finish()
                                        }
                                    })
                            }

                            override fun onError(e: Throwable) {
                                ProgressDialogUtil.closeProgressDialog()
                                showToast(e.message)
                            }
                        })
                }
            })

    }

    /**
     * Runs after each successful load. The fee label is set even when no bean is present;
     * everything else depends on orderDetailBean. The click listeners below are replaced on every
     * call, so they capture the latest bean.
     */
    fun setContentData() {
        // In this text the bracketed name starts at index 21. The 11 characters before the amount,
        // the 4 of 19.9, then 元, the comma and four more characters add up to 21.
        val feeText = "实付总额包含综合管理费19.9元，点击了解${"【综合管理费】"}"
        val feeSpan = feeText.spanColor(
            21,
            feeText.length,
            ContextCompat.getColor(mContext, R.color.color_F1260B)
        )
        // Underlines from 22 to length - 1, so the brackets at index 21 and at the last index stay
        // coloured but are not underlined. This reading holds if end indices are exclusive, as the
        // colour span's use of length as its end suggests.
        feeSpan.spanUnderline(22, feeText.length - 1)
        findViewById<TextView>(R.id.tvManagementFee).text = feeSpan
        orderDetailBean?.let {
            // Cleared first because only statuses 2 and 3 set a right-hand action. Without this, a
            // reload into another status would keep the follow-up text and its chat listener.
            navigationBar.rightText.text = ""
            navigationBar.setRightButtonOnClickListener { }
            // Statuses 0, 6 and 7 show the prepay as still due, 1 shows it as paid, and 2 to 5
            // show the total. A status outside 0 to 7 matches no branch and leaves the previous
            // texts in place.
            when (it.status) {
                0 -> {
                    //待支付
                    findViewById<TextView>(R.id.tvStatusTips).text = "等待付款"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "需预付订金："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.prepayPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_time,
                        0,
                        0,
                        0
                    )
                }
                1 -> {
                    //办理中
                    findViewById<TextView>(R.id.tvStatusTips).text = "办理中"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "实付订金："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.prepayPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_time,
                        0,
                        0,
                        0
                    )
                }
                // Both 2 and 3 count as in service. They show the total, hide the separate total
                // row, and turn the right title-bar text into a follow-up entry that opens chat
                // through goToChat.
                2, 3 -> {
                    //服务中
                    findViewById<TextView>(R.id.tvStatusTips).text = "服务中"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "实付总额："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.totalPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_status_2,
                        0,
                        0,
                        0
                    )
                    findViewById<InfoTwoTextView>(R.id.tvPayTotalMoney).visibility = View.GONE
                    navigationBar.rightText.text = "去随访"
                    navigationBar.rightText.setTextColor(
                        ContextCompat.getColor(
                            this@OrderDetailsActivity,
                            R.color.color_ffffff
                        )
                    )
                    navigationBar.setRightButtonOnClickListener {
                        goToChat()
                    }
                }
                4 -> {
                    //服务完成
                    findViewById<TextView>(R.id.tvStatusTips).text = "已完成"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "实付总额："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.totalPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_status_2,
                        0,
                        0,
                        0
                    )
                    findViewById<InfoTwoTextView>(R.id.tvPayTotalMoney).visibility = View.GONE
                }
                5 -> {
                    //已退款
                    findViewById<TextView>(R.id.tvStatusTips).text = "已退款"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "退款金额："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.totalPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_status_2,
                        0,
                        0,
                        0
                    )
                }
                6 -> {
                    //已取消
                    findViewById<TextView>(R.id.tvStatusTips).text = "已取消"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "需预付订金："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.prepayPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_status_1,
                        0,
                        0,
                        0
                    )
                }
                7 -> {
                    //过期
                    findViewById<TextView>(R.id.tvStatusTips).text = "已过期"
                    findViewById<TextView>(R.id.tvMoneyShowTitle).text = "需预付订金："
                    findViewById<TextView>(R.id.tvMoneyShow).text = it.prepayPrice.priceShow()
                    findViewById<TextView>(R.id.tvStatusTips).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_order_status_1,
                        0,
                        0,
                        0
                    )
                }
            }
            //标题
            findViewById<TextView>(R.id.tvTitle).text =
                "${it.diseasePackageName}(${it.month}个月)"
            //公司内容
            val shortName = it.companyShortName
            // The branded line is written only when a short company name exists; otherwise
            // tvContent keeps whatever it already held.
            if (!shortName.isNullOrEmpty()) {
                // With a short name of length n, the text is the name, three spaces and the plan
                // title. The image is anchored at index n + 1, which is the second of the three
                // spaces.
                val span = "${shortName}   天下医生【检/医/药/服】SDM管理计划".spanCenterImage(
                    shortName.length + 1,
                    ContextCompat.getDrawable(this@OrderDetailsActivity, R.mipmap.ic_min_checked)!!
                )
                // Indices n + 7 to n + 16 skip the spaces and the four characters before the
                // bracket. With exclusive ends, this colours the bracketed 【检/医/药/服】 part; for n =
                // 2 the range is 9 to 18.
                span.spanColor(
                    shortName.length + 7,
                    shortName.length + 16,
                    ContextCompat.getColor(this@OrderDetailsActivity, R.color.color_2EC9AB)
                )
                findViewById<TextView>(R.id.tvContent).text = span
            }

            findViewById<InfoTwoTextView>(R.id.tvOrderNumber).setContent(it.orderNumber.toString())
            findViewById<InfoTwoTextView>(R.id.tvOrderTime).setContent(
                MyUtil.timeStamp2DateHms(
                    it.orderTime.toLong()
                )
            )
            // The payment method and time rows are skipped for statuses 0 and 6. Pay type 1 shows
            // Alipay, 2 shows WeChat, and any other value shows a generic label.
            if (!(it.status == 0 || it.status == 6)) {
                findViewById<InfoTwoTextView>(R.id.tvOrderPayWay).visibility = View.VISIBLE
                findViewById<InfoTwoTextView>(R.id.tvOrderPayWay).setContent(
                    if (it.payType == 1) "支付宝"
                    else if (it.payType == 2) "微信"
                    else "其他"
                )
                // A pay time of zero or less is treated as absent and hides the row.
                if (it.payTime > 0) {
                    findViewById<InfoTwoTextView>(R.id.tvOrderPayTime).visibility = View.VISIBLE
                    findViewById<InfoTwoTextView>(R.id.tvOrderPayTime).setContent(
                        MyUtil.timeStamp2DateHms(
                            it.payTime
                        )
                    )
                } else {
                    findViewById<InfoTwoTextView>(R.id.tvOrderPayTime).visibility = View.GONE
                }
            }

            findViewById<InfoTwoTextView>(R.id.tvPayTotalMoney).setContent(it.totalPrice.priceShow())
            findViewById<InfoTwoTextView>(R.id.tvSaveMoney).setContent(it.discountPrice.priceShow())
            findViewById<InfoTwoTextView>(R.id.tvPreMoney).setContent(it.prepayPrice.priceShow())
            findViewById<InfoTwoTextView>(R.id.tvToShopMoney).setContent(it.remainPayPrice.priceShow())
            // spanSize(0, 4, 14) resizes only the leading 确认已收; the amount in brackets keeps the
            // default size.
            findViewById<ShapeTextView>(R.id.tvManageStart).apply {
                text = ("确认已收 (" + "${it.remainPayPrice.priceShow()}元，已完成办理)").spanSize(
                    0,
                    4,
                    14
                )
            }
            findViewById<OrderHandlingInfoView>(R.id.handingView).setViewData(
                it.companyName,
                it.hospitalDto.name,
                it.hospitalUserName,
                it.hospitalPhone,
                it.hospitalDto.address
            )

            findViewById<OrderSDMContentView>(R.id.orderSdmView).setOrderViewData(it)
            // The pay bar, pay button and countdown show only while the status is 0. The manage
            // bar below shows only at status 1, where tvManageStart confirms the remaining
            // payment.
            findViewById<LinearLayout>(R.id.llPayBtn).visibility =
                if (it.status == 0) View.VISIBLE
                else View.GONE
            findViewById<ShapeTextView>(R.id.tvToPay).visibility =
                if (it.status == 0) View.VISIBLE
                else View.GONE
            findViewById<TextView>(R.id.tvUnPayTime).visibility =
                if (it.status == 0) View.VISIBLE
                else View.GONE
            // Formatted once per load from the countdown value in the last response; nothing in
            // this screen updates it between loads.
            findViewById<TextView>(R.id.tvUnPayTime).text =
                "需预付订金：${it.prepayPrice.priceShow()}   剩余：${TimeUtil.getMatchHourTime(it.countdown)}"

            findViewById<LinearLayout>(R.id.llManageBtn).visibility =
                if (it.status == 1) View.VISIBLE
                else View.GONE

            findViewById<InfoTwoTextView>(R.id.tvInfo1).setContent(it.member.name.toString())
            // substringAfter returns the whole string when the prefix is missing. So "+86-123"
            // shows as "123", and "123" stays "123".
            findViewById<InfoTwoTextView>(R.id.tvInfo2).setContent(it.member.phone.substringAfter("+86-"))
            findViewById<InfoTwoTextView>(R.id.tvInfo3).setContent("${it.member.ageInteger}岁")
            findViewById<InfoTwoTextView>(R.id.tvInfo4).setContent(it.member.sextext.toString())
            findViewById<InfoTwoTextView>(R.id.tvInfo5).setContent(it.member.idCard.toString())

            findViewById<TextView>(R.id.OrderSerialNumber).text = "订单编号:${it.orderNumber}"
            findViewById<InfoTwoTextView>(R.id.tvPayTotalMoney01).setContent(it.totalPrice.priceShow())
            findViewById<TextView>(R.id.tvMoney1).text = it.packagePrice.priceShow()
            findViewById<TextView>(R.id.tvMoney2).text = it.hcPrice.priceShow()
            findViewById<TextView>(R.id.tvMoney3).text = it.txProductPrice.priceShow()
            findViewById<TextView>(R.id.tvMoney4).text =
                it.filingFee.toString().priceShow()
            // The two service-card rows are optional. Each shows its offline price only when its
            // card object is present and is hidden otherwise, so a reload without the card removes
            // the row.
            val whc = it.whcServiceCard
            if (whc != null) {
                findViewById<TextView>(R.id.tvMoneyAI).text = "￥"+DoubleUtils.toTwoDouble(whc.offlinePrice)
                findViewById<LinearLayout>(R.id.llAIWhc).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llAIWhc).visibility = View.GONE
            }
            val card = it.serviceCard
            if (card != null) {
                findViewById<TextView>(R.id.tvMoneySlow).text = "￥"+DoubleUtils.toTwoDouble(card.offlinePrice)
                findViewById<LinearLayout>(R.id.llMBSdm).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llMBSdm).visibility = View.GONE
            }


            findViewById<InfoTwoTextView>(R.id.tvPreMoney01).setContent(it.prepayPrice.priceShow())
            findViewById<InfoTwoTextView>(R.id.tvToShopMoney01).setContent(it.remainPayPrice.priceShow())


            //预估金额
            findViewById<TextView>(R.id.tvMoney51).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Assigning paintFlags replaces the existing flags, so both estimate texts get only
            // strike-through and anti-aliasing.
            findViewById<TextView>(R.id.tvMoney61).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<TextView>(R.id.tvMoney51).text = "(预估${it.rangeDoctorMinPriceText})"
            findViewById<TextView>(R.id.tvMoney61).text = "(预估${it.preDeviceFeeText})"


            findViewById<InfoTwoTextView>(R.id.tvSaveMoney01).setContent(it.discountPrice.priceShow())
            // Confirming this dialog calls goSinge with the order id and the doctor id held by
            // DoctorInfoConfig.
            findViewById<ShapeTextView>(R.id.tvManageStart).setOnClickListener { _ ->
                TipDialog.show(
                    this@OrderDetailsActivity,
                    "已收取订单应付余款${it.remainPayPrice.priceShow()}元，请确认完成办理！",
                    "确认",
                    "取消",
                    object : TipDialog.OnConfirmListener {
                        override fun onConfirm() {
                            goSinge(
                                it.id.toString(),
                                DoctorInfoConfig.instance().id.toString()
                            )
                        }
                    })
            }
            // Routes to orderCancel, which shows its own confirmation before any request is sent.
            findViewById<ShapeTextView>(R.id.tvCancelOrder).setOnClickListener { _ ->
                //取消订单
                it.id.toString().let(::orderCancel)
            }

            // Shared by both pay buttons so that each opens the same PayDialog for this order. The
            // chosen pay type is recorded in startPay, which the later PayResultEvent depends on.
            val pay: () -> Unit = {
                PayDialog(
                    this@OrderDetailsActivity,
                    it.orderId,
                    object : PayDialog.OnPayListener {
                        override fun onPay(payType: Int) {
                            startPay = payType
                        }
                    }
                ).show()
            }
            findViewById<ShapeTextView>(R.id.tvGoPay).setOnClickListener {
                pay()
            }

            findViewById<ShapeTextView>(R.id.tvToPay).setOnClickListener {
                pay()
            }
        }
    }

    /**
     * Bound once in onCreate rather than in setContentData, because the fee dialog's text is fixed
     * and does not depend on the loaded order.
     */
    private fun setListener() {
        findViewById<TextView>(R.id.tvManagementFee).setOnClickListener {
            TipsCloseDialog(this, "综合管理费权益",
                "√签约周期内的所有数据，免费在华为云等云服务保存管理5年以上；\n" +
                        "\n" +
                        "√签约周期内，本人及亲友（须本人陪同一起到店），可不限次数到店免费自测：“心电图、心率、血压、血糖、尿酸、体重、身高、臀围、腰围”等。").show()
        }
    }

    /**
     * 签约
     */
    fun goSinge(id: String, doctorId: String) {
        // A non-null result counts as success: it shows a toast and reloads with the progress
        // dialog, so the page shows the updated status. A null result only closes the progress
        // dialog.
        ProgressDialogUtil.showProgressDialog(this@OrderDetailsActivity)
        DiseaseApiHelper.INSTANCE.signOrder(id, doctorId)
            .subscribe(object : DisposableErrorObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    ProgressDialogUtil.closeProgressDialog()
                    if (result != null) {
                        showToast("签约成功")
                        loadData()
                    }
                }

                override fun onFail(e: Throwable) {
                    showToast(e.message)
                    ProgressDialogUtil.closeProgressDialog()
                }
            })

    }

    companion object {
        /**
         * orderId defaults to 0, which loadData still requests. isErrorFinish decides whether a
         * failed load closes the screen after a dialog.
         */
        fun start(context: Context, orderId: Int = 0, isErrorFinish: Boolean = false) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
                .putExtra("orderId", orderId)
                .putExtra("errorFinish", isErrorFinish)
            context.startActivity(intent)
        }
    }

    //完成会诊
    @Subscribe(threadMode = ThreadMode.MainThread)
    public fun onFinishServiceOrderEvent(event: FinishServiceOrderEvent?) {
        // A null event is ignored. Otherwise the user must confirm before finishOrderService sends
        // the event's id and service type.
        if (event != null) {
            TipDialog.show(
                this@OrderDetailsActivity,
                "确认已完成咨询？",
                "确认", "取消",
                object : TipDialog.OnConfirmListener {
                    override fun onConfirm() {
                        finishOrderService(event.id, event.serviceType)
                    }
                })
        }
    }

    fun finishOrderService(id: String, serviceType: Int) {
        ProgressDialogUtil.showProgressDialog(this@OrderDetailsActivity)
        DiseaseApiHelper.INSTANCE.finishOrderService(id, serviceType)
            .subscribe(object : DisposableErrorObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    ProgressDialogUtil.closeProgressDialog()
                    if (result != null) {
                        showToast("操作成功")
                        // Reloads with no second progress dialog. A null result closes the dialog
                        // and leaves the page as it is.
                        loadData(false)
                    }
                }

                override fun onFail(e: Throwable) {
                    showToast(e.message)
                    ProgressDialogUtil.closeProgressDialog()
                }
            })

    }

    /**
     * 去聊天
     */
    private fun goToChat() {
        // Does nothing before an order is loaded. setCurrentOrder must report success for this
        // order and user before chat opens; a failed response or an error only shows a toast.
        orderDetailBean?.apply {
            DoctorApiHelper.INSTANCE.setCurrentOrder(this.orderId.toString(), this.userId)
                .subscribe(object : Consumer<BaseEntity<Any>> {
                    override fun accept(result: BaseEntity<Any>) {
                        if (result.isSuccess) {
                            // Here this@apply is the order bean, so the chat target and the name
                            // passed to it come from the order.
                            RongForwordHelper.toChat(
                                this@OrderDetailsActivity,
                                this@apply.userRyId,
                                this@apply.memberName
                            )
                        } else {
                            showToast(result.message)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        showToast(throwable.message)
                    }
                })
        }

    }

    /**
     * A new intent for an existing instance switches to that order only when its id is positive.
     * loadData's error path still reads errorFinish from getIntent, which super.onNewIntent does
     * not replace.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            val id = getIntExtra("orderId", 0)
            if (id > 0) {
                orderId = id.toString()
                loadData()
            }
        }
    }

    //支付结果通知
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPayResultEvent(event: PayResultEvent?) {
        event?.apply {
            // The result page opens only after a PayDialog choice on this screen, and startPay is
            // cleared first so a repeated event does not open it again.
            if (startPay > 0) {
                startPay = 0
                PayResultActivity.start(
                    mContext,
                    paySuccess,
                    this@OrderDetailsActivity.orderId.toInt(),
                    orderDetailBean?.prepayPrice ?: ""
                )
            }

            // Every successful payment event reloads the order, even one not started here, so the
            // status and buttons follow the new state.
            if (paySuccess) {
                loadData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUserInfoEvent(event: UserInfoEvent?) {
        // Only GET_DRUG_SUCCESS triggers a reload; all other user-info events are ignored.
        if (event == UserInfoEvent.GET_DRUG_SUCCESS) {
            //刷新订单
            loadData()
        }
    }

}
