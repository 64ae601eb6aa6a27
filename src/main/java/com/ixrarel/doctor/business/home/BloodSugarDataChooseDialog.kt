/*
 * Shows a centred dialog that lists a member's pre-diabetes questions with yes/no choices and
 * submits the answered ones. initView attaches BloodSugarDataChooseAdapter over the bean's
 * question list. The adapter writes each choice back into the question objects, so the confirm
 * handler reads the answers straight from mAdapter.data. updateData sends those questions with the
 * bean's detectValMap through DoctorApiHelper.preDiabetes. It then either closes the dialog or
 * first shows the server's text in a TipDialog.
 */
package com.ixrarel.doctor.business.home

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.baseui.dialog.FBaseDialog
import com.txys120.commonlib.net.entity.FRespBaseEntity
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.save.PreDiabetesBean
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.home.adapter.BloodSugarDataChooseAdapter
import com.ixrarel.doctor.ui.dialog.TipDialog

class BloodSugarDataChooseDialog(private val mContext: Activity, private val memberId:String, private val mPreDiabetesBean: PreDiabetesBean?) :
    FBaseDialog(mContext) {
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null when the bean is null or has no questions; confirming then collects nothing and
     * only shows the prompt toast.
     */
    private var mAdapter:BloodSugarDataChooseAdapter? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null
    override fun onViewClick(view: View) {}
    override fun initData() {
        tvSure?.setOnClickListener {
            // only questions that have been answered are submitted
            val array = ArrayList<PreDiabetesBean.QuestionsDTO>()
            mAdapter?.data?.forEach {
                // The adapter only ever sets 1 or 0, so any negative value counts as unanswered.
                // For example, answers [1, -1, 0] submit two questions.
                if (it.answer >= 0){
                    array.add(it)
                }
            }
            if (array.isNotEmpty()) {
                // detectValMap is forwarded as it is and may be null when the bean is null.
                updateData(array,mPreDiabetesBean?.detectValMap)
            }else{
                ToastUtil.showMessage("请选择答案")
            }
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    private fun updateData(list: MutableList<PreDiabetesBean.QuestionsDTO>, map: HashMap<String,String>?) {
        // The progress dialog is closed in both onSuccess and onFailed, so it is never left over a
        // finished request.
        ProgressDialogUtil.showProgressDialog(mContext)
        DoctorApiHelper.INSTANCE.preDiabetes(memberId,list,map).subscribe(object :FEntityObserver<FRespBaseEntity<String>>(){
            override fun onSuccess(entity: FRespBaseEntity<String>?) {
                ProgressDialogUtil.closeProgressDialog()
                val obj = entity?.`object`
                // A null or empty object means the server has nothing to report, and the dialog
                // closes at once. Otherwise the dialog closes only after the user confirms the
                // TipDialog.
                if (obj.isNullOrEmpty()){
                    dismiss()
                }else{
                    TipDialog.show(mContext, entity?.`object`?:"", "好的", object : TipDialog.OnConfirmListener {
                        override fun onConfirm() {
                            dismiss()
                        }
                    })
                }
            }

            override fun onFinish() {
            }

            // On failure the dialog stays open with the current choices kept, so the user can
            // confirm again. A null errorMsg produces an empty toast.
            override fun onFailed(e: FApiException?) {
                ToastUtil.showMessage(e?.errorMsg ?: "")
                ProgressDialogUtil.closeProgressDialog()
            }

        })
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_blood_sugar_data_choose
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        tvSure = findViewById(R.id.tvSure)
        tvCancel = findViewById(R.id.tvCancel)
        mPreDiabetesBean?.let { normalBean->
            if (normalBean.questions.isNotEmpty()){
                recyclerView?.layoutManager = LinearLayoutManager(mContext)
                mAdapter = BloodSugarDataChooseAdapter(normalBean.questions)
                recyclerView?.adapter = mAdapter
            }
        }
    }

    override fun initWindow() {
        windowDeploy(0f, 0.5f, Gravity.CENTER)
    }

}
