/*
 * Lets the user pick Alipay or WeChat for an existing order and starts that payment. Tapping
 * tvSure asks DoctorApiHelper for payment parameters for orderId, hands them to AlipayUitl or
 * WeiXinHelp when they arrive, and shows a toast on error. The listener gets the chosen type, 1
 * for Alipay or 2 for WeChat. The dialog closes right after subscribing, before the request
 * answers, so the listener learns only the choice and not the outcome.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import com.norravex.entity.WeiXinBean
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.alipay.AlipayUitl
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.share.WeiXinHelp

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.dialog_pay.*

class PayDialog(
        val activity: Activity,
        private val orderId: Int,
        private val onPayListener: OnPayListener
) : Dialog(activity) {

    // Declared as a fun interface, so callers may pass a lambda that takes the pay type.
    fun interface OnPayListener{
        fun onPay(payType: Int)
    }

    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The isPressed check limits the mutual exclusion to user taps. The programmatic uncheck
        // of the other box therefore does not run back through that box's own listener.
        this.checkAli.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                this.checkWeChat.isChecked = false
            }
        }
        this.checkWeChat.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                this.checkAli.isChecked = false
            }
        }
        this.tvSure.setOnClickListener {
            // Any state other than Alipay checked takes the WeChat branch, including both boxes
            // unchecked.
            if(checkAli.isChecked){
                DoctorApiHelper.INSTANCE.payOrderForALiPay(orderId).subscribe(Consumer {
                    if(it != null){
                        // The server-built orderInfo goes to AlipayUitl with a fixed third
                        // argument of 1.
                        AlipayUitl.pay(activity,it.orderInfo,1)
                    }
                },Consumer {
                    ToastUtil.showMessage(it.message)

                })
            }else{
                DoctorApiHelper.INSTANCE.payOrderForWX(orderId).subscribe(Consumer { bean ->
                    if(bean!=null){
                        // Each field of the server response is copied into a WeiXinBean, the type
                        // that WeiXinHelp.pay takes.
                        WeiXinHelp.pay(WeiXinBean().apply {
                            this.appid = bean.appid
                            this.noncestr = bean.noncestr
                            this.packageX = bean.packageX
                            this.partnerid = bean.partnerid
                            this.prepayid = bean.prepayid
                            this.sign = bean.sign
                            this.timestamp = bean.timestamp
                        })
                    }
                },Consumer {
                    ToastUtil.showMessage(it.message)
                })
            }
            // The checkbox is read again, so the reported type matches the branch just taken: 1
            // for Alipay, otherwise 2.
            onPayListener.onPay(if (checkAli.isChecked){
                1
            }else{
                2
            })
            dismiss()
        }
        this.tvCancel.setOnClickListener {
            dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pay)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }
}
