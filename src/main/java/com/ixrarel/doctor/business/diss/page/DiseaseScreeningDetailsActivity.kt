/*
 * Shows the details of one disease screening order whose id arrives as an Intent extra. start()
 * packs the id, and onCreate runs initView, setListener and loadData in that order, so the id is
 * read before the request uses it. loadData shows a progress dialog and fetches the order through
 * DiseaseApiHelper. On success it hands the bean to setData, which fills the status, price,
 * hospital, payment, handling, doctor-service and detection sections; on error it closes the
 * dialog and toasts the message. setThreeRecyclerDoctor3 fills the doctor-service list and its
 * summary rows.
 */
package com.ixrarel.doctor.business.diss.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.kits.utils.TimeUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.adapter.OrderThreeDoctorAdapter
import com.ixrarel.doctor.business.diss.bean.DiseaseScreeningDetailBean
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.utils.MyUtil
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanCenterImage
import com.ixrarel.doctor.utils.spanColor
import com.ixrarel.doctor.utils.toPhone
import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.activity_disease_screening_details.*

class DiseaseScreeningDetailsActivity : BaseTitlebarActivity() {
    private var data : DiseaseScreeningDetailBean? = null
    // Filled by initView from the "orderId" extra and read by loadData, so initView must run first
    // or the request goes out with an empty id.
    private var orderId :String = ""

    companion object {
        /**
         * The extra key "orderId" must match the key read back in initView.
         */
        fun start(context : Context,id :String){
            val intent = Intent(context,DiseaseScreeningDetailsActivity::class.java)
            intent.putExtra("orderId",id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disease_screening_details)
        initView()
        setListener()
        loadData()
    }

    private fun initView(){
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        // The bar title is left blank because setData shows the order title in tvTitle instead.
        navigationBar.title.text = ""
        orderId = intent.getStringExtra("orderId")
    }
    private fun setListener(){


    }

    private fun loadData(){
        // The dialog is closed in onNext and in onError, and onComplete does nothing, so a stream
        // that completes without emitting would leave it open.
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getDiseaseScreeningOrderInfo(orderId)
            .subscribe(object : DisposableObserver<DiseaseScreeningDetailBean>() {
                override fun onComplete() {

                }

                // Views are touched directly here, so the observable from
                // getDiseaseScreeningOrderInfo has to deliver on the main thread.
                override fun onNext(t: DiseaseScreeningDetailBean) {
                    data = t
                    ProgressDialogUtil.closeProgressDialog()
                    // Scrolls back to the top before binding, so the page opens at the status
                    // header.
                    nestedScroll.scrollTo(0,0)
                    setData(t)
                }

                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }

            })
    }

    /**
     * 0：等待付款 1：待使用 2：使用中 3：已完成 4：已退款
     */
    @SuppressLint("SetTextI18n")
    private fun setData(bean : DiseaseScreeningDetailBean){

        // Only status 0 shows the countdown line and hides the payment method and time rows.
        // Statuses 1 to 4 differ only in the label text. Any other code leaves these views as the
        // layout set them.
        when(bean.status){
            0 -> { //待付款
                tvStatusTips.text = "等待付款"
                tvMoneyShowTitle.text = "需付金额："
                tvMoneyShow.text = "¥${bean.price}"
                tvPayTotalMoney.setContent("¥${bean.price}")
                tvStatusTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_time,0,0,0)
                tvUnPayTime.visibility = View.VISIBLE
                // The remaining time is (payExpireTime - now) / 1000. For example, a deadline
                // 90000 ms ahead gives 90. It is computed once per bind and goes negative once the
                // deadline has passed.
                tvUnPayTime.text = "需付金额：${bean.price}   剩余：${TimeUtil.getMatchHourTime((bean.payExpireTime - System.currentTimeMillis())/1000)}"
                tvOrderPayWay.visibility = View.GONE
                tvOrderPayTime.visibility = View.GONE

            }
            1 -> {//待使用
                tvStatusTips.text = "待使用"
                tvMoneyShowTitle.text = "实付金额："
                tvMoneyShow.text = "¥${bean.price}"
                tvPayTotalMoney.setContent("¥${bean.price}")
                tvStatusTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_status_2,0,0,0)
                tvUnPayTime.visibility = View.GONE
                tvUnPayTime.text = ""
                tvOrderPayWay.visibility = View.VISIBLE
                tvOrderPayTime.visibility = View.VISIBLE
            }
            2 -> {//使用中
                tvStatusTips.text = "使用中"
                tvMoneyShowTitle.text = "实付金额："
                tvMoneyShow.text = "¥${bean.price}"
                tvPayTotalMoney.setContent("¥${bean.price}")
                tvStatusTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_status_2,0,0,0)
                tvUnPayTime.visibility = View.GONE
                tvUnPayTime.text = ""
                tvOrderPayWay.visibility = View.VISIBLE
                tvOrderPayTime.visibility = View.VISIBLE
            }
            3 -> {//已完成
                tvStatusTips.text = "已完成"
                tvMoneyShowTitle.text = "实付金额："
                tvMoneyShow.text = "¥${bean.price}"
                tvPayTotalMoney.setContent("¥${bean.price}")
                tvStatusTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_status_2,0,0,0)
                tvUnPayTime.visibility = View.GONE
                tvUnPayTime.text = ""
                tvOrderPayWay.visibility = View.VISIBLE
                tvOrderPayTime.visibility = View.VISIBLE
            }
            4 -> { //已退款
                tvStatusTips.text = "已退款"
                tvMoneyShowTitle.text = "实付金额："
                tvMoneyShow.text = "¥${bean.price}"
                tvPayTotalMoney.setContent("¥${bean.price}")
                tvStatusTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_status_2,0,0,0)
                tvUnPayTime.visibility = View.GONE
                tvUnPayTime.text = ""
                tvOrderPayWay.visibility = View.VISIBLE
                tvOrderPayTime.visibility = View.VISIBLE
            }
        }
        //title
        tvTitle.text = "【病症】"+bean.themeName
        // s starts with the hospital name followed by three spaces. index = name length + 1 points
        // at the middle space, which is where the check icon is placed.
        val s = "${bean.hospitalName}   示例平台【慢病/专病】健康管理"
        val index = bean.hospitalName.length+1
        val iconDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_min_checked)
        iconDrawable.let {
            val ss = s.spanCenterImage(index, iconDrawable!!)
            // With a 4-character name, positions 11 to 17 (length+7 to length+13) hold the 【慢病/专病】
            // segment, and the color span is given 11 and 18.
            ss?.spanColor(bean.hospitalName.length+7,bean.hospitalName.length +14,ContextCompat.getColor(this, R.color.color_2EC9AB))
            tvContent.text = ss
        }
        // A null order number is shown as empty text.
        tvOrderNumber.setContent(bean.orderNum?:"")
        // payType is compared as a string. "1" and "2" map to the two named channels, and any
        // other value, null included, shows the fallback label.
        tvOrderPayWay.setContent( when(bean.payType){
            "1" -> "支付宝"
            "2" -> "微信"
            else -> "其他"
        })
        // The payment time is set for every status, even status 0, where its row is hidden.
        tvOrderPayTime.setContent(MyUtil.timeStamp2DateHms(bean.payTime))
        // Null text fields become empty strings before they reach handingView, and the phone
        // number goes through toPhone.
        handingView.setViewData(
            bean.companyName?:"",
            bean.hospitalName?:"",
            bean.doctorName?:"",
            bean.doctorPhone.toPhone(),
            bean.hospitalAddr?:"",1)

        //医生服务
        setThreeRecyclerDoctor3(bean)

        //检测报告
        medicationView.setViewData(bean.mustDetectDtos,bean.mustDetectNum,bean.anyDetectDtos,bean.anyDetectNum,bean.detectPrice,true)
        medicationView.setViewServiceNumber(1,-1,true)
        // serviceUseStatus 1 and 3 show the completion stamp and hide the go-use button with
        // INVISIBLE, which keeps its space in the layout. Status 0 hides the stamp. Status 2 only
        // marks the detection view as checked and leaves the stamp as it was. Unlisted values
        // change nothing here.
        when (bean.serviceUseStatus) {
            1 -> {
                ivThreeStatus.visibility = View.VISIBLE
                ivThreeStatus.setImageResource(R.mipmap.icon_disease_comple)
                medicationView.setHaseChecked(false)
                viewGoUse.visibility = View.INVISIBLE
                tvGoUse.visibility = View.INVISIBLE
            }
            0 -> {
                ivThreeStatus.visibility = View.GONE
                medicationView.setHaseChecked(false)
            }
            2 -> {
                medicationView.setHaseChecked(true)
            }
            3 -> {
                ivThreeStatus.visibility = View.VISIBLE
                ivThreeStatus.setImageResource(R.mipmap.icon_disease_comple)
                medicationView.setHaseChecked(true)
                viewGoUse.visibility = View.INVISIBLE
                tvGoUse.visibility = View.INVISIBLE
            }
        }
    }

    // Binds the doctor list straight from tertiaryDoctorDtos and builds the two-row summary shown
    // below it.
    private fun setThreeRecyclerDoctor3(bean: DiseaseScreeningDetailBean){
        //三甲
        val doctors = bean.tertiaryDoctorDtos
        tvThreeServiceNum.setViewData(1,"0",true)
        tvSetDoctor3.visibility = View.GONE
        recyclerDoctor3.adapter = OrderThreeDoctorAdapter(doctors)
        // With nested scrolling off, the list moves with the outer nestedScroll instead of
        // scrolling on its own.
        recyclerDoctor3.isNestedScrollingEnabled = false
        val list = ArrayList<DrugInfoContentBean>()
        list.add(DrugInfoContentBean("服务方式：","音视频服务"))
        // minTertiaryDoctorPrice is turned into a string, formatted by priceShow and prefixed with
        // "～", since it is the lowest doctor price.
        list.add(DrugInfoContentBean("价值预估：","～${bean.minTertiaryDoctorPrice.toString().priceShow()}"))

        tvDoctorTips3.setViewData(list)
    }
}
