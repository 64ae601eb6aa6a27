/*
 * Shows one VIP health-check package in one of two modes. The companion factory stores the package
 * and a mode number in the fragment arguments. injectFragment reads the mode into `type`, then
 * fills the views, wires the expand toggle and sets up the web view. In mode 1 the web view is
 * hidden and the first service hospital is shown: its name, a website link, team text and an
 * expert list. Any other mode hides the hospital block and loads the package's HTML URL. Both
 * modes fill the detection-item list and the knowledge list when their data is present.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.View
import com.tencent.smtt.sdk.WebSettings
import com.norravex.base.fragment.BaseFragment
import com.norravex.business.WebActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.adapter.RsMedicalKnowledgeAdapter
import com.ixrarel.doctor.business.diss.adapter.VipServiceDoctorAdapter
import com.ixrarel.doctor.business.diss.adapter.VipServiceDrugListAdapter
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO
import kotlinx.android.synthetic.main.fragment_vip_service_team.view.*

class VipServiceFragment : BaseFragment() {
    // Defaults to mode 1; injectFragment overwrites it from the arguments before initView reads
    // it.
    private var type = 1
    companion object {
        /**
         * Use this factory to create the fragment, because injectFragment reads the arguments with
         * `!!` and fails when they are null.
         */
        fun instance(data: VipHealthCheckDtoDTO, type: Int) :Fragment{
            val vipServiceFragment = VipServiceFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putInt("type", type)
            vipServiceFragment.arguments = bundle
            return vipServiceFragment
        }
    }
    private fun initView() {
        // If the arguments hold no package, or an object of another type, nothing is filled, but
        // setListener and initWebView still run afterwards.
        val data = arguments?.getParcelable<Parcelable>("data") as? VipHealthCheckDtoDTO ?: return
        with(mContentView) {
            if (type == 1) {
                webInfo.visibility = View.GONE
                // Only the first hospital entry is used; a null or empty list leaves the hospital
                // views at their layout defaults.
                if (!data.serviceHospitalDtos.isNullOrEmpty()) {
                    val teamDto = data.serviceHospitalDtos[0].teamDto
                    tvHospitalName.text = data.serviceHospitalDtos[0].name
                    // The listener captures `data` and opens WebActivity with that hospital's
                    // website URL and a fixed page title.
                    tvHospitalUrl.setOnClickListener {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", data.serviceHospitalDtos[0].website)
                        intent.putExtra("title", "医院资讯")
                        startActivity(intent)
                    }
                    // This team text is the one whose visible line count the tvExpand toggle
                    // switches between 2 and 100.
                    tvHospitalTeam.text = teamDto.info
                    recyclerDoctor.adapter = VipServiceDoctorAdapter(teamDto.expertDtos)
                }
            } else {
                // Covers every mode other than 1, for example 0 or 2.
                webInfo.visibility = View.VISIBLE
                webInfo.loadUrl(data.icsHtmlUrl)
                llHospitalContent.visibility = View.GONE
            }
            // 检测项目列表
            data.healthCheckPackageItem?.run { recyclerViewDrag.adapter = VipServiceDrugListAdapter(detectList) }
            // 医学知识列表
            data.healthCheckPackage?.run {
                // The adapter is set only when both the package and its loreList are non-null; the
                // label is needed because `this` here is the list, not the fragment.
                loreList?.run {
                    recyclerViewPoint.adapter = RsMedicalKnowledgeAdapter(this, this@VipServiceFragment.context)
                }
            }
        }
    }

    private fun initWebView() {
        with(mContentView) {
            webInfo.run {
                val settings = settings

                // Enables JavaScript, wide viewport and overview mode so that pages are laid out
                // at their own width and scaled to fit.
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true

                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)

                // Pinch zoom works, but the on-screen zoom buttons are hidden.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false

                // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to
                // the network only when nothing is cached.
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                settings.allowFileAccess = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.loadsImagesAutomatically = true
                settings.defaultTextEncodingName = "utf-8"
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.blockNetworkImage = false
            }
        }
    }

    private fun setListener() {
        with(mContentView) {
            // The doctor list's visibility is the only toggle state. A visible list collapses to
            // the 展开 label, a down arrow and 2 team lines; a hidden list expands to 收起, an up
            // arrow and 100 lines.
            tvExpand.setOnClickListener {
                if (recyclerDoctor.visibility == View.VISIBLE) {
                    recyclerDoctor.visibility = View.GONE
                    tvExpand.text = "展开"
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_yellow, 0)
                    tvHospitalTeam.maxLines = 2
                } else {
                    recyclerDoctor.visibility = View.VISIBLE
                    tvExpand.text = "收起"
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_yellow, 0)
                    tvHospitalTeam.maxLines = 100
                }
            }
        }
    }


    override fun getViewLayout(): Int {
        return R.layout.fragment_vip_service_team
    }

    // The order matters: `type` must be set before initView, which branches on it.
    override fun injectFragment(mContentView: View?) {
        type = arguments!!.getInt("type", 1)
        initView()
        setListener()
        initWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
