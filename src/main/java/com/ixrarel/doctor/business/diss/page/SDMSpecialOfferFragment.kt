/*
 * Shows disease-management packages for one tab, with a header grid of disease themes above the
 * package list. Setup reads the arguments, builds the content adapter with the header, and then
 * starts the theme, slow-card and service-card requests. When the theme list arrives, its first
 * theme is selected and the package list is fetched for that theme. Tapping a theme or receiving a
 * matching UpdateTypeEvent repeats part of this chain. The two card replies and the package list
 * can arrive in any order. So each card reply is cached in a field and copied onto both the
 * packages already shown and the packages loaded later.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.norravex.base.fragment.BaseFragment
import com.norravex.net.RetrofitManager
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.HomeWebActivity
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.adapter.ManageDiseaseAdapter
import com.ixrarel.doctor.business.diss.adapter.SpecialOfferAdapter
import com.ixrarel.doctor.business.diss.bean.AllDiseaseThemeBean
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.bean.SlowData
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.event.UpdateTypeEvent
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.norravex.kits.utils.ScreenUtils
import com.ixrarel.doctor.widget.EmptyData

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

class SDMSpecialOfferFragment : BaseFragment() {

    private lateinit var recyclerViewContent: RecyclerView
    private lateinit var recyclerViewDisease: RecyclerView
    private lateinit var tvExpand: ShapeTextView
    private lateinit var tvLookDrug: ShapeTextView
    private lateinit var tvSlectedTheme: TextView
    private lateinit var llLookTheme: ShapeLinearLayout

    private var contentAdapter: SpecialOfferAdapter? = null
    private var diseaseAdapter: ManageDiseaseAdapter? = null//专病
    private var selectedThemeId: String = ""
    private var cdpType = 1
    private var position: Int = 0
    private var themeIds = arrayListOf<Int>()
    private var isExpand = false
    val doctorId: Long = DoctorInfoConfig.instance().userInfo.id
    private var mCompanyId = ""
    private var mSlowData: SlowData? = null
    private var mWhcData: SlowData? = null
    private val disposables = CompositeDisposable()


    companion object {
        // Packs the factory parameters into the arguments bundle, which injectFragment reads back.
        // position later decides which UpdateTypeEvent this instance answers.
        fun instance(cdpType: Int, themeIds: ArrayList<Int>, memberId: String, position: Int): Fragment {
            val fragment = SDMSpecialOfferFragment()
            val bundle = Bundle()
            bundle.putInt("cdpType", cdpType)
            bundle.putInt("position", position)
            bundle.putString("memberId", memberId)
            bundle.putIntegerArrayList("themeIds", themeIds)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Events arrive on the main thread, so the views can be touched directly. Only the instance
     * whose position equals the event index switches to the new cdpType and reloads its themes.
     * Instances created with other positions ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUpdateTypeEvent(updateTypeEvent: UpdateTypeEvent?) {
        updateTypeEvent?.let {
            if (it.index == position) {
                cdpType = it.type
                getAllDiseaseList()
            }
        }
    }

    override fun getViewLayout(): Int {
        return R.layout.fragment_sdm_special_offer
    }

    override fun injectFragment(view: View?) {
        arguments?.let {
            // Missing arguments fall back to type 1, position 0 and an empty theme filter.
            cdpType = it.getInt("cdpType", 1)
            position = it.getInt("position", 0)
            themeIds = it.getIntegerArrayList("themeIds") ?: arrayListOf()
        }
        view?.let {
            recyclerViewContent = it.findViewById(R.id.recyclerViewContent)
        }
        // The memberId argument becomes an empty string when it is absent. The same fallback is
        // repeated for each card request below.
        contentAdapter = SpecialOfferAdapter(arrayListOf(), DoctorInfoConfig.instance().userInfo.hospitalId.toString(), arguments?.getString("memberId") ?: "")
        // getHeaderView must run before initData because it assigns the lateinit header views that
        // initData wires up. Using them earlier would throw UninitializedPropertyAccessException.
        contentAdapter?.setHeaderView(getHeaderView())
        initData()
    }

    private fun getHeaderView(): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.view_sdm_special_offer_header, null, false)
        recyclerViewDisease = headerView.findViewById(R.id.recyclerViewDisease)
        tvExpand = headerView.findViewById(R.id.tvExpand)
        tvLookDrug = headerView.findViewById(R.id.tvLookDrug)
        tvSlectedTheme = headerView.findViewById(R.id.tvSlectedTheme)
        llLookTheme = headerView.findViewById(R.id.llLookTheme)
        return headerView
    }

    /**
     * Wires the adapters and listeners, then starts the first three requests. Only the theme
     * request leads on to the package list.
     */
    private fun initData() {
        mCompanyId = "${DoctorInfoConfig.instance().userInfo.companyId}"
        recyclerViewContent.adapter = contentAdapter
        // Themes are laid out two per row, so the collapsed height below is reached with five or
        // more themes.
        recyclerViewDisease.layoutManager = GridLayoutManager(context, 2)
        diseaseAdapter = ManageDiseaseAdapter(ArrayList())
        // This empty view appears when the theme request returns an empty list.
        diseaseAdapter?.setEmptyView(EmptyData(context, R.layout.empty_view_4))
        recyclerViewDisease.adapter = diseaseAdapter
        //专病切换
        diseaseAdapter?.setOnItemClickListener { adapter, view, position ->
            diseaseAdapter?.let {
                // Clears every selection flag first, so only the tapped theme ends up selected.
                it.data.forEach {
                    (it as AllDiseaseThemeBean).setIsSelect(0)
                }
                it.data[position].let { (it as AllDiseaseThemeBean).setIsSelect(1) }
                selectedThemeId = "${(it.data[position] as AllDiseaseThemeBean).id}"
                tvSlectedTheme.text = "${(it.data[position] as AllDiseaseThemeBean).themeName}"
                it.notifyDataSetChanged()
                // These three requests run concurrently with the new selectedThemeId, and their
                // replies may come back in any order.
                getSlowList()
                getWhcServiceCard()
                getDiseaseList()
            }
        }

        tvExpand.setOnClickListener {
            isExpand = !isExpand
            // A null adapter list becomes an empty list, which yields the wrap-content collapsed
            // layout.
            setExpandStatus(isExpand, diseaseAdapter?.data as ArrayList<AllDiseaseThemeBean>? ?: arrayListOf())
        }

        tvLookDrug.setOnClickListener {
            val intent = Intent(context, HomeWebActivity::class.java)
            intent.putExtra("title", "${tvSlectedTheme.text}用药指导")
            // The selected theme id is appended to the guidance page query, together with the
            // current token and login id.
            intent.putExtra("url", RetrofitManager.getNewH5Url() + "#/medicationGuidanceIndex?token=" + DoctorInfoConfig.instance().token + "&loginId=" + DoctorInfoConfig.instance().id + "&themeId=${selectedThemeId}")
            startActivity(intent)
        }
        getSlowList()
        getWhcServiceCard()
        getAllDiseaseList()
    }

    //获取专病主题列表
    private fun getAllDiseaseList() {
        // This dialog stays open after the theme reply. The package-list callbacks close it, or
        // onError does if the theme request fails.
        ProgressDialogUtil.showProgressDialog(activity)
        disposables.add(DiseaseApiHelper.INSTANCE.getCompanyThemeList(cdpType, mCompanyId, themeIds)
            .subscribeWith(object : DisposableObserver<ArrayList<AllDiseaseThemeBean>>() {
                override fun onComplete() {
                }

                override fun onNext(t: ArrayList<AllDiseaseThemeBean>) {
                    if (t.isNotEmpty()) {
                        llLookTheme.visibility = View.VISIBLE
                        // The first theme becomes the default selection whenever the list is
                        // reloaded, including after a cdpType change.
                        t[0].setIsSelect(1)
                        selectedThemeId = "${t[0].id}"
                        tvSlectedTheme.text = "${t[0].themeName}"
                        // The toggle is only useful past four themes. For example, six themes make
                        // three rows of two, and the collapsed height cuts that to 100dp.
                        tvExpand.visibility = if (t.size > 4) View.VISIBLE else View.GONE
                        // Each reload starts collapsed, whatever state the user left the toggle
                        // in.
                        isExpand = false
                        setExpandStatus(false, t)
                    } else {
                        llLookTheme.visibility = View.GONE
                        // With no themes, the package request below is sent with an empty theme
                        // id.
                        selectedThemeId = ""
                    }
                    diseaseAdapter?.setNewData(t)
                    getSlowList()
                    getWhcServiceCard()
                    // false avoids opening a second dialog while the one from the theme request is
                    // still showing.
                    getDiseaseList(false)
                }

                override fun onError(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }
            }))
    }

    private fun getWhcServiceCard() {
        disposables.add(DiseaseApiHelper.INSTANCE.getWhcServiceCard(0, selectedThemeId, arguments?.getString("memberId") ?: "", doctorId)
            .subscribeWith(object : DisposableErrorObserver<SlowData>() {
                override fun onFail(e: Throwable) {
                    showToast(e.message)
                }

                override fun onSuccess(t: SlowData?) {
                    // The cached value is also read by getDiseaseList. A package list that arrives
                    // later still gets this card.
                    mWhcData = t!!
                    // A reply that comes after the package list is put on the packages shown.
                    contentAdapter?.data?.forEach { it.setWhcData(mWhcData) }
                    contentAdapter?.notifyDataSetChanged()
                }
            }))
    }

    private fun getSlowList() {
        disposables.add(DiseaseApiHelper.INSTANCE.getSlowList(0, arguments?.getString("memberId") ?: "", doctorId)
            .subscribeWith(object : DisposableErrorObserver<SlowData>() {
                override fun onFail(e: Throwable) {
                    showToast(e.message)
                }

                override fun onSuccess(t: SlowData?) {
                    // Cached for the same reason as mWhcData. It lets package lists loaded after
                    // this reply carry the slow-card data.
                    mSlowData = t!!
                    // A reply that comes after the package list is put on the packages shown.
                    contentAdapter?.data?.forEach { it.setSlowData(mSlowData) }
                    contentAdapter?.notifyDataSetChanged()
                }
            }))
    }


    /**
     * When expanded, the grid wraps all rows. When collapsed, it is capped at 100dp only if there
     * are more than four themes. For example, three themes stay wrap-content whatever isExpand is.
     */
    private fun setExpandStatus(isExpand: Boolean, list: ArrayList<AllDiseaseThemeBean>) {
        val layoutParams = recyclerViewDisease.layoutParams
        if (isExpand) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvExpand.text = "收起"
            tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_small, 0)
        } else {
            layoutParams.height = if (list.size > 4)
                ScreenUtils.dpToPx(activity, 100)
            else ViewGroup.LayoutParams.WRAP_CONTENT
            tvExpand.text = "展开"
            tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_small, 0)
        }
        // The params are assigned back so the view requests a new layout with the changed height.
        recyclerViewDisease.layoutParams = layoutParams
    }

    private fun getDiseaseList(isShowProgressBar: Boolean = true) {
        // The default true serves the theme-click path. The theme-list path passes false because
        // its dialog is already open.
        if (isShowProgressBar)
            ProgressDialogUtil.showProgressDialog(activity)
        // The request is keyed by cdpType, hospital, company, the selected theme and the doctor. A
        // change to any of them needs a new call.
        disposables.add(DiseaseApiHelper.INSTANCE.getDiseasePackageList(cdpType, "${DoctorInfoConfig.instance().userInfo.hospitalId}", mCompanyId, "${selectedThemeId}", "${DoctorInfoConfig.instance().userInfo.id}", 0)
            .subscribeWith(object : DisposableErrorObserver<ArrayList<DiseasePackageListBean>>() {
                override fun onFail(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    showToast(e.message)
                }

                override fun onSuccess(list: ArrayList<DiseasePackageListBean>?) {
                    // Closes the dialog on success, whichever path opened it.
                    ProgressDialogUtil.closeProgressDialog()
                    // Each package gets whatever mSlowData and mWhcData hold right now. A card
                    // response that arrives later is put on them when it comes.
                    list?.forEach {
                        it.setSlowData(mSlowData)
                        it.setWhcData(mWhcData)
                    }
                    // Replaces the whole package list, so packages from a previously selected
                    // theme are not kept.
                    contentAdapter?.setNewData(list)
                }
            }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The views and their data are kept across view recreation (injectFragment runs once), so
    // requests are released only when the fragment itself goes.
    override fun onDestroy() {
        // clear disposes every pending request, so no callback runs against this fragment after it
        // is destroyed. The container itself stays usable.
        disposables.clear()
        ProgressDialogUtil.closeProgressDialog()
        super.onDestroy()
    }

}
