/*
 * Shows a menu of a member's health records and opens a separate screen for each entry tapped.
 * onCreate reads the member, or only its id, and display options from the intent, then publishes
 * the member to HealthDataInjector. Each onResume fetches the member again by id and creator id
 * and republishes it, and a failed fetch closes the screen. onClick forwards whatever mMember
 * holds at tap time, so an entry tapped before the first fetch returns gets the parcelled member,
 * or null.
 */
package com.norravex.business.health.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.MemberBean;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;

@Route(path = "/common/health/member_info_list")
public class MemberDataListActivity extends BaseTitlebarActivity implements View.OnClickListener {

    /**
     * Member handed to the sub-screens; replaced on each successful fetch in onResume and shared
     * through HealthDataInjector.
     */
    MemberBean mMember;
    /**
     * Id used for the fetch: the parcelled member's id if there is one, else the "memberId" extra,
     * else 0.
     */
    private long mMemberId;
    /**
     * Sent with the fetch; onCreate overwrites the "" default with the "mCreateId" extra, which
     * may be null.
     */
    private String mCreateId = "";
    private int mHouseIndex;
    /**
     * Forwarded only to the check-report screen, unchanged from the intent.
     */
    private boolean mIsReportAnalyseIn;
    TextView tvFollowPaper;
    TextView tvPrescription;
    TextView tvFollowCheckPaper;
    TextView tvAskRecord;
    LinearLayout llBaseInfo;

    /**
     * Must run after setContentView because it looks up views in the inflated layout; all eight
     * entries report their taps to this activity.
     */
    private void initView() {
        tvFollowPaper = (TextView) this.findViewById(R.id.tv_follow_paper);
        tvPrescription = (TextView) this.findViewById(R.id.tv_prescription);
        tvFollowCheckPaper = (TextView) this.findViewById(R.id.tv_follow_check_paper);
        tvAskRecord = (TextView) this.findViewById(R.id.tv_ask_record);
        llBaseInfo = (LinearLayout)this.findViewById(R.id.ll_base_info);

        findViewById(R.id.tv_user_info).setOnClickListener(this);
        findViewById(R.id.tv_check_paper).setOnClickListener(this);
        findViewById(R.id.tv_health_paper).setOnClickListener(this);
        findViewById(R.id.tv_self_check).setOnClickListener(this);
        findViewById(R.id.tv_follow_paper).setOnClickListener(this);
        findViewById(R.id.tv_prescription).setOnClickListener(this);
        findViewById(R.id.tv_follow_check_paper).setOnClickListener(this);
        findViewById(R.id.tv_ask_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignores the tap while no member is available. The other entries forward mMember
        // even while it is still null.
        if (id == R.id.tv_user_info) {
            if (mMember != null) {
                ARouter.getInstance().build("/common/health/member_info")
                        .withParcelable("member", mMember)
                        .navigation();
            }

        } else if (id == R.id.tv_check_paper) {
            // This is the only entry that also passes mIsReportAnalyseIn.
            ARouter.getInstance().build("/common/health/check_paper")
                    .withParcelable("member", mMember)
                    .withBoolean("mIsReportAnalyseIn", mIsReportAnalyseIn)
                    .navigation();
        } else if (id == R.id.tv_health_paper) {
            ARouter.getInstance().build("/common/health/health_paper")
                    .withParcelable("member", mMember)
                    .navigation();

        } else if (id == R.id.tv_self_check) {
            ARouter.getInstance().build("/common/health/self_check")
                    .withParcelable("member", mMember)
                    .navigation();

        } else if (id == R.id.tv_follow_paper) {
            // Sends the id as a string because MemberFollowUpListActivity reads "memberId" with
            // getStringExtra.
            Intent intent = new Intent(getActivity(), MemberFollowUpListActivity.class);
            intent.putExtra("memberId", String.valueOf(mMember.getId()));
            startActivity(intent);

        } else if (id == R.id.tv_prescription) {
            ARouter.getInstance().build("/common/prescription_order")//我的处方
                    .withParcelable("member", mMember)
                    .navigation();

        } else if (id == R.id.tv_follow_check_paper) {
            Intent intent = new Intent(getActivity(), MyCheckListActivity.class);
            intent.putExtra("member", mMember);
            startActivity(intent);

        } else if (id == R.id.tv_ask_record) {
            // Sends the whole member; MemberAskRecordListActivity takes the member's id when it
            // gets no "memberId" extra.
            Intent intent = new Intent(getActivity(), MemberAskRecordListActivity.class);
            intent.putExtra("member", mMember);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_member_info_list);
        // Views are bound before the intent is read because the inquiry flag below changes the
        // visibility of llBaseInfo.
        initView();
        MemberBean member = getIntent().getParcelableExtra("member");
        mCreateId = getIntent().getStringExtra("mCreateId");
        mHouseIndex = getIntent().getIntExtra("mHouseIndex", -1);
        String title = getIntent().getStringExtra("title");
        mIsReportAnalyseIn = getIntent().getBooleanExtra("mIsReportAnalyseIn", false);
        if (member != null) {
            mMember = member;
            mMemberId = member.getId();
        } else {
            mMemberId = getIntent().getLongExtra("memberId", 0);
        }
        // Publishes null when only an id was supplied; onResume republishes once the fetched
        // member arrives.
        HealthDataInjector.getInstance().setCurrentMember(mMember);
        boolean isinquiry = getIntent().getBooleanExtra("isInquiry",false);
        // In inquiry mode the base-info block is hidden and the title becomes fixed text;
        // otherwise the activity's own title is kept.
        llBaseInfo.setVisibility(isinquiry?View.GONE:View.VISIBLE);
        mNavigationBar.setTitle(isinquiry?"就诊档案":getTitle().toString());
        // A non-empty "title" extra overrides either title chosen above.
        if (!TextUtils.isEmpty(title)) {
            mNavigationBar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays up until one of the two callbacks closes it.
        ProgressDialogUtil.showProgressDialog(this);
        // Reloads on every resume, so mMember reflects changes made in screens opened from here.
        // Until the first response arrives, mMember holds the parcelled member, if any.
        CommonApiHelper.getMemberBaseInfo(mMemberId, mCreateId)
                .subscribe(memberBean -> {
                    mMember = memberBean;
                    HealthDataInjector.getInstance().setCurrentMember(mMember);
                    ProgressDialogUtil.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ProgressDialogUtil.closeProgressDialog();
                    // A failed fetch closes the screen even when a parcelled member was supplied.
                    finish();
                });
    }
}
