package com.ixrarel.doctor.utils.lx.view;

import android.view.View;
import android.widget.ListView;

public class ListViewUtils {

    /** The view shown in place of the list while it has no rows. */
    public static void setEmptyView(ListView listView, View emptyView) {
        listView.setEmptyView(emptyView);
    }
}
