/*
 * Full-screen dialog that loads a web page from the URL stored in preferences under "imageUrl",
 * and a cancel view dismisses it. onCreate removes the title, sets the layout, clears the window
 * background and then configures the WebView before loading.
 */
package com.ixrarel.doctor.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.norravex.kits.utils.PreferencesUtil
import com.ixrarel.doctor.R
import kotlinx.android.synthetic.main.dialog_tip_adv.*

class TipAdvDialog(val mActivity: Activity) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tip_adv)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

    }

    private fun initView() {
        // Applied after the content is set, so the dialog fills the screen in both directions.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        var webSettings = imgAdvWeb.getSettings()
        webSettings.setJavaScriptEnabled(true)
        imgAdvWeb.getSettings().setAllowFileAccess(true)
        webSettings.setUseWideViewPort(true)//关键点
        webSettings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        webSettings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true) //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false) //隐藏原生的缩放控件
        // Disabling the cache makes every opening fetch the page again from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE// 关闭webview中缓存
        webSettings.setAllowFileAccess(true) //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true) //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8")//设置编码格式
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        imgAdvWeb.setWebViewClient(WebViewClient())
        imgAdvWeb.loadUrl(PreferencesUtil.getString(mActivity, "imageUrl"))

        imgAdvDialogCancel.setOnClickListener {
            dismiss()
        }
    }
}
