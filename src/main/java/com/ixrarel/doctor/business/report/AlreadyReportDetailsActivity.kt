/*
 * Shows one report: the patient header comes from the intent extras written by start, and the body
 * is loaded by report id through DiseaseApiHelper. On success, each indication type becomes a tab
 * backed by a ReportDetailsFragment in a ViewPager, while the interpretation texts and risk counts
 * fill fixed views. The title list and the fragment list are filled in the same order and are read
 * by position in the pager and tab listeners. initView has to run after setContentView because it
 * uses the synthetic view references.
 */
package com.ixrarel.doctor.business.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.adapter.InstiAdapter
import com.ixrarel.doctor.base.BaseFragment
import com.ixrarel.doctor.base.activity.Navigate
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment
import com.ixrarel.doctor.business.report.adapter.PagerAdapter
import com.ixrarel.doctor.business.report.bean.IndicationType
import com.ixrarel.doctor.business.report.bean.ReportDetailsData
import com.ixrarel.doctor.business.report.fragment.ReportDetailsFragment
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.StatusBarUtils

import kotlinx.android.synthetic.main.activity_already_report_details.*

import me.yokeyword.fragmentation.SupportActivity

class AlreadyReportDetailsActivity : SupportActivity() {
    private var mSex = 0
    private var mAge = 0
    private var memberName: String = ""
    private var mHeadImageUrl: String = ""
    private var memberId: String = ""
    private val baseFragments = ArrayList<BaseFragment>() //存放所有的fragment
    private var mTitles = ArrayList<String>() //存放所有的名字
    private var mInstiadapter: InstiAdapter? = null
    /**
     * Report id read from the "id" extra and passed to the detail request.
     */
    private var mId = 0

    companion object {
        /**
         * The extra keys written here must match the keys read in initView, or the screen falls
         * back to the defaults there.
         */
        fun start(
            context: Context,
            id: Int,
            sex: Int,
            age: Int,
            memberName: String,
            headImageUrl: String,
            memberId: String
        ) {
            val starter = Intent(context, AlreadyReportDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("sex", sex)
                putExtra("age", age)
                putExtra("memberName", memberName)
                putExtra("headImageUrl", headImageUrl)
                putExtra("memberId", memberId)
            }
            context.startActivity(starter)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_already_report_details)

        initView()
    }

    fun initView() {
        // A missing int extra becomes 0 and a missing string becomes "", so a launch that bypasses
        // start requests report 0 and shows a blank name.
        mId = this.intent.getIntExtra("id", 0)
        mSex = this.intent.getIntExtra("sex", 0)
        mAge = this.intent.getIntExtra("age", 0)
        memberName = this.intent.getStringExtra("memberName") ?: ""
        mHeadImageUrl = this.intent.getStringExtra("headImageUrl") ?: ""
        memberId = this.intent.getStringExtra("memberId") ?: ""
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_15D2AB))
        iv_back.setOnClickListener {
            finish()
        }
        GlideUtils.displayImage(this, mHeadImageUrl, imgRpInfoHead)
        tvRpInfoName.text = memberName
        // Sex 0 selects the female label and any other value the male label, and the age follows
        // after spaces; for example, sex 0 and age 45 give "女   45".
        if (mSex == 0) {
            tvRpInfoSex.text = "女   " + mAge
        } else {
            tvRpInfoSex.text = "男   " + mAge
        }
        getReportDetail()

        tvAlreadyCheckDetails.setOnClickListener {
            Navigate.push(this, PatientInfoFragment::class.java, memberId, null, false)
        }
    }

    fun getReportDetail() {
        // The dialog is closed in both onSuccess and onFail, so neither outcome leaves it on
        // screen.
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getReportDetail(mId)
            .subscribe(object : DisposableErrorObserver<ReportDetailsData>() {
                override fun onSuccess(response: ReportDetailsData?) {
                    ProgressDialogUtil.closeProgressDialog()
                    response!!
                    // A null or empty indication list hides the whole tab section, and no tabs or
                    // fragments are created.
                    if (response.indicationTypeList != null && !response.indicationTypeList.isNullOrEmpty()) {
                        llAlreadyReportDetails.visibility = View.VISIBLE
                        response.indicationTypeList?.let { initTabLayout(it) }
                    } else {
                        llAlreadyReportDetails.visibility = View.GONE
                    }

                    // When interpretResult is null, each text is set to null and the TextView is
                    // cleared.
                    tv_spirit_desc_value.text = response.interpretResult?.content1
                    tv_weight_desc_value.text = response.interpretResult?.content2
                    tv_nutrition_desc_value.text = response.interpretResult?.content3
                    tv_smoke_desc_value.text = response.interpretResult?.content4
                    tv_suggest_desc_value.text = response.interpretResult?.content5
                    tv_opinion_desc_value.text = response.interpretResult?.content6

                    // The three risk counts are shown as plain numbers.
                    tvRiskBigHigh.text = response.veryHigh.toString()
                    tvRiskHigh.text = response.high.toString()
                    tvRiskInThe.text = response.mediumHigh.toString()

                }

                override fun onFail(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    ToastUtil.showMessage(e.toString())
                }
            })
    }

    /**
     * Titles and fragments are appended in step, so index i in mTitles and in baseFragments
     * describes the same indication type.
     */
    private fun initTabLayout(list: List<IndicationType>) {
        list.forEach {
            mTitles.add(it.typeName) //添加上名字
            baseFragments.add(
                ReportDetailsFragment.newInstance(
                    "",
                    it.typeId,
                    it.indicationDataList
                )
            )
        }

        // The listener is registered before the adapter is set, so it also sees the programmatic
        // page changes at the end of this method.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Sets the pager height to the measured height of the selected page's fragment view, so
            // the pager fits that page. Any failure, such as a missing child or a parent that is
            // not a LinearLayout, is swallowed and leaves the height unchanged.
            override fun onPageSelected(position: Int) {
                try {
                    mViewPager.currentItem = position
                    // If the fragment has not created its view yet, the handler returns and the
                    // pager keeps its current height.
                    val childAt = baseFragments[position].view ?: return
                    val measuredHeight = childAt.measuredHeight
                    val params = mViewPager.layoutParams as LinearLayout.LayoutParams
                    params.height = measuredHeight
                    mViewPager.layoutParams = params
                } catch (e: java.lang.Exception) {

                }
            }

        })

        // The adapter receives the same two lists, so page i shows fragment i under title i.
        mViewPager.adapter = PagerAdapter(
            mTitles,
            baseFragments,
            supportFragmentManager
        )//给ViewPager设置适配器
        // The adapter is set first, so the tab layout builds one tab per page and getTabAt(i) can
        // be found for each title below.
        mTabLayout.setupWithViewPager(mViewPager) //将TabLayout和ViewPager关联起来。

        val size = mTitles.size
        for (i in 0 until size) {
            // Each tab gets the custom indication view, and its title is copied from mTitles at
            // the same index.
            mTabLayout.getTabAt(i)?.setCustomView(R.layout.tab_view_custom_report_indication)
            val customView: View? = mTabLayout.getTabAt(i)?.customView
            val tvTitle: TextView? = customView?.findViewById(R.id.tv_tab_title)
            tvTitle?.text = mTitles[i]
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // An unselected tab gets blue text on the unselected background, and a selected tab
            // gets white text on the highlighted background.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                try {
                    val customView: View? = tab.customView
                    val tvTitle: TextView? = customView?.findViewById(R.id.tv_tab_title)
                    tvTitle?.setTextColor(resources.getColor(R.color.blue12)) //设置字体颜色
                    tvTitle?.setBackgroundResource(R.drawable.bg_shape_rp_unselect)
                } catch (e: java.lang.Exception) {

                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    val customView: View? = tab.customView
                    val tvTitle: TextView? = customView?.findViewById(R.id.tv_tab_title)
                    tvTitle?.setTextColor(resources.getColor(R.color.white)) //设置字体颜色
                    tvTitle?.setBackgroundResource(R.drawable.bg_shape_rp_jiedu) //设置字体背景
                } catch (e: java.lang.Exception) {

                }
            }

        })

        // Moving to page 1 and back to 0 makes the page and tab listeners run for page 0, which
        // styles the first tab as selected and sizes the pager to its page. With only one page,
        // index 1 is clamped to 0 and no page change is reported.
        mViewPager.currentItem = 1
        mViewPager.currentItem = 0
    }
}
