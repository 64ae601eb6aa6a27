/*
 * Shows one risk-indicator record. The name, reading with unit and time passed in the launching
 * intent fill the header at once. The three ids drive a detail request whose result adds the
 * joined type labels and loads the knowledge page into a WebView. initView reads the extras before
 * calling getIndicationDetail, so the request uses the ids of this launch. The observer from
 * subscribeWith is kept in mDetailObserver so that onDestroy can dispose it and close the dialog
 * if the screen closes mid-request.
 */
package com.ixrarel.doctor.business.risk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.kits.utils.TimeUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.risk.bean.PointerDetailsData
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.ixrarel.doctor.utils.StatusBarUtils

//风险指标管理详情
class RiskPointerDetailsActivity : BaseTitlebarActivity() {
    private var mIndicationId = 0 //指标ID
    private var mReferenceId = 0 //参考标准ID
    private var mIndexId = 0 //记录 ID
    private var indicationName = ""
    /**
     * Built up in onSuccess by appending one label plus the 、 separator at a time.
     */
    private var indicationTypeName = ""
    private var mDetailObserver: DisposableErrorObserver<PointerDetailsData>? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb(knowledgeUrl: String){
        val mWebView = findViewById<WebView>(R.id.mWebView)
        val webSettings: WebSettings = mWebView.settings
        val webSettings2: WebSettings = mWebView.settings
        webSettings.javaScriptEnabled = true //设置使用够执行JS脚本
        webSettings2.allowFileAccess = true
        webSettings.textZoom =80
        webSettings.useWideViewPort = true //使用宽视口
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true //启用内置缩放
        webSettings.displayZoomControls = false
        // LOAD_NO_CACHE makes each load go to the network instead of using cached content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(knowledgeUrl)
    }

    //获取指标详情
    fun getIndicationDetail() {
        ProgressDialogUtil.showProgressDialog(this)
        // subscribeWith returns the observer itself, which is what lets it be stored here and
        // disposed in onDestroy.
        mDetailObserver = DiseaseApiHelper.INSTANCE.getIndicationDetail(mIndicationId, mReferenceId, mIndexId)
            .subscribeWith(object : DisposableErrorObserver<PointerDetailsData>() {
                override fun onFail(e: Throwable) {
                    ProgressDialogUtil.closeProgressDialog()
                    e.message?.let { showToast(it) }
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: PointerDetailsData?) {
                    ProgressDialogUtil.closeProgressDialog()
                    //拼接标签
                    if (data!=null){
                        for (datum in data.typeNames){
                            indicationTypeName += "$datum、"
                        }
                        // dropLast(1) removes the trailing separator. For example, typeNames
                        // ["A","B"] builds "A、B、" and shows "A、B". An empty list gives "", which
                        // dropLast leaves as "".
                        findViewById<TextView>(R.id.tv_indication_type_name).text = indicationTypeName.dropLast(1)
                        initWeb(data.knowledgeUrl)
                    }
                }
            })
    }

    fun initView() {
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this,R.color.color_2CD0AD))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_2CD0AD))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        navigationBar.setTitleColor(R.color.color_ffffff)
        // A title made only of spaces leaves the bar text blank, and the indicator name is shown
        // in tv_indication_name instead.
        title = "     "
        mIndicationId = intent.getIntExtra("indicationId", 0)
        mReferenceId = intent.getIntExtra("referenceId", 0)
        mIndexId = intent.getIntExtra("indexId", 0)
        indicationName = intent.getStringExtra("indicationName") ?: ""
        // A missing oprTime defaults to 0L, which is passed to TimeUtil.milliToDateOne as
        // milliseconds.
        findViewById<TextView>(R.id.tv_indication_time).text = TimeUtil.milliToDateOne(intent.getLongExtra("oprTime", 0L))
        // Joins the reading and the unit with one space. Missing extras become empty strings, so
        // the text can be just that space.
        findViewById<TextView>(R.id.tv_indication_result).text = "${intent.getStringExtra("indicationVal") ?: ""} ${
            intent.getStringExtra(
                "unit"
            ) ?: ""
        }"
        findViewById<TextView>(R.id.tv_indication_name).text = indicationName
        getIndicationDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_risk_pointer_details)
        initView()
    }

    override fun onDestroy() {
        // Disposing ends the subscription started in getIndicationDetail, and nulling the field
        // drops the reference to it.
        mDetailObserver?.dispose()
        mDetailObserver = null
        // Closed here as well, because after disposal the callbacks that would close the dialog do
        // not run.
        ProgressDialogUtil.closeProgressDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * Each argument is stored under the key that initView reads back.
         */
        fun start(context: Context, indicationId: Int, referenceId: Int, indexId: Int, indicationName: String, indicationVal: String, unit: String, oprTime: Long) {
            val intent = Intent(context, RiskPointerDetailsActivity::class.java)
            intent.putExtra("indicationId", indicationId)
            intent.putExtra("referenceId", referenceId)
            intent.putExtra("indexId", indexId)
            intent.putExtra("indicationName", indicationName)
            intent.putExtra("indicationVal", indicationVal)
            intent.putExtra("unit", unit)
            intent.putExtra("oprTime",oprTime)
            context.startActivity(intent)
        }
    }
}
