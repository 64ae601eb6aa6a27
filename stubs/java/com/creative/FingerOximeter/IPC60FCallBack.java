// Stand-in for the Creative SDK's PC-60F work-status callback.
package com.creative.FingerOximeter;

public interface IPC60FCallBack {
    void onGetWorkStatus_60F(int mode, int pointMesureStep, int param, int pr);
}
