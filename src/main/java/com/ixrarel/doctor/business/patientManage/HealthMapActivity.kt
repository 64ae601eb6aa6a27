/*
 * Shows a member's health maps as swipeable pages, one fragment per disease. onCreate reads the
 * member id and name from the intent, binds views, sets the title and listeners, then calls
 * memberDiseaseList. That request's result replaces dataHealth and triggers a second request for
 * the member's portrait image type, and that callback builds the pager. One progress dialog spans
 * both requests: an error in the first request closes it, and either outcome of the second does.
 * Page index and dataHealth index stay aligned, which the about link and the arrow logic rely on.
 */
package com.ixrarel.doctor.business.patientManage

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseActivity
import com.ixrarel.doctor.bean.MemberDiseaseDtosBean
import com.ixrarel.doctor.bean.MemberImgTypeBean
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.utils.StatusBarUtils
import com.txys120.commonlib.net.entity.FRespBaseEntity
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import io.reactivex.observers.DisposableObserver

class HealthMapActivity : BaseActivity() {

    private lateinit var tvTitle: TextView
    private lateinit var tvAbout: TextView
    private lateinit var imgBack: ImageView
    private lateinit var tvTitleRight: TextView
    lateinit var viewPager: ViewPager

    private lateinit var ivRight: ImageView
    private lateinit var ivLeft: ImageView
    var memberId = ""//用户Id
    private var memberName = ""
    /**
     * Its order defines the page order, and it is replaced wholesale when the disease list
     * arrives.
     */
    var dataHealth: ArrayList<MemberDiseaseDtosBean> = ArrayList<MemberDiseaseDtosBean>()

    private fun initData() {

        // The pager is built only after the image type arrives, because every fragment receives
        // that same type value.
        getHealthMapImage(memberId) { type, userName ->
            val dataFragment = ArrayList<Fragment>()
            for (item in dataHealth) {
                dataFragment.add(
                    HealthMapViewFragment.instance(
                        memberId,
                        item.healthMapDiseaseId.toString(), item.healthMapDiseaseName, type
                    )
                )
            }
            viewPager.adapter = HealthPageAdapter(
                supportFragmentManager, dataFragment
            )
            // Setting the limit to the page count keeps every page's fragment alive instead of
            // recreating pages as the user swipes away from them.
            viewPager.offscreenPageLimit = dataFragment.size
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // Updating on every scroll callback makes the arrows follow finger swipes as
                    // well as arrow taps.
                    updateLeftAndRightArrow()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    }


    private fun initView() {
        tvTitle.text = "$memberName".plus("的健康地图")
        imgBack.setOnClickListener { finish() }
        tvTitleRight.setOnClickListener {
        }
    }

    /**
     * The dialog opened here is deliberately left open on success, so the follow-up image-type
     * request in initData can close it when it finishes.
     */
    private fun memberDiseaseList() {
        ProgressDialogUtil.showProgressDialog(activity)
        DoctorApiHelper.INSTANCE.memberDiseaseList(memberId).subscribe(object :
            DisposableObserver<ArrayList<MemberDiseaseDtosBean>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                showToast(e.message)
            }

            // dataHealth must be assigned before initData runs, since the pager is built from this
            // list.
            override fun onNext(t: ArrayList<MemberDiseaseDtosBean>) {
                dataHealth = t
                initData()
            }

        })
    }


    /**
     * On failure the block is never invoked, so no adapter is set and the pager stays empty. On
     * success a null name falls back to "我".
     */
    private fun getHealthMapImage(memberId: String, block: ((type: Int, username: String) -> Unit)) {
        DoctorApiHelper.INSTANCE.memberImgType(memberId).subscribe(object :
            FEntityObserver<FRespBaseEntity<MemberImgTypeBean>>() {
            override fun onFinish() {
            }

            override fun onFailed(e: FApiException?) {
                ToastUtil.showMessage(e?.errorMsg ?: "")
                ProgressDialogUtil.closeProgressDialog()
            }

            override fun onSuccess(entity: FRespBaseEntity<MemberImgTypeBean>?) {
                ProgressDialogUtil.closeProgressDialog()
                entity?.apply {
                    block.invoke(`object`.portraitImgType, `object`.name ?: "我")
                }
            }
        })
    }

    /*
    * 点击监听
    * */
    private fun setListener() {
        //关于健康地图
        tvAbout.paintFlags = Paint.UNDERLINE_TEXT_FLAG //下划线
        tvAbout.setOnClickListener {
            // The guard avoids indexing an empty list. With the pager built, currentItem is also
            // the index of the matching dataHealth entry.
            if (dataHealth.isNotEmpty()) {
                HealthAboutActivity.start(activity, dataHealth[viewPager.currentItem].healthMapDiseaseId.toString())
            }
        }
        // The arrows are hidden at the ends, so a tap normally stays within the page range. The
        // arrow visibility is refreshed right after the jump.
        ivLeft.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            updateLeftAndRightArrow()
        }
        ivRight.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            updateLeftAndRightArrow()
        }
    }

    /**
     * Example with 3 diseases: page 0 shows only the right arrow, page 1 shows both, and page 2
     * shows only the left arrow. With 0 or 1 diseases both arrows are hidden.
     */
    fun updateLeftAndRightArrow() {
        if (dataHealth.isNotEmpty() && dataHealth.size > 1) {
            val currentItem = viewPager.currentItem
            if (currentItem == 0) {
                //第一个只显示右键，
                ivLeft.visibility = View.GONE
                ivRight.visibility = View.VISIBLE
            } else if (currentItem == dataHealth.size - 1) {
                //最后一个只显示左键
                ivLeft.visibility = View.VISIBLE
                ivRight.visibility = View.GONE

            } else {
                //中间显示左右，
                ivLeft.visibility = View.VISIBLE
                ivRight.visibility = View.VISIBLE

            }
        } else {
            //无健康地图疾病或只有一个
            ivLeft.visibility = View.GONE
            ivRight.visibility = View.GONE
        }
    }

    /**
     * Returns the same layout that onCreate also passes to setContentView directly.
     */
    override fun ContentViewId(): Int {
        return R.layout.activity_healthmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_healthmap)
        StatusBarUtils.fullScreen(activity)
        // Missing extras fall back to empty strings, so the title then reads only the suffix.
        memberId = intent.getStringExtra("memberId") ?: ""
        memberName = intent.getStringExtra("memberName") ?: ""
        tvTitle = findViewById(R.id.tvTitle)
        tvAbout = findViewById(R.id.tvAbout)
        imgBack = findViewById(R.id.imgBack)
        tvTitleRight = findViewById(R.id.tvTitleRight)
        viewPager = findViewById(R.id.viewPager)
        ivRight = findViewById(R.id.ivRight)
        ivLeft = findViewById(R.id.ivLeft)
        initView()
        // Listeners are attached before any data exists. The about link is protected by its
        // dataHealth check until the list loads.
        setListener()
        memberDiseaseList()
    }

    /**
     * Serves the prebuilt fragments in list order. getItem returns the stored instance rather than
     * creating a new one.
     */
    inner class HealthPageAdapter(
        fm: FragmentManager, private val dataFragment: ArrayList<Fragment>
    ) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return dataFragment.size
        }

        override fun getItem(position: Int): Fragment {
            return dataFragment[position]
        }
    }


    companion object {
        /**
         * The member id and name are stored under "memberId" and "memberName", the keys onCreate
         * reads back.
         */
        fun start(context: Context, memberId: String, memberName: String) {
            val intent = Intent(context, HealthMapActivity::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("memberName", memberName)
            context.startActivity(intent)
        }
    }
}
