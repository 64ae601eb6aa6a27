/*
 * Shows a patient's report details and collects six written recommendations before submitting
 * them. On creation it reads the patient extras put by start, fills the header, wires the buttons
 * and loads report data, whose indication types become tabbed pages in a height-adjusting pager.
 * Each recommendation's edit icon opens a template screen with the section number as request code,
 * and the returned text lands in the matching field. Submitting first checks that all six fields
 * are non-empty, then posts them tagged 1–6 with the report id and, after a confirmation dialog,
 * posts a refresh event and closes.
 */
package com.ixrarel.doctor.business.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.norravex.base.eventbus.EventBusUtils
import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseFragment
import com.ixrarel.doctor.base.activity.Navigate
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment
import com.ixrarel.doctor.business.report.adapter.PagerAdapter
import com.ixrarel.doctor.business.report.bean.ContentData
import com.ixrarel.doctor.business.report.bean.IndicationType
import com.ixrarel.doctor.business.report.bean.ReportDetailsData
import com.ixrarel.doctor.business.report.fragment.ReportDetailsFragment
import com.ixrarel.doctor.ui.dialog.TipYunDialog
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.StatusBarUtils
import com.ixrarel.doctor.widget.MyViewPager

import kotlinx.android.synthetic.main.activity_hos_report_details.*

import me.yokeyword.fragmentation.SupportActivity

class ReportDetailsActivity : SupportActivity() {
    /**
     * Pages built from the loaded indication types, index-aligned with mTitles; initTabLayout
     * appends to both in step.
     */
    private val baseFragments = arrayListOf<BaseFragment>()
    private var mTitles = arrayListOf<String>()
    /**
     * Report id from the launch intent (0 when absent); it is the key for both the detail request
     * and the submission.
     */
    private var mId = 0
    /**
     * 0 selects the first gender label in initView; any other value selects the second.
     */
    private var mSex = 0
    private var mAge = 0
    private var memberName = ""
    private var mHeadImageUrl = ""
    /**
     * Passed on to PatientInfoFragment when the details link is tapped.
     */
    private var memberId = ""


    //必填项
    private fun couldPost(): Boolean {
        // Fields are checked in a fixed order and only the first empty one is reported by toast.
        // The test is for an exactly empty string, so whitespace-only text passes.
        if ((findViewById<View>(R.id.edit_spirit_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请填写精神心理建议！")
            return false
        } else if ((findViewById<View>(R.id.edit_weight_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请填写体重管理建议！")
            return false
        } else if ((findViewById<View>(R.id.edit_nutrition_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请填写营养与运动建议！")
            return false
        } else if ((findViewById<View>(R.id.edit_smoke_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请输戒烟戒酒限盐码建议！")
            return false
        } else if ((findViewById<View>(R.id.edit_suggest_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请输入套餐建议！")
            return false
        } else if ((findViewById<View>(R.id.edit_opinion_desc_value) as EditText).text.toString() == "") {
            ToastUtil.showMessage("请填写数字健康报告综合建议！")
            return false
        }
        return true
    }

    /**
     * Appends one title and one ReportDetailsFragment per indication type, so titles and pages
     * share indexes. Each fragment gets an empty first argument, the type id and that type's
     * indication list.
     */
    private fun initTabLayout(mDataList: (List<IndicationType>)) {
        for (indicationType: IndicationType in mDataList) {
            mTitles.add(indicationType.typeName)
            val reportDetailFragment: ReportDetailsFragment = ReportDetailsFragment.newInstance(
                "",
                indicationType.typeId,
                indicationType.indicationDataList
            )
            baseFragments.add(reportDetailFragment)
        }

        with(mViewPager) {
            // The adapter receives the same list objects, so it sees the pages built above.
            adapter = PagerAdapter(mTitles, baseFragments, supportFragmentManager)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    (mViewPager as ViewPager).currentItem = position
                    // fit the pager's height to the selected page
                    val child = baseFragments[position].view ?: return
                    // The page's measured height, which becomes the pager's fixed height through
                    // its layout params. Before the view has been measured this is 0. The cast
                    // below requires the pager's layout params to be LinearLayout params.
                    val width = child.measuredHeight
                    val layoutParams = mViewPager.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = width
                    mViewPager.layoutParams = layoutParams

                }
            })

        }
        // Must run before the loop below: setupWithViewPager creates one tab per adapter page, and
        // getTabAt then reads those tabs.
        mTabLayout.setupWithViewPager(mViewPager)
        val size = mTitles.size
        for (i in 0 until size) {
            // Each tab gets the custom layout and shows its title there; getTabAt returns null for
            // an index past the last tab, hence the safe calls.
            mTabLayout.getTabAt(i)?.setCustomView(R.layout.tab_view_custom_report_indication)
            val tvTabTitle: TextView? =
                mTabLayout.getTabAt(i)?.customView?.findViewById(R.id.tv_tab_title)
            tvTabTitle?.text = mTitles[i]
        }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Restores the unselected look: blue12 text on the unselected background.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val tv = view?.findViewById<TextView>(R.id.tv_tab_title)
                tv?.setTextColor(resources.getColor(R.color.blue12))
                tv?.setBackgroundResource(R.drawable.bg_shape_rp_unselect)
            }

            // Marks the chosen tab with white text on the highlighted background.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                val tv = view?.findViewById<TextView>(R.id.tv_tab_title)
                tv?.setTextColor(resources.getColor(R.color.white))
                tv?.setBackgroundResource(R.drawable.bg_shape_rp_jiedu)


            }
        })
        // switch pages once so the first page's height gets applied
        mViewPager.currentItem = 1
        mViewPager.currentItem = 0
    }


    private fun toEditPage(index: Int, title: String) {

        // index serves both as the txtFlag extra and as the request code, so onActivityResult can
        // route the returned text to the section, 1 to 6, that asked for it.
        val intent = Intent(this, ReportTemplateActivity::class.java)
        intent.putExtra("txtFlag", index)
        intent.putExtra("titleValue", title)
        startActivityForResult(intent, index)
    }

    /**
     * 提交报告
     */
    fun getInReport() {
        // The progress dialog stays up until one of the two callbacks closes it.
        ProgressDialogUtil.showProgressDialog(this)
        val content = arrayListOf<ContentData>()
        // contentType values 1–6 follow the same section numbering as toEditPage and
        // onActivityResult, and the items are added to the list in that order.
        var data1 = ContentData()
        data1.content = edit_spirit_desc_value.text.toString()
        data1.contentType = 1
        var data2 = ContentData()
        data2.content = edit_weight_desc_value.text.toString()
        data2.contentType = 2
        var data3 = ContentData()
        data3.content = edit_nutrition_desc_value.text.toString()
        data3.contentType = 3
        var data4 = ContentData()
        data4.content = edit_smoke_desc_value.text.toString()
        data4.contentType = 4
        var data5 = ContentData()
        data5.content = edit_suggest_desc_value.text.toString()
        data5.contentType = 5
        var data6 = ContentData()
        data6.content = edit_opinion_desc_value.text.toString()
        data6.contentType = 6
        content.add(data1)
        content.add(data2)
        content.add(data3)
        content.add(data4)
        content.add(data5)
        content.add(data6)
        DiseaseApiHelper.INSTANCE.getInReport(mId, content).subscribe(
            object : DisposableErrorObserver<Boolean>() {
                override fun onFail(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    ToastUtil.showMessage(e.toString())
                }

                override fun onSuccess(t: Boolean?) {
                    ProgressDialogUtil.closeProgressDialog()
                    // Only an explicit true shows the confirmation dialog. A false or null result
                    // just closes the progress dialog and leaves the screen open with the typed
                    // text intact.
                    if (t == true) {
                        TipYunDialog(
                            this@ReportDetailsActivity,
                            object : TipYunDialog.OnItemClickListener {
                                override fun onStartFinish() {
                                    // The event carries 1001 to listeners of
                                    // HosNumberReportServiceActivity.SupportRefreshEvent; finish
                                    // follows so this screen closes after posting.
                                    EventBusUtils.post(HosNumberReportServiceActivity.SupportRefreshEvent(1001))
                                    finish()
                                }
                            }).show()
                    }
                }

            })
    }

    /**
     * 获取基础数据
     */
    fun getReportDetail() {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getReportDetail(mId).subscribe(object :
            DisposableErrorObserver<ReportDetailsData>() {
            override fun onSuccess(t: ReportDetailsData?) {
                ProgressDialogUtil.closeProgressDialog()
                // With at least one indication type the section is shown and the tabs are built; a
                // null or empty list hides it. The three risk counts below are set in either case.
                if (t!!.indicationTypeList != null && !t.indicationTypeList.isNullOrEmpty()) {
                    llReportDetails.visibility = View.VISIBLE
                    t.indicationTypeList?.let { initTabLayout(it) }
                } else {
                    llReportDetails.visibility = View.GONE
                }
                tvRiskBigHigh.text = t.veryHigh.toString()
                tvRiskHigh.text = t.high.toString()
                tvRiskInThe.text = t.mediumHigh.toString()

            }

            override fun onFail(e: Throwable) {
                ProgressDialogUtil.closeProgressDialog()
                ToastUtil.showMessage(e.toString())
            }

        })
    }

    fun initView() {
        // Missing int extras fall back to 0 and missing strings to an empty string, so later code
        // never sees null here.
        mId = intent.getIntExtra("id", 0)
        mSex = intent.getIntExtra("sex", 0)
        mAge = intent.getIntExtra("age", 0)
        memberName = intent.getStringExtra("memberName") ?: ""
        mHeadImageUrl = intent.getStringExtra("headImageUrl") ?: ""
        memberId = intent.getStringExtra("memberId") ?: ""
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_15D2AB))
        iv_back.setOnClickListener {
            finish()
        }
        GlideUtils.displayImage(this, mHeadImageUrl, imgRpInfoHead)
        tvRpInfoName.text = memberName
        // The label is the gender text followed by spaces and the age; for example, a sex of 1 and
        // an age of 45 show the second label, then the spaces, then 45.
        if (mSex == 0) {
            tvRpInfoSex.text = "女   $mAge"
        } else {
            tvRpInfoSex.text = "男   $mAge"
        }
        // Each icon opens the template screen for one section; the numbers here are the request
        // codes that onActivityResult maps back to the matching field.
        iv_spirit_for_person_desc.setOnClickListener { toEditPage(1, "精神心理") }
        iv_weight_for_person_desc.setOnClickListener { toEditPage(2, "体重管理") }
        iv_nutrition_for_person_desc.setOnClickListener { toEditPage(3, "营养与运动") }
        iv_smoke_for_person_desc.setOnClickListener { toEditPage(4, "戒烟戒酒限盐") }
        iv_suggest_for_person_desc.setOnClickListener { toEditPage(5, "健康管理建议") }
        iv_opinion_for_person_desc.setOnClickListener { toEditPage(6, "数字健康报告（综合）意见") }


        // Nothing is sent unless couldPost passes. When it fails, couldPost has already shown a
        // toast naming the missing section.
        tv_to_report.setOnClickListener {
            if (couldPost())
                getInReport()

        }
        // Runs after mId has been read above, since the detail request uses it.
        getReportDetail()
        tvCheckDetails.setOnClickListener {
            // Opens PatientInfoFragment with memberId as its argument.
            Navigate.push(this, PatientInfoFragment::class.java, memberId, null, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return (back) leaves the field; the template list returns the template's
        // type, so any other return for codes 1–6 overwrites the field. A missing
        // extra passes null to setText, which shows as empty text.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            1 -> edit_spirit_desc_value.setText(data?.getStringExtra("content_key"))
            2 -> edit_weight_desc_value.setText(data?.getStringExtra("content_key"))
            3 -> edit_nutrition_desc_value.setText(data?.getStringExtra("content_key"))
            4 -> edit_smoke_desc_value.setText(data?.getStringExtra("content_key"))
            5 -> edit_suggest_desc_value.setText(data?.getStringExtra("content_key"))
            6 -> edit_opinion_desc_value.setText(data?.getStringExtra("content_key"))
            else -> {
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which reaches its views through the synthetic
        // properties of this layout.
        setContentView(R.layout.activity_hos_report_details)
        initView()

    }

    companion object {
        /**
         * Each argument goes under the extra key that initView reads back, so keys changed here
         * must be changed there too.
         */
        fun start(
            context: Context, id: Int, sex: Int,
            age: Int, memberName: String, headImageUrl: String, memberId: String
        ) {
            val intent = Intent(context, ReportDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("sex", sex)
            intent.putExtra("age", age)
            intent.putExtra("memberName", memberName)
            intent.putExtra("headImageUrl", headImageUrl)
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }
    }

}
