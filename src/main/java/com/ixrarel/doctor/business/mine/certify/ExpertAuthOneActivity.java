/*
 * The first step of expert certification. It shows explanatory text read from the asset file
 * expertAuth.txt and offers two choices. One opens ExpertAuthThreeActivity and the other opens
 * ExpertAuthTwoActivity; neither finishes this screen, so back returns here.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;

import java.io.InputStream;

/**
 * 专家认证一
 */
public class ExpertAuthOneActivity extends BaseTitlebarActivity implements View.OnClickListener {
    TextView content;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hight_prof:   //高职以上
                startActivity(new Intent(this, ExpertAuthThreeActivity.class));
                break;
            case R.id.tv_not_hight_pro:   //不是高职
                startActivity(new Intent(this, ExpertAuthTwoActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_auth_state);
        content = (TextView) findViewById(R.id.content);
        findViewById(R.id.tv_hight_prof).setOnClickListener(this);
        findViewById(R.id.tv_not_hight_pro).setOnClickListener(this);
        setTitle(R.string.expert_auth_state_title);
        try {
            InputStream inputStream = getAssets().open("expertAuth.txt");
            // The buffer is sized by available() and filled by a single read. The bytes are
            // decoded with the platform default charset. Any exception is printed and leaves the
            // content view without that text.
            byte buffer[] = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            content.setText(new String(buffer));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mNavigationBar.setLeftButtonOnClickListener(view -> finish());
    }

}
