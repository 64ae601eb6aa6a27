// Stand-in for the Creative SDK's finger oximeter callbacks.
package com.creative.FingerOximeter;

import com.creative.base.BaseDate;

import java.util.List;

public interface IFingerOximeterCallBack {
    void OnGetSpO2Param(int nSpO2, int nPR, float fPI, boolean nStatus, int nMode, float nPower, int nPowerLevel);

    void OnGetSpO2Wave(List<BaseDate.Wave> waves);

    void OnGetDeviceVer(String hardVer, String softVer, String deviceName);

    void OnConnectLose();
}
