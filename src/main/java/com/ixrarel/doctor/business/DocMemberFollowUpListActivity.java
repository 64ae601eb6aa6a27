/*
 * Extends the member follow-up list screen for the doctor side. onCreate reads an optional
 * follow-up bean from the intent and sets the title. Unless the viewer is a health manager, it
 * also adds a right-hand "新增" button. That button either opens a chat web page at a URL built by
 * getFollowUrl or passes the bean to WebUtil.toFollowUpWeb. In health-manager mode, tapping a
 * record opens a read-only detail screen instead.
 */
package com.ixrarel.doctor.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norravex.business.health.info.activity.MemberFollowUpListActivity;
import com.norravex.entity.FollowUpBean;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.business.message.rongyun.ChatWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.NetFollowedUpInfoActivity;

public class DocMemberFollowUpListActivity extends MemberFollowUpListActivity {

    /**
     * Uses WebUtil.FOLLOW_UP_URL as the path and appends query parameters from the logged-in
     * doctor's config and the inherited memberId and userId. The doctor id is sent as both
     * doctorId and loginId. The `+ ""` turns each value into text, so a null token is sent as
     * "null".
     */
    public String getFollowUrl(int addOrEdit) {
        Uri.Builder uri = new Uri.Builder().path(WebUtil.FOLLOW_UP_URL).appendQueryParameter("token",
                DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("userType", "3")
                .appendQueryParameter("sysType", "android")
                .appendQueryParameter("memberId", memberId)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("orderId", "0")
                .appendQueryParameter("type", "2")
                .appendQueryParameter("doctorId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "");
        // Any value other than 1 adds requestId=0. The add button passes 0, so its URL carries
        // requestId=0, while 1 leaves the parameter out.
        if (addOrEdit != 1){
            uri.appendQueryParameter("requestId", "0");
        }
        return uri.build().toString();
    }

    /**
     * Null when the launching intent carried no "followUpBean"; it decides which route the add
     * button takes.
     */
    private FollowUpBean followUpBean;

    @Override
    protected void healthManagerNextTo(String followedUpInfoId) {
        // Passes edit=false, so the health manager only views the chosen record.
        Intent intent = new Intent(this, NetFollowedUpInfoActivity.class);
        intent.putExtra("followedUpInfoId", followedUpInfoId);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        followUpBean = getIntent().getParcelableExtra("followUpBean");

        mNavigationBar.setTitle("随访记录");
        // isHealthManager is inherited; when it is true, no add button is shown.
        if (!isHealthManager) {
            mNavigationBar.setRightText("新增");
            mNavigationBar.setRightButtonEnable(true);
            mNavigationBar.setRightButtonOnClickListener(view -> {
                // Without a bean, the URL is built here and opened in ChatWebActivity; with one,
                // WebUtil builds the page from the bean.
                if (followUpBean == null) {
                    Intent intent = new Intent(this, ChatWebActivity.class);
                    intent.putExtra("title", "随访记录");
                    intent.putExtra("url", getFollowUrl(0));
                    startActivity(intent);
                } else {
                    WebUtil.toFollowUpWeb(getActivity(), followUpBean, 0);
                }
            });
        }
    }
}
