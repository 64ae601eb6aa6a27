/*
 * Shows a report's risk indications split into five risk levels, each level with its own container
 * and list. newInstance packs an id and a serializable list of IndicationData into the arguments.
 * injectFragment reads them back and binds five LinearLayout containers and five RecyclerViews,
 * each with its own empty ReportDetailsAdapter. onLazyInitView then calls getReportDetail, which
 * sorts each entry into a level by its name and shows that level's container. getReportDetail
 * needs injectFragment to have run first, because it uses the lateinit containers and the adapters
 * set there.
 */
package com.ixrarel.doctor.business.report.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseFragment
import com.ixrarel.doctor.business.report.adapter.ReportDetailsAdapter
import com.ixrarel.doctor.business.report.bean.IndicationData
import com.ixrarel.doctor.business.report.bean.MemberIndication

import java.io.Serializable

/**
 * 报告详情fragment
 */
class ReportDetailsFragment : BaseFragment() {

    private val mMemberIndication:MutableList<MemberIndication> = mutableListOf()
    /**
     * Accumulators for the five levels, numbered in the order getReportDetail tests the level
     * names. They are only ever appended to, so a second getReportDetail call adds the same
     * members again on top of the first.
     */
    private val mMemberIndication01:MutableList<MemberIndication> = mutableListOf()
    private val mMemberIndication02:MutableList<MemberIndication> = mutableListOf()
    private val mMemberIndication03:MutableList<MemberIndication> = mutableListOf()
    private val mMemberIndication04:MutableList<MemberIndication> = mutableListOf()
    private val mMemberIndication05:MutableList<MemberIndication> = mutableListOf()

    //五位风险得分指明
    private lateinit var llRisk01: LinearLayout
    private lateinit var llRisk02: LinearLayout
    private lateinit var llRisk03: LinearLayout
    private lateinit var llRisk04: LinearLayout
    private lateinit var llRisk05: LinearLayout
    /**
     * Each RecyclerView gets the adapter with the same number and shows the members of that level.
     */
    private lateinit var rvScoreUltraHigh01: RecyclerView
    private lateinit var rvScoreUltraHigh02: RecyclerView
    private lateinit var rvScoreUltraHigh03: RecyclerView
    private lateinit var rvScoreUltraHigh04: RecyclerView
    private lateinit var rvScoreUltraHigh05: RecyclerView

    /**
     * Stays null unless the "mIndicationDataList" argument is present, and while null
     * getReportDetail does nothing.
     */
    private var mIndicationDataList: List<IndicationData>? = null
    private var mReportDetailsAdapter: ReportDetailsAdapter? = null
    private var mRecyclerView: RecyclerView? = null

    //五位风险得分指明
    private var mReportDetailsAdapter01: ReportDetailsAdapter? = null
    private var mReportDetailsAdapter02: ReportDetailsAdapter? = null
    private var mReportDetailsAdapter03: ReportDetailsAdapter? = null
    private var mReportDetailsAdapter04: ReportDetailsAdapter? = null
    private var mReportDetailsAdapter05: ReportDetailsAdapter? = null

    private var mId: Int = 0

    /**
     * Walks the indication list once and routes each entry into one of the five level accumulators
     * by comparing its levelName.
     */
    fun getReportDetail(){
        mIndicationDataList?.let {
            for (indicationData:IndicationData in it){
                    // Matching is by exact string equality, so an entry whose levelName matches
                    // none of the five strings is ignored. An entry with an empty
                    // memberIndications list also leaves its container's visibility untouched. For
                    // example, two entries with this first name carrying 2 and 3 members leave
                    // list 01 holding 5 members.
                    if(indicationData.levelName == "超高风险"){
                        if(!indicationData.memberIndications.isEmpty()){
                            llRisk01.visibility=View.VISIBLE
                            mMemberIndication01.addAll(indicationData.memberIndications)
                            // The whole accumulated list is handed over each time, not just the
                            // members added by this entry.
                            mReportDetailsAdapter01?.setNewData(mMemberIndication01)
                        }

                    }
                    if(indicationData.levelName == "高风险"){
                        if(!indicationData.memberIndications.isEmpty()){
                            llRisk02.visibility=View.VISIBLE
                            mMemberIndication02.addAll(indicationData.memberIndications)
                            mReportDetailsAdapter02?.setNewData(mMemberIndication02)
                        }
                    }
                    if(indicationData.levelName == "中高风险"){
                        if(!indicationData.memberIndications.isEmpty()){
                            llRisk03.visibility=View.VISIBLE
                            mMemberIndication03.addAll(indicationData.memberIndications)
                            mReportDetailsAdapter03?.setNewData(mMemberIndication03)
                        }
                    }
                    if(indicationData.levelName == "中风险"){
                        if(!indicationData.memberIndications.isEmpty()){
                            llRisk04.visibility=View.VISIBLE
                            mMemberIndication04.addAll(indicationData.memberIndications)
                            mReportDetailsAdapter04?.setNewData(mMemberIndication04)
                        }
                    }
                    if(indicationData.levelName == "低风险或中低风险"){
                        if(!indicationData.memberIndications.isEmpty()){
                            llRisk05.visibility=View.VISIBLE
                            mMemberIndication05.addAll(indicationData.memberIndications)
                            mReportDetailsAdapter05?.setNewData(mMemberIndication05)
                        }
                    }
            }
        }

    }


    override fun injectFragment(v: View?) {
        // The !! throws if the fragment was created without arguments. A missing "id" key reads as
        // 0.
        mId = arguments!!.getInt("id")
        arguments?.let {
            var indicationDataList = it.getSerializable("mIndicationDataList")
            if (indicationDataList !=null ){
                // The cast relies on newInstance having stored a List of IndicationData under this
                // key.
                mIndicationDataList = indicationDataList as List<IndicationData>
            }
        }

        //五位风险得分指明
        llRisk01 = v!!.findViewById(R.id.llRisk01)
        llRisk02 = v.findViewById(R.id.llRisk02)
        llRisk03 = v.findViewById(R.id.llRisk03)
        llRisk04 = v.findViewById(R.id.llRisk04)
        llRisk05 = v.findViewById(R.id.llRisk05)

        //五位风险得分指明
        mReportDetailsAdapter01 = ReportDetailsAdapter(arrayListOf())
        rvScoreUltraHigh01 = v.findViewById<RecyclerView>(R.id.rvScoreUltraHigh01).apply {
            // A LinearLayoutManager with default settings lays the items out as a vertical list.
            layoutManager = LinearLayoutManager(activity)
            adapter = mReportDetailsAdapter01
        }
        //五位风险得分指明
        mReportDetailsAdapter02 = ReportDetailsAdapter(arrayListOf())
        rvScoreUltraHigh02 = v.findViewById<RecyclerView>(R.id.rvScoreUltraHigh02).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mReportDetailsAdapter02
        }
        //五位风险得分指明
        mReportDetailsAdapter03 = ReportDetailsAdapter(arrayListOf())
        rvScoreUltraHigh03 = v.findViewById<RecyclerView>(R.id.rvScoreUltraHigh03).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mReportDetailsAdapter03
        }

        //五位风险得分指明
        mReportDetailsAdapter04 = ReportDetailsAdapter(arrayListOf())
        rvScoreUltraHigh04 = v.findViewById<RecyclerView>(R.id.rvScoreUltraHigh04).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mReportDetailsAdapter04
        }
        //五位风险得分指明
        mReportDetailsAdapter05 = ReportDetailsAdapter(arrayListOf())
        rvScoreUltraHigh05 = v.findViewById<RecyclerView>(R.id.rvScoreUltraHigh05).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mReportDetailsAdapter05
        }

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The lists are filled here, on lazy init rather than in injectFragment, once the views
        // and adapters are bound.
        getReportDetail()
    }

    /**
     * This layout must contain the five llRisk and five rvScoreUltraHigh ids, or the findViewById
     * calls in injectFragment fail.
     */
    override fun getViewLayout(): Int = R.layout.fragment_report_details

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(memberId: String, mId: Int,mIndicationDataList: List<IndicationData>?) =
            ReportDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("defaultMember", memberId)
                    // The "id" key is the one injectFragment reads back into mId.
                    putInt("id", mId)
                    // A non-null list must itself be Serializable; a null list is stored as null.
                    putSerializable(
                        "mIndicationDataList",
                        mIndicationDataList as Serializable?
                    )
                }
            }
    }
}
