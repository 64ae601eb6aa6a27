/*
 * Shows one patient's risk profile, loaded by record id, and runs a follow-up session by voice
 * call or chat from the same screen. initView reads the launch extras, wires three RecyclerViews
 * (very-high, high and medium-high lists) and their expand toggles, then calls getRiskDetails,
 * whose success callback fills the header, counters and lists and collapses each list. Which of
 * tvToFollowUp, tvNextToFollowUp and tvNextToPhone is visible is the shared state that marks a
 * session as idle, in chat or in a call. Back navigation reads that state to choose between
 * finishing and ending the session through endFollow, and event-bus events reset it to idle.
 */
package com.ixrarel.doctor.business.risk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.norravex.base.activity.BaseActivity
import com.norravex.glide.GlideUtils
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.activity.Navigate
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment
import com.ixrarel.doctor.business.risk.adapter.RiskDetailsNameAdapter
import com.ixrarel.doctor.business.risk.bean.MemberIndication
import com.ixrarel.doctor.business.risk.bean.RiskDetailsData
import com.ixrarel.doctor.business.risk.dialog.FollowUpDialog
import com.ixrarel.doctor.business.risk.dialog.TipCallDialog
import com.ixrarel.doctor.config.DoctorInfoConfig
import com.ixrarel.doctor.utils.DisposableErrorObserver
import com.norravex.kits.utils.ScreenUtils
import com.ixrarel.doctor.utils.StatusBarUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.observers.DisposableObserver
import io.rong.callkit.RongCallAction
import io.rong.callkit.RongVoIPIntent
import io.rong.imlib.model.Conversation

import android.util.Log

import java.util.Locale

class RiskDetailsActivity : BaseActivity() {
    /**
     * Record id from the "id" extra, or 0 when the extra is absent. It is sent to the details
     * request and to endFollow, and passed to the patient-info and follow-up detail screens.
     */
    private var mId: Int = 0
    /**
     * Scratch value shared by all three toggle click handlers. It only holds the direction
     * computed by the latest click, not a per-list state.
     */
    private var isExpand: Boolean = false
    /**
     * Set from ryId each time the details load. It is used as the target of the call intent and of
     * the follow-up chat.
     */
    var targetId: String = ""
    /**
     * Set to true when the follow-up starts as a call and to false when it starts as a chat.
     */
    var isPhone = false
    var name: String = ""
    /**
     * Id of the signed-in doctor, read in initView and sent with endFollow.
     */
    private var doctorId = 0L
    private var mRiskDetailsNameAdapter01: RiskDetailsNameAdapter? = null
    private var mRiskDetailsNameAdapter02: RiskDetailsNameAdapter? = null
    private var mRiskDetailsNameAdapter03: RiskDetailsNameAdapter? = null
    /**
     * Copied from the "flag" extra; it only decides whether shapeLyTip is shown.
     */
    private var flag: Boolean = false

    /**
     * Reports the end of this record's follow-up with the given type and closes the screen once
     * the request emits a value. Both back handlers pass 3 while the in-call button shows and 2
     * while the in-chat button shows. An error, or completion without a value, leaves the screen
     * open.
     */
    @SuppressLint("CheckResult")
    fun endFollow(type:Int) {
        DiseaseApiHelper.INSTANCE.getRecordFollow(mId.toString(), doctorId,type)
                .subscribe(object : DisposableObserver<Boolean>() {
                    // The screen finishes whatever Boolean the request returns.
                    override fun onNext(t: Boolean) {
                        finish()
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * Expanded, the very-high list wraps all its rows, the toggle shows the collapse label with an
     * upward arrow, and the "more" hint is hidden. Collapsed, the height is capped at 240dp only
     * past six entries: 7 entries gives 240dp, 6 gives wrap content. The hint's visibility set
     * here is what the next click reads to pick a direction.
     */
    private fun setExpandStatusVeryHigh(expand: Boolean, list: ArrayList<MemberIndication> ) {
        val rv = findViewById<RecyclerView>(R.id.rvVeryHigh)
        val rv1 = findViewById<RecyclerView>(R.id.rvVeryHigh)
        val params = rv1.layoutParams
        if (expand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvVeryHighExp).text = "收起"
            findViewById<TextView>(R.id.tvVeryHighMore).visibility = View.GONE
            findViewById<ShapeTextView>(R.id.tvVeryHighExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_upward, 0)
        } else {
            params.height = if (list.size > 6) ScreenUtils.dpToPx(this, 240) else ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvVeryHighExp).text = "展开"
            findViewById<TextView>(R.id.tvVeryHighMore).visibility = View.VISIBLE
            findViewById<ShapeTextView>(R.id.tvVeryHighExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_down, 0)
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed height
        // is applied.
        rv.layoutParams = params
    }
    /**
     * Same logic as setExpandStatusVeryHigh for the high-risk list, except that the collapsed cap
     * is 220dp instead of 240dp.
     */
    private fun setExpandStatusHigh(expand: Boolean, list: ArrayList<MemberIndication> ) {
        val rv = findViewById<RecyclerView>(R.id.rvHigh)
        val rv1 = findViewById<RecyclerView>(R.id.rvHigh)
        val params = rv1.layoutParams
        if (expand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvHighExp).text = "收起"
            findViewById<TextView>(R.id.tvHighMore).visibility = View.GONE
            findViewById<ShapeTextView>(R.id.tvHighExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_upward, 0)
        } else {
            params.height = if (list.size > 6) ScreenUtils.dpToPx(this, 220) else ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvHighExp).text = "展开"
            findViewById<TextView>(R.id.tvHighMore).visibility = View.VISIBLE
            findViewById<ShapeTextView>(R.id.tvHighExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_down, 0)
        }
        rv.layoutParams = params
    }

    /**
     * Same logic as setExpandStatusVeryHigh for the medium-high list, with the same 240dp cap past
     * six entries.
     */
    private fun setExpandStatusMedium(expand: Boolean, list: ArrayList<MemberIndication> ) {
        val rv = findViewById<RecyclerView>(R.id.rvMedium)
        val rv1 = findViewById<RecyclerView>(R.id.rvMedium)
        val params = rv1.layoutParams
        if (expand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvMediumExp).text = "收起"
            findViewById<TextView>(R.id.tvMediumMore).visibility = View.GONE
            findViewById<ShapeTextView>(R.id.tvMediumExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_upward, 0)
        } else {
            params.height = if (list.size > 6) ScreenUtils.dpToPx(this, 240) else ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<ShapeTextView>(R.id.tvMediumExp).text = "展开"
            findViewById<TextView>(R.id.tvMediumMore).visibility = View.VISIBLE
            findViewById<ShapeTextView>(R.id.tvMediumExp).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_img_risk_more_down, 0)
        }
        rv.layoutParams = params
    }

    /**
     * Shows a progress dialog, requests the details for mId and closes the dialog in both
     * callbacks. The refresh events call it again, so each success overwrites the header, the
     * counters and any list whose level is present.
     */
    fun getRiskDetails() {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getRiskDetails(mId)
                .subscribe(object : DisposableErrorObserver<RiskDetailsData>() {
                    override fun onFail(e: Throwable) {
                        ProgressDialogUtil.closeProgressDialog()
                        // A toast appears only when the error carries a message.
                        e.message?.let { showToast(it) }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(data: RiskDetailsData?) {
                        ProgressDialogUtil.closeProgressDialog()
                        // A null result leaves whatever was shown before.
                        if (data != null) {
                            targetId = data.ryId
                            GlideUtils.displayImage(this@RiskDetailsActivity, data.headImageUrl, findViewById(R.id.imgRiskHead))
                            findViewById<TextView>(R.id.tvRiskInfoName).text = data.name
                            // A sex value of 1 selects the first label; any other value selects
                            // the second. Either label is followed by the age.
                            if (data.sex == 1) {
                                findViewById<TextView>(R.id.tvRiskInfoSex).text = "男 ${data.age}"
                            } else {
                                findViewById<TextView>(R.id.tvRiskInfoSex).text = "女 ${data.age}"
                            }
                            findViewById<TextView>(R.id.tvRiskBigHigh).text = data.veryHigh.toString()
                            findViewById<TextView>(R.id.tvRiskHigh).text = data.high.toString()
                            findViewById<TextView>(R.id.tvRiskInThe).text = data.mediumHigh.toString()
                            findViewById<TextView>(R.id.tvFollowUpNum).text = data.followTimes.toString()
                            findViewById<TextView>(R.id.tvStoreNum).text = data.qrCodeTimes.toString()
                            // Each entry is matched to a list by its exact levelName string, and
                            // entries with any other name are ignored. A level missing from the
                            // response keeps its earlier section visibility and rows.
                            for (i in data.indicationDataList) {
                                if (i.levelName == "超高风险") {
                                    // An empty level hides the whole section. The toggle row shows
                                    // only with more than six entries. Each reload then collapses
                                    // the list, even if the user had expanded it.
                                    findViewById<LinearLayout>(R.id.LyVeryHigh).visibility = if (i.memberIndications.isEmpty()) View.GONE else View.VISIBLE
                                    mRiskDetailsNameAdapter01?.setNewData(i.memberIndications)
                                    findViewById<RelativeLayout>(R.id.llRiskVeryHigh).visibility = if (i.memberIndications.size > 6) View.VISIBLE else View.GONE
                                    setExpandStatusVeryHigh(false, i.memberIndications as ArrayList<MemberIndication>)
                                }
                                if (i.levelName == "高风险") {
                                    findViewById<LinearLayout>(R.id.LyHigh).visibility = if (i.memberIndications.isEmpty()) View.GONE else View.VISIBLE
                                    mRiskDetailsNameAdapter02?.setNewData(i.memberIndications)
                                    findViewById<RelativeLayout>(R.id.llRiskHigh).visibility = if (i.memberIndications.size > 6) View.VISIBLE else View.GONE
                                    setExpandStatusHigh(false, i.memberIndications as ArrayList<MemberIndication>)
                                }
                                if (i.levelName == "中高风险") {
                                    findViewById<LinearLayout>(R.id.LyMedium).visibility = if (i.memberIndications.isEmpty()) View.GONE else View.VISIBLE
                                    mRiskDetailsNameAdapter03?.setNewData(i.memberIndications)
                                    findViewById<RelativeLayout>(R.id.llRiskMedium).visibility = if (i.memberIndications.size > 6) View.VISIBLE else View.GONE
                                    setExpandStatusMedium(false, i.memberIndications as ArrayList<MemberIndication>)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * The layout must be set before initView, because initView looks up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_risk_details)
        initView()
    }


    /**
     * Builds the three adapters with empty lists, which getRiskDetails fills later. The adapters
     * exist before the request starts, so the success callback finds them; with the ?. calls, a
     * null adapter would skip its list without any error.
     */
    fun initView() {
        flag = intent.getBooleanExtra("flag", false)
        doctorId = (DoctorInfoConfig.instance().getUserInfo()).getId();
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_15D2AB))
        mId = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name") ?: ""
        if (flag){
            findViewById<ShapeLinearLayout>(R.id.shapeLyTip).visibility = View.VISIBLE
        }else{
            findViewById<ShapeLinearLayout>(R.id.shapeLyTip).visibility = View.GONE
        }
        mRiskDetailsNameAdapter01 = RiskDetailsNameAdapter(ArrayList())
        val rv01 = findViewById<RecyclerView>(R.id.rvVeryHigh)
        rv01.layoutManager = LinearLayoutManager(this)
        rv01.adapter = mRiskDetailsNameAdapter01

        findViewById<ShapeTextView>(R.id.tvVeryHighExp).setOnClickListener {
            // A visible "more" hint means the list is collapsed, so this click expands it. A
            // hidden hint means the click collapses it.
            isExpand = findViewById<TextView>(R.id.tvVeryHighMore).visibility == View.VISIBLE
            setExpandStatusVeryHigh(isExpand, mRiskDetailsNameAdapter01?.data as ArrayList<MemberIndication>)
        }

        mRiskDetailsNameAdapter02 = RiskDetailsNameAdapter(ArrayList())
        val rv02 = findViewById<RecyclerView>(R.id.rvHigh)
        rv02.layoutManager = LinearLayoutManager(this)
        rv02.adapter = mRiskDetailsNameAdapter02

        findViewById<ShapeTextView>(R.id.tvHighExp).setOnClickListener {
            isExpand = findViewById<TextView>(R.id.tvHighMore).visibility == View.VISIBLE
            setExpandStatusHigh(isExpand, mRiskDetailsNameAdapter02?.data as ArrayList<MemberIndication>)
        }

        mRiskDetailsNameAdapter03 = RiskDetailsNameAdapter(ArrayList())
        val rv03 = findViewById<RecyclerView>(R.id.rvMedium)
        rv03.layoutManager = LinearLayoutManager(this)
        rv03.adapter = mRiskDetailsNameAdapter03

        findViewById<ShapeTextView>(R.id.tvMediumExp).setOnClickListener {
            isExpand = findViewById<TextView>(R.id.tvMediumMore).visibility == View.VISIBLE
            setExpandStatusMedium(isExpand, mRiskDetailsNameAdapter03?.data as ArrayList<MemberIndication>)
        }
        // Opens the patient-info page, passing mId as a string.
        findViewById<TextView>(R.id.tvCheckDetails).setOnClickListener {
            Navigate.push(this, PatientInfoFragment::class.java, mId.toString(), null, false)
        }
        getRiskDetails()
        // The dialog offers a call or a chat. Either choice hides the start button and shows one
        // of the two in-progress buttons, and that state is what the back handlers read.
        findViewById<TextView>(R.id.tvToFollowUp).setOnClickListener {
            FollowUpDialog(this@RiskDetailsActivity,object :FollowUpDialog.OnItemClickListener {
                override fun onStartPhone() {
                    isPhone = true
                    findViewById<TextView>(R.id.tvToFollowUp).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNextToFollowUp).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNextToPhone).visibility = View.VISIBLE
                    Log.e("startVideoActivity", "5555555555")
                    // Builds an outgoing single-audio call to targetId, with isFollow set to true.
                    // Locale.ROOT keeps the lower-cased conversation type independent of the
                    // device language.
                    val intent =  Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO)
                    intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.ROOT))
                    intent.putExtra("targetId", targetId)
                    intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName())
                    intent.putExtra("isFollow", true)
                    // NEW_TASK lets the call screen start in its own task.
                    intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
                    // setPackage limits resolution of the implicit action to this app's own
                    // components.
                    intent.setPackage(packageName)
                    startActivity(intent)
                }

                // The chat path opens the follow-up chat with targetId and name; the in-chat
                // button can reopen it later.
                override fun onStartPhoto() {
                    isPhone = false
                    findViewById<TextView>(R.id.tvToFollowUp).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNextToFollowUp).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNextToPhone).visibility = View.GONE
                    RongForwordHelper.toFollowChat(this@RiskDetailsActivity, targetId, name, true, false)

                }

            }).show()

        }

        // Reopens the same follow-up chat while a chat session is in progress.
        findViewById<TextView>(R.id.tvNextToFollowUp).setOnClickListener {
            RongForwordHelper.toFollowChat(this@RiskDetailsActivity, targetId, name, true, false)
        }

        // During a call, this button only shows a toast and starts nothing.
        findViewById<TextView>(R.id.tvNextToPhone).setOnClickListener {
            ToastUtil.showMessage("当前正在通话中")
        }

        // The follow-up counter opens the detail list with type 2; the store counter below uses
        // type 1.
        findViewById<LinearLayout>(R.id.LyFollowNum).setOnClickListener {
            FollowUpDetailsActivity.start(this@RiskDetailsActivity, mId,2)

        }

        findViewById<LinearLayout>(R.id.LyStoreNum).setOnClickListener {
            FollowUpDetailsActivity.start(this@RiskDetailsActivity, mId,1)
        }

        // When idle (start button visible), the back icon finishes at once. Otherwise
        // TipCallDialog asks first, and confirming ends the follow-up with type 3 for a call or 2
        // for a chat; endFollow then closes the screen. onBackPressed repeats this logic, so the
        // two must change together.
        findViewById<TextView>(R.id.iv_back).setOnClickListener {
            if (findViewById<TextView>(R.id.tvToFollowUp).visibility == View.VISIBLE){
                finish()
            }else{
                TipCallDialog(this@RiskDetailsActivity,object :TipCallDialog.OnItemClickListener {
                    override fun onHoldCall() {
                        if (findViewById<TextView>(R.id.tvNextToPhone).visibility == View.VISIBLE){
                            endFollow(3)
                        }
                        if (findViewById<TextView>(R.id.tvNextToFollowUp).visibility == View.VISIBLE){
                            endFollow(2)
                        }
                    }
                }).show()
            }
        }
    }

    /**
     * super is not called, so system back closes the screen only through finish here or through
     * endFollow.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if (findViewById<TextView>(R.id.tvToFollowUp).visibility == View.VISIBLE){
            finish()
        }else{
            TipCallDialog(this@RiskDetailsActivity,object :TipCallDialog.OnItemClickListener {
                override fun onHoldCall() {
                    if (findViewById<TextView>(R.id.tvNextToPhone).visibility == View.VISIBLE){
                        endFollow(3)
                    }
                    if (findViewById<TextView>(R.id.tvNextToFollowUp).visibility == View.VISIBLE){
                        endFollow(2)
                    }
                }
            }).show()
        }

    }

    companion object {
        /**
         * The extra keys must match those read in initView. No NEW_TASK flag is added, so context
         * is expected to be an Activity.
         */
        fun start(context: Context, id:Int, name:String, flag:Boolean) {
            val intent = Intent(context, RiskDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }


    /**
     * Delivered on the main thread. A null event or an unknown code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSupportDeviceEvent(event: SupportFollowRefreshEvent?) {
        if (event != null) {
            // Codes 1000 and 1001 both reload the details, which refreshes the counters, and
            // return the buttons to the idle state.
            if (event.mIs == 1000){
                getRiskDetails()
                findViewById<TextView>(R.id.tvToFollowUp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvNextToFollowUp).visibility = View.GONE
                findViewById<TextView>(R.id.tvNextToPhone).visibility = View.GONE
            }
            if (event.mIs == 1001){
                getRiskDetails()
                findViewById<TextView>(R.id.tvToFollowUp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvNextToFollowUp).visibility = View.GONE
                findViewById<TextView>(R.id.tvNextToPhone).visibility = View.GONE
            }
            // Code 1002 returns the buttons to idle without reloading.
            if (event.mIs == 1002){
                findViewById<TextView>(R.id.tvToFollowUp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvNextToFollowUp).visibility = View.GONE
                findViewById<TextView>(R.id.tvNextToPhone).visibility = View.GONE
            }
        }
    }
    /**
     * Event payload; mIs carries the code that onSupportDeviceEvent branches on.
     */
    data class SupportFollowRefreshEvent(var mIs:Int)
}
