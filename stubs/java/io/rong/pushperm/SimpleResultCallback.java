// Stand-in for RongCloud's push-permission SimpleResultCallback: told when the user goes to the settings.
package io.rong.pushperm;

public class SimpleResultCallback {
    public void onGoToSetting() {
    }
}
