/*
 * Passes the data URI of the activity's intent to ARouter for navigation, then closes itself, both
 * on creation and on each new intent.
 */
package com.ixrarel.doctor.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity extends BaseTitlebarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jump();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jump();
    }

    private void jump() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                ARouter.getInstance().build(uri).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when the URI is null and also when navigation throws an Exception, so the
        // activity does not stay open.
        finish();
    }
}
