/*
 * Lists the target states for one member and disease, filtered by a status type. start packs type,
 * memberId and diseaseId into the Intent. onCreate reads them, colours the status bar, navigation
 * bar and header layouts by type, then builds the list, attaches the item click handler and
 * requests data. initView runs before setListener and getData because both reach the adapter it
 * creates. Tapping an item's history view opens DataReviewDetailsActivity for that item.
 */
package com.ixrarel.doctor.business.patientManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.hjq.shape.layout.ShapeLinearLayout
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.TargetStatesBean
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.patientManage.adapter.HealthStatusTableAdapter
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.widget.EmptyData

import java.util.ArrayList

/**
 * 表格
 */
class HealthStatusTableActivity : BaseTitlebarActivity() {
    /**
     * Status type from the Intent, with a default of 1. It selects the title and colours and is
     * sent to targetStates.
     */
    private var type = 1
    private var memberId = ""
    private var diseaseId = ""

    private lateinit var recycler: RecyclerView
    private lateinit var llGroupHealth: ShapeLinearLayout
    private lateinit var llGroupHealthBack: ShapeLinearLayout

    /**
     * Created in initView and null until then, so any call through it made earlier does nothing.
     */
    private var mAdapter: HealthStatusTableAdapter? = null

    companion object {
        fun start(context: Context, type: Int, memberId: String, diseaseId: String) {
            val intent = Intent(context, HealthStatusTableActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("memberId", memberId)
            intent.putExtra("diseaseId", diseaseId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_status_table)
        recycler = findViewById(R.id.recycler)
        llGroupHealth = findViewById(R.id.llGroupHealth)
        llGroupHealthBack = findViewById(R.id.llGroupHealthBack)
        // The extras are read after the views are bound but before the type switch, which needs
        // type.
        type = intent.getIntExtra("type", 1)
        memberId = intent.getStringExtra("memberId") ?: ""
        diseaseId = intent.getStringExtra("diseaseId") ?: ""
        StatusBarUtils.setStatusIconColor(window, false)
        navigationBar.setTitleColor(R.color.color_ffffff)
        navigationBar.setLeftIcon(R.mipmap.icon_back_white)

        // Each branch sets a title and the same accent colour on the status bar and navigation
        // bar. It gives llGroupHealth a light solid fill and llGroupHealthBack a gradient from the
        // accent colour to a neutral one. Any other type keeps the default colours.
        when (type) {
            1 -> {
                title = "异常的"
                StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_FF7777))
                navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF7777))
                llGroupHealth.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(this, R.color.color_FFF1F0)).intoBackground()
                llGroupHealthBack.shapeDrawableBuilder.setGradientColors(
                    ContextCompat.getColor(this, R.color.color_FF7777),
                    ContextCompat.getColor(this, R.color.color_F3F6F5)
                ).intoBackground()
            }
            2 -> {
                title = "缺管理的"
                StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_FBBE2D))
                navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FBBE2D))
                llGroupHealth.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(this, R.color.color_FFF9EA)).intoBackground()
                llGroupHealthBack.shapeDrawableBuilder.setGradientColors(
                    ContextCompat.getColor(this, R.color.color_FBBE2D),
                    ContextCompat.getColor(this, R.color.color_F3F6F5)
                ).intoBackground()
            }
            3 -> {
                title = "正常的"
                StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_2AB27E))
                navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2AB27E))
                llGroupHealth.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(this, R.color.color_EDFFF3)).intoBackground()
                llGroupHealthBack.shapeDrawableBuilder.setGradientColors(
                    ContextCompat.getColor(this, R.color.color_2AB27E),
                    ContextCompat.getColor(this, R.color.color_F3F6F5)
                ).intoBackground()
            }
        }
        // Only a type that matched no branch gets this generic title.
        if (type !in 1..3) title = "管理的"
        // initView creates mAdapter, which setListener and getData reach through safe calls.
        // Calling those two first would register no listener and drop the result.
        initView()
        initData()
        setListener()
        getData()
    }

    /**
     * Shows a progress dialog and closes it on either outcome. A failure also shows the error
     * message as a toast and leaves the list unchanged.
     */
    private fun getData() {
        ProgressDialogUtil.showProgressDialog(activity)
        DoctorApiHelper.INSTANCE.targetStates(memberId, diseaseId, type).subscribe(object :
            DisposableErrorObserver<ArrayList<TargetStatesBean>>() {
            override fun onFail(e: Throwable) {
                showToast(e.message)
                ProgressDialogUtil.closeProgressDialog()
            }

            override fun onSuccess(data: ArrayList<TargetStatesBean>?) {
                ProgressDialogUtil.closeProgressDialog()
                // setNewData replaces the whole list, and a null result is passed straight to the
                // adapter.
                mAdapter?.setNewData(data)
            }

        })
    }

    private fun initData() {

    }

    private fun setListener() {
        // Only child clicks on tvHistory are handled. Each value is read from the adapter's
        // current data at the clicked position and turned into text by a string template, so a
        // missing value becomes the text null.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvHistory -> {
                    DataReviewDetailsActivity.start(
                        activity, "${mAdapter?.data?.get(position)?.memberDiseaseId}",
                        "${mAdapter?.data?.get(position)?.targetName}",
                        "${mAdapter?.data?.get(position)?.targetId}", 2
                    )
                }
            }
        }
    }

    /**
     * The list starts with an empty ArrayList and the empty-state view, which stay in place until
     * getData delivers data.
     */
    private fun initView() {
        recycler.layoutManager = LinearLayoutManager(this)
        mAdapter = HealthStatusTableAdapter(ArrayList())
        mAdapter?.emptyView = EmptyData(activity, R.layout.empty_view_4)
        recycler.adapter = mAdapter
    }


}
