/*
 * Shows InviteFollowUpListFragment for one studio. onCreate reads the studio id from the
 * "studioId" int extra, which falls back to 0 when the extra is missing. It then wires the back
 * button to finish and loads the fragment built from that id into the fragment container.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.fui.ffragment.InviteFollowUpListFragment;

public class InviteFollowUpListActivity extends BaseActivity implements View.OnClickListener {

    private int studioId;

    @BindView(R.id.fragment)
    FrameLayout fragment;

    private InviteFollowUpListFragment inviteFollowUpListFragment;

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so no other id needs handling.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studioId = getIntent().getIntExtra("studioId", 0);
        findViewById(R.id.back).setOnClickListener(this);
        inviteFollowUpListFragment = InviteFollowUpListFragment.newInstance(studioId);
        loadRootFragment(R.id.fragment, inviteFollowUpListFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_follow_up_invite;
    }
}
