/*
 * Shows one member's health map for one disease. injectFragment reads the arguments written by
 * instance, binds the views, shows the passed disease name as one red label, wires the click
 * handlers and then starts two requests. The statistics reply fills the three status counters and
 * the image view. A non-empty sub-disease reply replaces the single label with one label per
 * sub-disease. memberId and healthMapDiseaseId are set before any request or listener uses them,
 * and each status view opens HealthStatusTableActivity with its state id 1, 2 or 3.
 */
package com.ixrarel.doctor.business.patientManage

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout

import com.hjq.shape.view.ShapeTextView
import com.norravex.base.fragment.BaseFragment
import com.norravex.kits.utils.ScreenUtils
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.entity.FRespBaseEntity
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.HealthMapStatisticBean
import com.ixrarel.doctor.bean.SubDiseaseBean
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.widget.HealthMapStatusView
import com.ixrarel.doctor.widget.HealthyImageView

import java.util.ArrayList

/**
 * 健康图
 */
class HealthMapViewFragment : BaseFragment() {

    /**
     * These are bound in injectFragment; being lateinit, reading any of them before that throws.
     */
    private lateinit var btnLeft: ShapeTextView
    private lateinit var btnRight: ShapeTextView
    private lateinit var healthyView: HealthyImageView
    private lateinit var healthErrorView: HealthMapStatusView
    private lateinit var healthWarningView: HealthMapStatusView
    private lateinit var healthNormalView: HealthMapStatusView
    private lateinit var llDiseaseName: LinearLayout

    /**
     * Filled from arguments in injectFragment, or empty when an argument is missing. They are sent
     * as they are in both requests and passed on to HealthStatusTableActivity.
     */
    private var memberId = ""
    private var healthMapDiseaseId = ""

    /**
     * The default of 1 is also used when the argument is absent; the value is only passed through
     * to HealthyImageView.setViewData.
     */
    private var memberImageType = 1

    companion object {
        /**
         * These keys must match the ones read back in injectFragment. healthMapDiseaseName is not
         * kept in a field and only seeds the first label.
         */
        fun instance(
            memberId: String, healthMapDiseaseId: String, healthMapDiseaseName: String,
            memberImageType: Int
        ): Fragment {
            val bundle = Bundle()
            bundle.putString("memberId", memberId)
            bundle.putString("healthMapDiseaseId", healthMapDiseaseId)
            bundle.putString("healthMapDiseaseName", healthMapDiseaseName)
            bundle.putInt("memberImageType", memberImageType)
            val fragment = HealthMapViewFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getViewLayout(): Int {
        return R.layout.fragment_healthmap_view
    }

    override fun injectFragment(view: View?) {
        memberId = arguments?.getString("memberId") ?: ""
        healthMapDiseaseId = arguments?.getString("healthMapDiseaseId") ?: ""
        // getInt returns the default 1 when the key is missing, and the elvis covers a null
        // arguments bundle.
        memberImageType = arguments?.getInt("memberImageType", 1) ?: 1
        view?.run {
            btnLeft = findViewById(R.id.btnLeft)
            btnRight = findViewById(R.id.btnRight)

            healthyView = findViewById(R.id.healthyView)
            healthErrorView = findViewById(R.id.healthErrorView)
            healthWarningView = findViewById(R.id.healthWarningView)
            healthNormalView = findViewById(R.id.healthNormalView)
            llDiseaseName = findViewById(R.id.llDiseaseName)

            // Shows the passed name at once so the strip is not blank while the sub-disease
            // request is pending; a later non-empty result replaces it.
            val list = ArrayList<SubDiseaseBean>()
            val bean = SubDiseaseBean()
            bean.subDiseaseName = arguments?.getString("healthMapDiseaseName") ?: ""
            list.add(bean)
            addDiseaseName(list)
            setListener()
            // Both requests start here, and their results update separate views, so the order in
            // which they arrive does not matter.
            getStatusNumber()
            getDiseaseSubDiseases(healthMapDiseaseId)
        }
    }

    /**
     * Rebuilds the label strip from list. A null or empty list returns early and keeps the
     * existing labels, so a failed or empty sub-disease reply leaves the initial name showing.
     */
    private fun addDiseaseName(list: ArrayList<SubDiseaseBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        llDiseaseName?.removeAllViews()
        // One label gets 13sp text and two or more get 10sp, so several labels fit in the strip.
        val textSize = if (list.size > 1) 10f else 13f
        // A single LayoutParams is shared by every label, giving each a 2dp bottom margin.
        val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, ScreenUtils.dpToPx(context, 2))
        list?.forEach {
            val shapeTextView = ShapeTextView(context)
            shapeTextView.text = it.subDiseaseName
            shapeTextView.typeface = Typeface.DEFAULT_BOLD
            shapeTextView.setTextColor(ContextCompat.getColor(shapeTextView.context, R.color.color_ffffff))
            shapeTextView.setTextSize(textSize)
            shapeTextView.setPadding(
                ScreenUtils.dpToPx(shapeTextView.context, 5), ScreenUtils.dpToPx(shapeTextView.context, 2),
                ScreenUtils.dpToPx(shapeTextView.context, 5), ScreenUtils.dpToPx(shapeTextView.context, 2)
            )
            shapeTextView.layoutParams = params
            // Each label's background is a red rectangle with 5dp rounded corners, built through
            // the shape library's drawable builder.
            val shapeDrawableBuilder = shapeTextView.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(shapeTextView.context, R.color.color_FF6060))
                .setRadius(ScreenUtils.dpToPx(shapeTextView.context, 5))
                .intoBackground()
            llDiseaseName?.addView(shapeTextView)
        }
    }

    private fun getDiseaseSubDiseases(healthMapDiseaseId: String) {
        DoctorApiHelper.INSTANCE.diseaseSubDiseases(memberId, healthMapDiseaseId).subscribe(object :
            DisposableErrorObserver<ArrayList<SubDiseaseBean>>() {
            override fun onFail(e: Throwable) {

            }

            override fun onSuccess(data: ArrayList<SubDiseaseBean>?) {
                addDiseaseName(data)
            }

        })
    }

    /**
     * The progress dialog is shown and closed only while userVisibleHint is true, so a fragment
     * loaded off screen does not pop a dialog. The failure and success callbacks check the same
     * flag.
     */
    private fun getStatusNumber() {
        if (userVisibleHint)
            ProgressDialogUtil.showProgressDialog(activity)
        DoctorApiHelper.INSTANCE.statistics(memberId, healthMapDiseaseId).subscribe(object :
            FEntityObserver<FRespBaseEntity<HealthMapStatisticBean>>() {
            override fun onFailed(e: FApiException?) {
                if (userVisibleHint)
                    ProgressDialogUtil.closeProgressDialog()
            }

            override fun onFinish() {

            }

            override fun onSuccess(t: FRespBaseEntity<HealthMapStatisticBean>?) {
                if (userVisibleHint)
                    ProgressDialogUtil.closeProgressDialog()
                // Counts are applied only when the response reports success; otherwise the views
                // keep their current numbers.
                if (t?.isSuccess == true) {
                    setHealthViewData(t.`object` as HealthMapStatisticBean)
                }
            }

        })
    }

    /**
     * stateId 1, 2 and 3 supply the abnormal, missing-management and normal counts. Other ids are
     * ignored, a missing state leaves its count at 0, and a repeated id keeps the last num.
     * Example: states (1, 4) and (3, 10) give 4, 0 and 10.
     */
    private fun setHealthViewData(bean: HealthMapStatisticBean) {
        val list = bean.states
        var error = 0 //异常
        var warning = 0 //缺管理
        var normal = 0 //正常
        list?.forEach {
            when (it.stateId) {
                1 -> {
                    error = it.num
                }

                2 -> {
                    warning = it.num
                }

                3 -> {
                    normal = it.num
                }
            }
        }
        healthErrorView?.setNumber(error)
        healthWarningView?.setNumber(warning)
        healthNormalView?.setNumber(normal)
        healthyView?.setViewData(memberImageType, error, warning, normal)

    }

    /**
     * These ids are the same 1, 2 and 3 used to read the counts in setHealthViewData. The table
     * activity uses the id as its type, which chooses its colours, title and request filter.
     */
    private fun setListener() {
        healthErrorView?.setOnClickListener {
            HealthStatusTableActivity.start(requireContext(), 1, memberId, healthMapDiseaseId)
        }

        healthWarningView?.setOnClickListener {
            HealthStatusTableActivity.start(requireContext(), 2, memberId, healthMapDiseaseId)
        }
        healthNormalView?.setOnClickListener {
            HealthStatusTableActivity.start(requireContext(), 3, memberId, healthMapDiseaseId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
