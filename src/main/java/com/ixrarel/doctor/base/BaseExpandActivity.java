/*
 * Alternate base built on the library BaseActivity, adding event-bus registration in onCreate and
 * removal in onDestroy, both guarded by needRegisterEventBus, which returns false by default. It
 * also offers the same press-back-twice exit as the app's other base, enabled through
 * openExitSchema.
 */
package com.ixrarel.doctor.base;

import android.os.Bundle;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

public class BaseExpandActivity extends com.norravex.base.activity.BaseActivity {

    public BaseExpandActivity getActivity(){
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needRegisterEventBus()) {
            EventBusUtils.register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Defaults to false, so a subclass must override this to receive bus events.
     */
    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }


    private long exitTime = 0;
    private boolean exitSchemaEnable = false;

    @Override
    public void onBackPressed() {
        // First press toasts and records the time; a second press within 2000 ms finishes every
        // activity, otherwise normal back handling applies.
        if (exitSchemaEnable) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showMessage(mContext, R.string.double_exit);
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStashManager.getInstance().finishAllActivity();
            }
        } else {
            super.onBackPressed();
        }
    }

    protected void openExitSchema() {
        exitSchemaEnable = true;
    }
}
