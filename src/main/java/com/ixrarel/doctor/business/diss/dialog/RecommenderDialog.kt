/*
 * Collects a number from the user and saves it as a recommender for recommenderId. initView
 * underlines the red-packet info link, which opens RedPackageTipsDialog, and makes Save call
 * loadData only when the input is not empty. loadData shows a progress dialog and sends the
 * request through DiseaseApiHelper. On success or error it closes the progress dialog and shows a
 * TipDialog, and only confirming the success tip dismisses this dialog.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.ui.dialog.TipDialog

import io.reactivex.observers.DisposableObserver

import kotlinx.android.synthetic.main.dialog_recommender.*

class RecommenderDialog(activity: Activity, private val recommenderId: String) : Dialog(activity) {
    // Kept as a field because the progress dialog, the tips and the child dialog are all given the
    // Activity.
    private val mActivity = activity

    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Assigning the flag replaces any existing paint flags rather than adding to them.
        this.tvRedInfo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        this.tvRedInfo.setOnClickListener {
            RedPackageTipsDialog(mActivity, 1).show()
        }
        this.tvCancel.setOnClickListener {
            dismiss()
        }
        this.tvSave.setOnClickListener {
            // Only an empty field is skipped; any other text, including whitespace, is sent as it
            // is.
            if(this.etNumber.text.isNotEmpty()){
                loadData(this.etNumber.text.toString())
            }
        }
    }

    private fun loadData(number: String){
        ProgressDialogUtil.showProgressDialog(mActivity)
        // The emitted value is ignored, so any onNext counts as success.
        DiseaseApiHelper.INSTANCE.addRecommender(recommenderId,number).subscribe(object : DisposableObserver<Any>(){
            override fun onComplete() {

            }

            override fun onNext(t: Any) {
                ProgressDialogUtil.closeProgressDialog()
                TipDialog.show(mActivity,"保存成功","好的",object : TipDialog.OnConfirmListener{
                    override fun onConfirm() {
                        dismiss()
                    }

                })
            }

            // On error the message is shown and this dialog stays open, so the number can be
            // edited and saved again.
            override fun onError(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                TipDialog.show(mActivity,e.message,"好的",object : TipDialog.OnConfirmListener{
                    override fun onConfirm() {

                    }

                })
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_recommender)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }
}
