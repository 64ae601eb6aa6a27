/*
 * Shows a notification detail screen using the layout id given to the base activity. In
 * AfterContentView it makes the back image close the activity and stores the "content" and "title"
 * intent extras in fields.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.R;
import com.txys120.commonlib.baseui.activity.FBaseActivity;

public class TopicNotifyDetailActivity extends FBaseActivity {

    /**
     * iv_back uses the imported com.norravex.R, while tv_t and root use the doctor module's R.
     */
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(com.ixrarel.doctor.R.id.tv_t) TextView tv_t;
    @BindView(com.ixrarel.doctor.R.id.root) LinearLayout root;

    @Override
    protected int ContentViewLayoutId() {
        return com.ixrarel.doctor.R.layout.activity_topic_notify_detail;
    }

    @Override
    protected void BeforeContentView() {

    }

    /**
     * Each stays null when the launching intent has no matching extra.
     */
    String content;
    String title;
    @Override
    protected void AfterContentView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whatever started it.
                finish();
            }
        });

        content=getIntent().getStringExtra("content");
        title=getIntent().getStringExtra("title");

    }
}
