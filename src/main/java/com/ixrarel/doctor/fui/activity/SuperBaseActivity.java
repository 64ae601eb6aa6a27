/*
 * Base activity that keeps itself as a shared context and reacts to a logout event by showing a
 * logout dialog. The event handler runs on the main thread and calls showLogoutDialog, which shows
 * the dialog and clears the stored doctor login right away. Confirming the dialog finishes the
 * tracked activities and starts the login screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qzc.customdialog.CustomDialog;
import com.norravex.kits.utils.ActivityStashManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.event.EvLogOut;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import me.yokeyword.fragmentation.SupportActivity;

public class SuperBaseActivity extends SupportActivity {
    //通用context
    protected Context mContext;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Main-thread delivery lets the handler show a dialog directly without posting to the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EvLogOut event) {
        showLogoutDialog();
    }


    public void showLogoutDialog() {
        // Width is 0.8 of the screen; the -2 height is the adaptive height noted beside it.
        final CustomDialog dialog = CustomDialog.with(this)
                .setLayoutId(R.layout.dialog_logoff)
                .setCancelStrategy(false, false)
                .setWidthHeight(0.8f, -2).create(); //以0.8为比例显示，高度自适应
        dialog.setCustomClicks((view, dialog1, holder) -> {
            switch (view.getId()) {
                // Only the confirm button is handled; other clicks in the dialog do nothing.
                case R.id.confirm:
                    // Other activities are finished before the login screen starts, so the login
                    // screen is not stacked on top of them.
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(mContext, DoctorLoginActivity.class));
                    dialog.dismiss();
                    break;
            }

        });
        dialog.show();
        // The login state is cleared as soon as the dialog appears, not when confirm is pressed,
        // so it is already gone while the dialog is still showing.
        DoctorInfoConfig.instance().logout();
    }


}
