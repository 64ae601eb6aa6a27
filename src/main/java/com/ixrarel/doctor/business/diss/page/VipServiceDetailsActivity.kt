/*
 * A screen that loads one VIP health-check item by the id and month in its intent, showing a
 * progress dialog while the request runs. When the item arrives, it builds two VipServiceFragment
 * tabs (types 1 and 2) and fills the header views: image, price, struck-through old price, name
 * and per-month prices. Pressing submit returns the item's id as RESULT_OK and closes the screen,
 * which lets VipServiceActivity pick the matching item.
 */
package com.ixrarel.doctor.business.diss.page

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.glide.GlideApp
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanCenterImage

import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.activity_vip_service_details.*

class VipServiceDetailsActivity : BaseTitlebarActivity() {


    // The titles follow the order in which onNext adds the fragments: type 1, then type 2.
    private val titles = arrayOf("服务医院/团队","主动健康价值")

    companion object {
        // Takes an Activity because startActivityForResult needs one; the caller checks for code
        // 1002.
        fun start(context: Activity, id: String,month:Int) {
            val intent = Intent(context, VipServiceDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("month",month)
            context.startActivityForResult(intent,1002)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_service_details)

        initView()
    }

    private fun initView() {
        setTitle("详情")
        loadData()
    }

    private fun loadData() {
        ProgressDialogUtil.showProgressDialog(this)
        // A missing id is sent as an empty string, and a missing month is sent as 0.
        DiseaseApiHelper.INSTANCE.getHealthCheckDetail(intent.getStringExtra("id") ?: "",intent.getIntExtra("month",0))
            .subscribe(object : DisposableObserver<VipHealthCheckDtoDTO>() {
                // Left empty because onNext and onError already close the dialog.
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    // After an error the tabs and header views are left unfilled.
                    showToast(e.message)
                }

                override fun onNext(t: VipHealthCheckDtoDTO) {
                    ProgressDialogUtil.closeProgressDialog()
                    // The tabs and fragments are built each time onNext delivers an item.
                    val mFragments = arrayListOf<Fragment>()
                    mFragments.add(VipServiceFragment.instance(t,1))
                    mFragments.add(VipServiceFragment.instance(t,2))
                    tabLayout.setViewPager(viewPager, titles, activity, mFragments)
                    viewPager.setCurrentItem(0)
                    setViewData(t)
                }
            })

    }

    private fun setViewData(t: VipHealthCheckDtoDTO) {
        GlideApp.with(mContext).load(t.healthCheckPackage?.imageUrl ?: "").into(ivImage)
        tvPrice.text = t.vipPrice.priceShow()
        // The old price is the first priceDtos entry's price, or empty text when the list is null
        // or empty.
        tvOldPrice.text = if (t.priceDtos != null && t.priceDtos.isNotEmpty())  t.priceDtos.get(0).price.priceShow()
        else ""
        tvOldPrice.paintFlags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        tvName.text = "  ${t.healthCheckPackage?.name ?: ""}".spanCenterImage(0,ContextCompat.getDrawable(this,R.mipmap.ic_vip_service_tag)!!)
        var month =""
        t.priceDtos?.forEachIndexed { index, priceDtoBean ->
            month += "${if (index!=0) "," else ""}第${priceDtoBean.month}个月${priceDtoBean.vipPrice.priceShow()}"
        }
        tvMonth.text  = "($month)"
        tvSubmit.setOnClickListener {
            // The id goes back under "data", and VipServiceActivity reads it with getIntExtra to
            // find the matching item.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("data",t.id)
            })
            finish()
        }

    }
}
