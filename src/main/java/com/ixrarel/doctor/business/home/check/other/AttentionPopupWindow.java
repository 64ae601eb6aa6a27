/*
 * Full-screen popup that shows the popu_attention layout and closes itself when its "know" button
 * is tapped.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonPopupWindow;

public class AttentionPopupWindow extends CommonPopupWindow {

    private Activity activity;

    public AttentionPopupWindow(Activity activity) {
        super(false);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view is built only after activity is assigned, because getView inflates the
        // layout with it.
        setContentView(getView());
    }

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_attention, null);
        view.findViewById(R.id.know).setOnClickListener(v -> newDismiss());
        return view;
    }
}
