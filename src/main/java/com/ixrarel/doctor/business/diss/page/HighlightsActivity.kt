/*
 * Shows a package's featured highlights page in a WebView under a white title bar. The page
 * address comes from the DiseasePackageListBean that start passes as a parcelable extra. If that
 * extra is absent, imgPath keeps its initial value when loadUrl is called.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.utils.StatusBarUtils

class HighlightsActivity : BaseTitlebarActivity() {
    private var imgPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_highlights)
        // The status bar and the navigation bar are both set to white, and the back icon and title
        // use dark colours so they stay visible against it.
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.white))
        getNavigationBar().setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        getNavigationBar().setLeftIcon(R.mipmap.ic_black_back)
        getNavigationBar().setTitleColor(R.color.color_333333)
        setTitle("亮点/特色")
        initView()
    }

    private fun initView() {
        var bean = this.intent.getParcelableExtra<DiseasePackageListBean>("bean")
        bean?.let {
            imgPath = it.featuredHighlightsUrl
        }
        val imgWeb = findViewById<WebView>(R.id.imgWeb)
        imgWeb.settings.javaScriptEnabled = true
        imgWeb.settings.allowFileAccess = true
        // A wide viewport together with overview mode lays the page out at full width and scales
        // it to fit the screen.
        imgWeb.settings.useWideViewPort = true
        imgWeb.settings.loadWithOverviewMode = true
        imgWeb.settings.setSupportZoom(true)
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        imgWeb.settings.builtInZoomControls = true
        imgWeb.settings.displayZoomControls = false
        // The page is always fetched from the network rather than from a cached copy.
        imgWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        imgWeb.settings.allowFileAccess = true
        imgWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        imgWeb.settings.loadsImagesAutomatically = true
        imgWeb.settings.defaultTextEncodingName = "utf-8"
        imgWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        imgWeb.settings.domStorageEnabled = true
        imgWeb.settings.blockNetworkImage = false
        // Setting a WebViewClient makes links open inside this WebView instead of being handed to
        // an external browser.
        imgWeb.webViewClient = WebViewClient()
        imgWeb.loadUrl(imgPath)
    }

    companion object {
        fun start(context: Context, item: DiseasePackageListBean) {
            context.startActivity(Intent(context, HighlightsActivity::class.java).putExtra("bean", item))
        }
    }
}
