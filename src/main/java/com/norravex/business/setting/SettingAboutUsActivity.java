/*
 * Shows the app name, a space and the installed versionName. If the package lookup fails, version
 * stays empty and only the name and the trailing space appear.
 */
package com.norravex.business.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;

/**
 * 功能介绍: the app's name and installed version.
 */
public class SettingAboutUsActivity extends BaseTitlebarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_about);
        setTitle("功能介绍");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView content = findViewById(R.id.tvContent);
        content.setText(getString(R.string.app_name) + " " + version);
    }
}
