package com.ixrarel.doctor.business.patientManage.view;

import android.app.Activity;

/**
 * Bottom sheet for picking a service package and its duration on the package detail screen. The
 * screen makes one when it starts; nothing opens it yet.
 */
public class SelectServiceBottomDialogUtil {

    public SelectServiceBottomDialogUtil(Activity activity) {
    }
}
