/*
 * Shows the cancellation result screen and sends the user to DoctorLoginActivity whether they
 * leave through the title bar's left button or the system back key.
 */
package com.ixrarel.doctor.fui.activity.safety;

import android.content.Intent;
import android.os.Bundle;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;

public class AccountCancellationSuccessActivity extends BaseTitlebarActivity {
    private void initView() {
        setTitle("账号注销");
        getNavigationBar().setLeftButtonOnClickListener((v) -> {
            startActivity(new Intent(this, DoctorLoginActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; the login screen is then started from
        // it.
        super.onBackPressed();
        startActivity(new Intent(this, DoctorLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accout_cancellation_2);
        initView();
    }
}
