/*
 * Fragment subclass that returns layout ID 0 and does nothing when handed its view.
 */
package com.ixrarel.doctor.business.diss.page;

import android.view.View;

import com.ixrarel.doctor.base.BaseFragment;

public class SingleAskFragment extends BaseFragment {

    @Override
    protected int getViewLayout() {
        return 0;
    }

    @Override
    protected void injectFragment(View view) {

    }
}
