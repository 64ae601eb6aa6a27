/*
 * Shows the outcome of a payment passed in by intent extras: a success or failure message and
 * icon, the price on success, and buttons that open the order list or the order's details and
 * close this screen. After a success the user can type a recommender's phone number. Each edit
 * that leaves exactly 11 characters sends it with the order id to DiseaseApiHelper.addRecommender.
 * Sending stops once one save succeeds.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.dialog.RedPackageTipsDialog
import com.ixrarel.doctor.ui.dialog.TipDialog

import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.activity_pay_result.*

class PayResultActivity : BaseTitlebarActivity() {

    // Read from the "orderId" extra, 0 if absent; used for the details button and sent as a string
    // with the recommender phone.
    private var orderId = 0
    // Set only by a successful save and never cleared, so later edits to the phone field send
    // nothing more.
    private var recommenderSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        initView()
        initData()
        setListener()
    }

    private fun initView() {
        navigationBar.title.text = ""
        // A missing "result" extra counts as a failed payment, and a missing price shows as empty
        // text.
        val result = intent.getBooleanExtra("result", false)
        val price = intent.getStringExtra("price") ?: ""
        orderId = intent.getIntExtra("orderId", 0)
        if (result) {
            tvResult.text = "支付成功"
            tvResult.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.ic_pay_success, 0, 0
            )
            tvPrice.text = price
            tvTips.visibility = View.VISIBLE
            etPhoneNumber.visibility = View.VISIBLE
            llHB.visibility = View.VISIBLE
        } else {
            tvResult.text = "支付失败"
            tvResult.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.ic_pay_error, 0, 0
            )
            llPrice.visibility = View.GONE
            tvTips.visibility = View.GONE
            viewLine.visibility = View.GONE
            llHB.visibility = View.GONE
        }
        // Both buttons finish this screen after starting the next one; the left one opens the list
        // for category 0.
        tvBtnLeft.setOnClickListener {
            OrderListActivity.start(this, type = 0)
            finish()
        }
        tvBtnRight.setOnClickListener {
            OrderDetailsActivity.start(this, orderId)
            finish()
        }
    }

    private fun setListener() {
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a change that leaves a full 11-digit number submits, and only until a save
                // succeeds. The value sent is that current text.
                if (etPhoneNumber.text.length == 11 && !recommenderSuccess) {
                    addRecommenderUser(etPhoneNumber.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        tvLookDetails.setOnClickListener {
            RedPackageTipsDialog(mContext, 1).show()
        }
    }

    private fun initData() {

    }

    companion object {
        /**
         * price defaults to empty and is only displayed when result is true.
         */
        fun start(context: Context, result: Boolean, orderId: Int, price: String = "") {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra("result", result)
            intent.putExtra("price", price)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    // Shows a progress dialog and posts the phone for this order; onNext and onError both close
    // the dialog and show the outcome in a TipDialog.
    private fun addRecommenderUser(phone: String) {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.addRecommender(orderId.toString(), phone)
            .subscribe(object : DisposableObserver<Any>() {
                override fun onComplete() {

                }

                override fun onNext(data: Any) {
                    // Set before the dialog is shown, so the flag is already true if a text change
                    // fires while the dialog is open.
                    recommenderSuccess = true
                    ProgressDialogUtil.closeProgressDialog()
                    TipDialog.show(
                        this@PayResultActivity,
                        "保存成功",
                        "好的",
                        object : TipDialog.OnConfirmListener {
                            override fun onConfirm() {

                            }
                        })
                }

                // The flag stays false, so the next edit that leaves 11 characters sends the
                // number again.
                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    TipDialog.show(
                        this@PayResultActivity,
                        e?.message,
                        "好的",
                        object : TipDialog.OnConfirmListener {
                            override fun onConfirm() {

                            }
                        })
                }
            })
    }
}
