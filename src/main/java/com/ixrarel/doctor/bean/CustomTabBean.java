/*
 * Supplies a tab title to the FlycoTabLayout CustomTabEntity interface and reports icon resource 0
 * for both the selected and unselected states.
 */
package com.ixrarel.doctor.bean;

import com.flyco.tablayout.listener.CustomTabEntity;
import java.io.Serializable;

public class CustomTabBean implements CustomTabEntity, Serializable {
    private String tabTitle;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public CustomTabBean() {
    }

    public CustomTabBean(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Returns 0 for every tab regardless of its title, since this bean holds no icon resource.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
