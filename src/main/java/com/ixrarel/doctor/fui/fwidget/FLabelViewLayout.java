/*
 * Rebuilds its children from a list of strings on every setTagView call. Each string becomes a
 * TextView with a rounded, outlined background. Wrapping the labels into rows is left to
 * FlowLayout.
 */
package com.ixrarel.doctor.fui.fwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixrarel.doctor.widget.FlowLayout;

import java.util.List;

/**
 * Shows a list of labels as small rounded tags, wrapping into rows.
 */
public class FLabelViewLayout extends FlowLayout {

    public FLabelViewLayout(Context context) {
        super(context);
    }

    public FLabelViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagView(List<String> tags) {
        // Old labels are removed first, so each call replaces the set rather than appending. An
        // empty list leaves the layout empty, and a null list throws in the loop.
        removeAllViews();
        // Converts dp to pixels. At a density of 2.0, padding is 16 px by 4 px, the corner radius
        // 20 px and the stroke 2 px.
        float density = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag);
            // With one argument the size is taken as 12sp.
            label.setTextSize(12);
            label.setTextColor(Color.parseColor("#14AF9C"));
            label.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
            // Each label gets its own drawable, so no background state is shared between labels.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(10 * density);
            bg.setStroke((int) density, Color.parseColor("#14AF9C"));
            label.setBackground(bg);
            addView(label);
        }
    }
}
