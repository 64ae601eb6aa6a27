/*
 * Security center screen with one tappable row that opens AccountCancellationActivity. The layout
 * is set in onCreate before initView binds the row and sets the title.
 */
package com.ixrarel.doctor.fui.activity.safety;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;

public class SafetyCenterActivity extends BaseTitlebarActivity {

    private RelativeLayout rl_go_account;

    private void initView() {
        setTitle("安全中心");

        rl_go_account = (RelativeLayout) findViewById(R.id.rl_go_account);
        // Each tap starts a new instance of the cancellation screen; no launch flags are set.
        rl_go_account.setOnClickListener((v) -> {
            startActivity(new Intent(this, AccountCancellationActivity.class));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_center);
        initView();
    }
}
