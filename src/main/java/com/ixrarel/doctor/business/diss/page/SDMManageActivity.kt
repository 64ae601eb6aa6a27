/*
 * Shows one member's SDM plans as two pager tabs, each an SDMSpecialOfferFragment, and opens
 * through start with a list of theme ids and a member id. onCreate colours the status and title
 * bars and reads themeIds from the intent. It then calls initView, initData and setListener in
 * that order, since initData needs the views that initView looks up. Two toggle buttons share the
 * isPrivate flag. A switch restyles both buttons and posts two UpdateTypeEvents whose first
 * values, 0 and 1, match the last argument given to each fragment.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.eventbus.EventBusUtils
import com.norravex.net.RetrofitManager
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.event.UpdateTypeEvent
import com.ixrarel.doctor.fui.activity.FWebH5Activity
import com.ixrarel.doctor.utils.spanTop

class SDMManageActivity : BaseTitlebarActivity() {
    companion object {
        /**
         * The extras keys must match the reads in onCreate and initData, and themeIds goes in as
         * an ArrayList<Int> so that getIntegerArrayListExtra can read it back.
         */
        fun start(context: Context, themeIds: ArrayList<Int>, memberId: String) {
            val intent = Intent(context, SDMManageActivity::class.java)
            intent.putExtra("themeIds", themeIds)
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }
    }

    /**
     * Tab labels follow fragment order: index 0 names the page built with type 1, index 1 the page
     * built with type 2.
     */
    private val titles = arrayOf("特价T配", "精品U选")
    private var themeIds = arrayListOf<Int>()

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: SlidingTabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sdm_manage)
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_2CD0AD))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2CD0AD))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        navigationBar.setTitleColor(R.color.color_ffffff)
        // A missing extra gives an empty list instead of null, so both fragments always get a
        // non-null list.
        themeIds = intent.getIntegerArrayListExtra("themeIds") ?: arrayListOf()
        initView()
        initData()
        setListener()
    }

    private fun initData() {
        val fragments = arrayListOf<Fragment>()
        // The first argument (1 or 2) differs per page, the last (0 or 1) is the page index, and
        // an absent memberId is passed as an empty string.
        fragments.add(SDMSpecialOfferFragment.instance(1,themeIds, intent.getStringExtra("memberId") ?: "",0))
        fragments.add(SDMSpecialOfferFragment.instance(2,themeIds, intent.getStringExtra("memberId") ?: "",1))
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
        viewPager.currentItem = 0
    }

    /**
     * Each listener acts only when this flag differs from its own mode, so tapping the already
     * selected button restyles nothing and posts no events; starting true means only tvFamily
     * responds at first.
     */
    private var isPrivate = true

    private fun setListener() {
        // Toggle between family and private mode and notify both tab fragments
        findViewById<ShapeTextView>(R.id.tvFamily).setOnClickListener {
            if (isPrivate) {
                isPrivate = false
                findViewById<ShapeTextView>(R.id.tvFamily).shapeDrawableBuilder.setSolidColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ffffff
                    )
                ).intoBackground()
                findViewById<ShapeTextView>(R.id.tvFamily).setTextColor(
                    ContextCompat.getColor(this, R.color.color_2EC9AB))

                findViewById<ShapeTextView>(R.id.tvPrivate).shapeDrawableBuilder.setSolidColor(
                    Color.parseColor("#28BF9F")
                ).intoBackground()
                findViewById<ShapeTextView>(R.id.tvPrivate).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ffffff
                    )
                )

                // Family mode sends codes 3 and 4 to indices 0 and 1, while private mode below
                // sends 1 and 2.
                EventBusUtils.post(UpdateTypeEvent(0,3))
                EventBusUtils.post(UpdateTypeEvent(1,4))
            }
        }

        // Mirrors the tvFamily handler with the two buttons' colours swapped.
        findViewById<ShapeTextView>(R.id.tvPrivate).setOnClickListener {
            if (!isPrivate) {
                isPrivate = true
                findViewById<ShapeTextView>(R.id.tvPrivate).shapeDrawableBuilder.setSolidColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ffffff
                    )
                ).intoBackground()
                findViewById<ShapeTextView>(R.id.tvPrivate).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_2EC9AB
                    )
                )

                findViewById<ShapeTextView>(R.id.tvFamily).shapeDrawableBuilder.setSolidColor(
                    Color.parseColor("#28BF9F")
                ).intoBackground()
                findViewById<ShapeTextView>(R.id.tvFamily).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ffffff
                    )
                )

                EventBusUtils.post(UpdateTypeEvent(0,1))
                EventBusUtils.post(UpdateTypeEvent(1,2))
            }
        }
    }

    private fun initView() {
        setTitle("SDM管理计划")
        navigationBar.rightText.text =
            "400+病症".spanTop(3, 4)
        navigationBar.setRightTextColor(R.color.color_ffffff)
        navigationBar.setRightButtonOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The URL is the base from RetrofitManager.getNewH5Url() with "#diseaseDetail"
                // appended.
                startActivity(Intent(this@SDMManageActivity, FWebH5Activity::class.java).apply {
                    putExtra("title", "【400+病症概要】")
                    putExtra("url", RetrofitManager.getNewH5Url()+"#diseaseDetail")
                })
            }

        })
        // Both lateinit fields must be set here before initData runs, or reading them throws
        // UninitializedPropertyAccessException.
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
    }
}
