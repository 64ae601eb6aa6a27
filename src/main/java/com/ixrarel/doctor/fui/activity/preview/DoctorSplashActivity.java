/*
 * A splash screen that runs the base splash flow and then makes the status bar transparent and
 * full-screen.
 */
package com.ixrarel.doctor.fui.activity.preview;

import android.os.Bundle;

import com.ixrarel.doctor.utils.StatusBarUtils;

public class DoctorSplashActivity extends FBaseSplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base layout and start-up routing have already begun.
        StatusBarUtils.setStatusBarTransAndFull(getWindow());

    }
}
