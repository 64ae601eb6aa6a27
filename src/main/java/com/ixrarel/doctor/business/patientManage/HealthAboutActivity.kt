/*
 * Shows the text description of one disease, which it fetches from the server using the disease id
 * passed in the launching intent. onCreate inflates the layout and binds tvContent before it
 * starts the request, because the success callback writes into that view. A progress dialog covers
 * the request and is closed on both success and failure. When the returned content is null or
 * empty, a placeholder text is shown instead.
 */
package com.ixrarel.doctor.business.patientManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hjq.shape.view.ShapeTextView
import com.norravex.R
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.entity.FRespBaseEntity
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.bean.HealthAboutBean
import com.ixrarel.doctor.business.api.DoctorApiHelper

class HealthAboutActivity : BaseTitlebarActivity() {

    private lateinit var tvContent: ShapeTextView

    private fun initData() {
        getNetData()
    }

    private fun initView() {
        title = "关于健康地图"
        tvContent = findViewById(R.id.tvContent)
    }

    private fun getNetData() {
        ProgressDialogUtil.showProgressDialog(activity)
        DoctorApiHelper.INSTANCE.aboutContent(intent.getStringExtra("diseaseId") ?: "")
            .subscribe(object :
                FEntityObserver<FRespBaseEntity<HealthAboutBean>>() {
                override fun onFailed(e: FApiException?) {
                    showToast(e?.errorMsg)
                    ProgressDialogUtil.closeProgressDialog()
                }

                override fun onFinish() {
                }

                // The dialog is closed before the null check. A null entity therefore still
                // dismisses it, but tvContent keeps whatever text it had.
                override fun onSuccess(entity: FRespBaseEntity<HealthAboutBean>?) {
                    ProgressDialogUtil.closeProgressDialog()
                    entity?.apply {
                        tvContent.text =
                            if (`object`.aboutContent.isNullOrEmpty()) "暂无数据" else `object`.aboutContent
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ixrarel.doctor.R.layout.activity_health_about)
        initView()
        initData()
    }

    companion object {
        /**
         * The id is stored under "diseaseId", the same key getNetData reads back.
         */
        fun start(context: Context, diseaseId: String) {
            val intent = Intent(context, HealthAboutActivity::class.java)
            intent.putExtra("diseaseId", diseaseId)
            context.startActivity(intent)
        }
    }
}
