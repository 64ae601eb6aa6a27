/*
 * Creates or edits a single template's text and saves it to the server. start packs the content,
 * category flag and id into intent extras. onCreate reads those extras, fills in the editor, and
 * picks the title based on whether the content is empty. Saving sends the id, flag, doctor id and
 * text, and a true result shows a success dialog that closes the activity.
 */
package com.ixrarel.doctor.business.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norravex.base.activity.BaseActivity
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.ui.dialog.TipSuccesDialog
import com.ixrarel.doctor.utils.DisposableErrorObserver
import kotlinx.android.synthetic.main.activity_save_template.*

class SaveTemplateActivity : BaseActivity() {

    companion object {
        /**
         * An empty contextValue with id 0 opens add mode; existing content with its id opens edit
         * mode.
         */
        fun start(context: Context, contextValue: String, txtFlag: Int, id: Int) {
            var intent = Intent(context, SaveTemplateActivity::class.java)
            intent.putExtra("contextValue", contextValue)
            intent.putExtra("txtFlag", txtFlag)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private var txtFlag: Int = 0
    private var mId: Int = 0
    // The initial text from the caller. An empty value selects the add title.
    private var mContextValue: String = ""

    // Saves the current editor text for mId, whose default 0 comes from the extras.
    @SuppressLint("CheckResult")
    fun getReportDetail() {
        val doctorId = DoctorInfoConfig.instance().userInfo.id
        val tmplContent = et_content.text.toString()
        // Only an exactly empty field is rejected; text made only of whitespace is still sent.
        if (tmplContent != "") {
            ProgressDialogUtil.showProgressDialog(this@SaveTemplateActivity)
            DiseaseApiHelper.INSTANCE.getTemplateSave(
                mId,
                txtFlag,
                doctorId,
                tmplContent
            )
                .subscribe(object : DisposableErrorObserver<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        ProgressDialogUtil.closeProgressDialog()
                        // A null or false result only closes the progress dialog and leaves the
                        // screen open.
                        if (t == true) {
                            TipSuccesDialog(this@SaveTemplateActivity, object : TipSuccesDialog.OnItemClickListener{
                                override fun onStartClose() {
                                    finish()
                                }

                            }).show()
                        }

                    }

                    // Closes the progress dialog without a message; the text stays in the editor
                    // so the user can retry.
                    override fun onFail(e: Throwable) {
                        ProgressDialogUtil.closeProgressDialog()
                    }

                })
        }else{
            ToastUtil.showMessage("请填写内容后保存模板")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_template)
        txtFlag = intent.getIntExtra("txtFlag", 0)
        mId = intent.getIntExtra("id", 0)
        mContextValue = intent.getStringExtra("contextValue") ?: ""
        iv_save.setOnClickListener {
            getReportDetail()
        }
        iv_back.setOnClickListener {
            finish()
        }
        et_content.setText(mContextValue)
        if (mContextValue == "") {
            tvTemTitle.text = "添加模板"
        } else {
            tvTemTitle.text = "编辑模板"
        }
    }
}
