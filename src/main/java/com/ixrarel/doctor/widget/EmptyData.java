/*
 * Builds an empty-state view in one of two ways: a centred grey text line with 80 pixels of
 * padding above and below, or a caller's layout inflated straight into this frame.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view a list shows when it has nothing: "暂无数据", or the given layout.
 */
public class EmptyData extends FrameLayout {

    public EmptyData(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 80, 0, 80);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public EmptyData(Context context, int layoutId) {
        super(context);
        // Passing attachToRoot as true makes the inflated layout a child of this frame, so nothing
        // else has to add it.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }
}
