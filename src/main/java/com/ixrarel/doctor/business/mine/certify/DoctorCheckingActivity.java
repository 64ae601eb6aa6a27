/*
 * Shows the outcome of a doctor certification review, picked by the integer intent extra "isAuth".
 * A value of 1 shows the under-review texts with an outlined green button. A value of -1 shows the
 * rejection texts with a filled green button. Any other value leaves the layout's default texts.
 * onCreate binds the views and then calls initData to fill them. The submit button opens
 * MainActivity for 1 or CertifyActivity for -1, and it finishes this screen in every case.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;

@Route(path = "/doctor/checking")
public class DoctorCheckingActivity extends BaseExpandActivity implements View.OnClickListener {

    private int isAuth;
    TextView tv_title;
    TextView remindContent;
    TextView remindContentTxt;
    TextView tv_submit;

    private void initData() {
        isAuth = getIntent().getIntExtra("isAuth", 0);
        if (isAuth == 1) {
            tv_title.setText("资料审核中");
            remindContent.setText("提交成功，请等待后台审核");
            remindContentTxt.setVisibility(View.VISIBLE);
            tv_submit.setText("立即体验");
            tv_submit.setTextColor(getResources().getColor(R.color.color_14af9c));
            tv_submit.setBackgroundResource(R.drawable.bg_stroke_green);
        } else if (isAuth == -1) {
            tv_title.setText("被驳回");
            remindContent.setText("您的审核被驳回，请重新提交审核资料");
            remindContentTxt.setVisibility(View.GONE);
            tv_submit.setText("重新提交");
            tv_submit.setTextColor(getResources().getColor(R.color.color_ffffff));
            tv_submit.setBackgroundResource(R.drawable.btn_green);
        }
    }

    @Override
    public void onBackPressed() {
        // When this activity is the root of its task, back would leave the app, so MainActivity is
        // started in its place.
        if (!isTaskRoot()) {
            super.onBackPressed();
        } else {
            Intent intentx = new Intent(this, MainActivity.class);
            startActivity(intentx);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            if (isAuth == 1) {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            } else if (isAuth == -1) {
                Intent intent = new Intent(mContext, CertifyActivity.class);
                startActivity(intent);
            }
            // finish runs for every isAuth value, so with any other value the button only closes
            // the screen.
            finish();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_checking);
        tv_title = (TextView) findViewById(R.id.tv_title);
        remindContent = (TextView) findViewById(R.id.remindContent);
        remindContentTxt = (TextView) findViewById(R.id.remindContentTxt);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // initData has to run after the findViewById calls, because it writes to those views.
        initData();
    }
}
