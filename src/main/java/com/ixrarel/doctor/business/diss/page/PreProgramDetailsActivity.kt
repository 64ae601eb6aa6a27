/*
 * Shows a pre-selected care plan package for one member and turns it into an order. onCreate reads
 * the launch extras, then starts two request chains that run at the same time: the package detail
 * fetch, and a service-card fetch that, on success, starts a second card fetch. Each chain can
 * render the screen through setSuccessDataView, which copies both cards into the package bean,
 * binds tvSDMContent and asks the server for the total price. Event-bus handlers push the member's
 * selections into tvSDMContent and refresh the price, and the pay button creates an order before
 * opening PreOrderDetailsActivity.
 */
package com.ixrarel.doctor.business.diss.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.bean.CreateOrderBean
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.bean.OrderSuccessBean
import com.ixrarel.doctor.business.diss.bean.SlowData
import com.ixrarel.doctor.business.diss.dialog.ContractMonthDialog
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.event.ChooseServicePackageEvent
import com.ixrarel.doctor.event.ChooseThreeDoctorEvent
import com.ixrarel.doctor.event.VipHealthServiceEvent
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.priceShow

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.observers.DisposableObserver

import kotlinx.android.synthetic.main.activity_pre_program_details.*

class PreProgramDetailsActivity  : BaseTitlebarActivity(){

    // Null until getNetData succeeds; getWhcServiceCard checks it to decide whether there is a
    // package to re-render.
    private var mDiseasePackageListBean:DiseasePackageListBean?=null
    // Card results are kept here and copied into the package bean on every render, so the later
    // render carries whichever cards have arrived.
    private var mSlowData:SlowData?=null
    private var mWhcData:SlowData?=null
    // Card ids sent to calculatePrepayPrice; they stay 0 until their fetch succeeds and are
    // overwritten when the month changes.
    private var serviceCardId = 0
    private var whcServiceCardId = 0
    val doctorId: Long = DoctorInfoConfig.instance().userInfo.id
    // Starts at 1, then comes from the "month" extra and later from the month dialog; the card
    // fetches, tvSDMContent binding and month label use it.
    var month = 1
    private var companyId =""
    private var themeId =""
    private var hospitalId =""
    private var memberId =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_program_details)
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_0DC798))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        navigationBar.setTitleColor(R.color.color_ffffff)
        setTitle("预选计划详情")
        month = intent.getIntExtra("month",1)
        companyId = intent.getStringExtra("companyId")
        themeId = intent.getStringExtra("themeId")
        hospitalId = intent.getStringExtra("hospitalId")
        memberId = intent.getStringExtra("memberId")
        initView()
        setListener()
        // The two chains below race. If the cards arrive first, the package bean is still null and
        // nothing renders until getNetData's onNext. If the package arrives first, it renders
        // without cards, then renders again once the second card arrives.
        getSlowList()
        getNetData()
    }

    private fun initView() {

    }


    // Fetches the package named by the "id" extra; this is the only place the package bean is
    // loaded, so a month change does not reload it.
    private fun getNetData() {
        ProgressDialogUtil.showProgressDialog(activity)
        DiseaseApiHelper.INSTANCE.getPackageDetail(intent.getStringExtra("id"),companyId,hospitalId,month,themeId,memberId)
            .subscribe(object: DisposableObserver<DiseasePackageListBean>() {
                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }

                override fun onNext(t: DiseasePackageListBean) {
                    ProgressDialogUtil.closeProgressDialog()
                    mDiseasePackageListBean = t
                    setSuccessDataView(t)
                }

                override fun onComplete() {
                }

            })
    }

    // Fetches the card for the current month. The non-null assertion means a null success result
    // throws. A failure only shows a toast, so the second card is never requested.
    fun getSlowList() {
        DiseaseApiHelper.INSTANCE.getSlowList(month,memberId,doctorId)
            .subscribe(object : DisposableErrorObserver<SlowData?>() {
                override fun onFail(e: Throwable) {
                    showToast(e.message)
                }

                override fun onSuccess(data: SlowData?) {
                    mSlowData = data!!
                    serviceCardId = data.id
                    getWhcServiceCard()
                }
            })
    }
    // Runs only after the first card succeeded, so by the time it renders, both card fields are
    // filled for this month.
    private fun getWhcServiceCard() {
        DiseaseApiHelper.INSTANCE.getWhcServiceCard(month,themeId,memberId,doctorId)
            .subscribe(object : DisposableErrorObserver<SlowData?>() {
                override fun onFail(e: Throwable) {
                    showToast(e.message)
                }

                override fun onSuccess(data: SlowData?) {
                    mWhcData = data!!
                    whcServiceCardId = data.id
                    mDiseasePackageListBean?.let { setSuccessDataView(it) }

                }
            })
    }


    // The index chosen in the dialog becomes the month directly. Only the card chain is re-run,
    // and the existing package is re-rendered with the new month.
    private fun setListener() {
        llMonthShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ContractMonthDialog(
                    this@PreProgramDetailsActivity,
                    object : ContractMonthDialog.OnSelectedListener {
                        override fun onSelected(index: Int) {
                            month = index
                            getSlowList()
                        }

                    }).show()
            }
        })
    }
    // Called on every render, so the pay listener is replaced each time; it captures this bean,
    // whose card fields are read at click time.
    private fun setSuccessDataView(t: DiseasePackageListBean) {
        t.slowData = mSlowData
        t.whcData = mWhcData
        tvSDMContent.setViewData(t,hospitalId,month,memberId,themeId)
        tvSDMName.setText("签约服务周期")
        tvStoreName.setText(month.toString()+"个月")
        tvGoPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A missing card is sent as id 0. For example, a chronic card with id 12 and no
                // second card calls createOrderDetails(12, 0, ...).
                if (t.slowData != null && t.whcData != null) {
                    createOrderDetails(t.slowData!!.id, t.whcData!!.id, tvSDMContent.orderData,t)
                } else if (t.slowData != null) {
                    createOrderDetails(t.slowData!!.id, 0, tvSDMContent.orderData,t)
                } else if (t.whcData != null) {
                    createOrderDetails(0, t.whcData!!.id, tvSDMContent.orderData,t)
                } else {
                    createOrderDetails(0, 0,tvSDMContent.orderData,t)
                }
            }

        })
        // Runs after tvSDMContent is bound, so the price request reads orderData built from the
        // data just set.
        updateTotalMoney()
    }

    // Posts the two card-id fields and the current orderData, and shows the returned string
    // through priceShow. Every selection change and render triggers a new request.
    private fun updateTotalMoney() {
        DiseaseApiHelper.INSTANCE.calculatePrepayPrice(serviceCardId,whcServiceCardId,tvSDMContent.orderData)
            .subscribe(object : DisposableObserver<String>() {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }

                override fun onNext(t: String) {
                    tvTotalMoney.setText(priceShow(t))
                }

            })
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressLint("SetTextI18n")
    fun onChooseServicePackageEventChanged(event: ChooseServicePackageEvent?) {
        // Stamps the member id on the chosen data. Type 1 goes to the private-doctor section and
        // type 2 to the family section; any other type is ignored. Each branch also passes a
        // callback that refreshes the price on later changes.
        if (event != null) {
            event.data.setMemberId(memberId)
            if (event.type == 1) {
                tvSDMContent.setViewPrivateData(event.data) { updateTotalMoney() }
                updateTotalMoney()
            } else if (event.type == 2) {
                tvSDMContent.setViewFamily(event.data) { updateTotalMoney() }
                updateTotalMoney()
            }
        }
    }


    // The progress dialog opened here is closed on both success and error.
    private fun createOrderDetails(slowId: Int, whcId: Int,bean: CreateOrderBean,contentBean :DiseasePackageListBean) {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.createOrder(slowId, whcId,bean)
            .subscribe(object :
                DisposableObserver<OrderSuccessBean>() {
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }

                override fun onNext(t: OrderSuccessBean) {
                    ProgressDialogUtil.closeProgressDialog()
                    // orderData is read again when the response arrives, not when the button was
                    // tapped, so the next screen gets the current selections.
                    PreOrderDetailsActivity.start(this@PreProgramDetailsActivity,tvSDMContent.orderData, t.id,contentBean)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onThreeDoctorEvent(event: ChooseThreeDoctorEvent?) {
        // A missing event or missing payload is ignored, so tvSDMContent keeps its current
        // three-doctor data.
        if (event == null || event.data == null) return
        tvSDMContent.updateThreeDoctorData(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun vipHealthServiceEventHandle(event: VipHealthServiceEvent?) {
        if (event == null) return
        // Passes the current month along, so the VIP service data is matched to the contract
        // period shown on screen.
        tvSDMContent.updateVipHealthService(event.data, month)
    }

    companion object {
        /**
         * The extra keys written here are the ones onCreate and getNetData read, so any rename
         * must change both places.
         */
        fun start(
            context: Context,
            id: String,
            companyId: String,
            hospitalId: String,
            month: Int,
            themeId: String,
            memberId: String
        ) {
            val intent = Intent(context, PreProgramDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("companyId", companyId)
            intent.putExtra("hospitalId", hospitalId)
            intent.putExtra("month", month)
            intent.putExtra("themeId", themeId)
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }
    }
}
