/*
 * Shows the sub-conversation list layout, with a back bar that finishes the activity. The title is
 * picked from the type query parameter of the launch URI; with no URI or no type, the default
 * title stays.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class SubConversationListActivity extends BaseActivity {
    private LinearLayout ll_back;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_rong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        if (intent.getData() == null)
            return;
        String type = intent.getData().getQueryParameter("type");
        if (type == null)
            return;
        // Matching is exact and case-sensitive: type=group gives de_actionbar_sub_group, while
        // type=Group or any unknown value falls to de_actionbar_sub_defult.
        if (type.equals("group")) {
            setTitle(R.string.de_actionbar_sub_group);
        }else if (type.equals("private")) {
            setTitle(R.string.de_actionbar_sub_private);
        }else if (type.equals("discussion")) {
            setTitle(R.string.de_actionbar_sub_discussion);
        }else if (type.equals("system")) {
            setTitle(R.string.de_actionbar_sub_system);
        }else {
            setTitle(R.string.de_actionbar_sub_defult);
        }
    }
}
