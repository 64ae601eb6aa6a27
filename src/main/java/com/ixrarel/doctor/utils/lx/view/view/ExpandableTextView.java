/*
 * A TextView that switches between two lines ending in an ellipsis and its full text. The expanded
 * flag records whether sethide or setshow ran last, and the tap listener reads it to toggle.
 */
package com.ixrarel.doctor.utils.lx.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text folded to two lines (sethide) or shown whole (setshow); setClickText(true) lets a tap
 * toggle it.
 */
public class ExpandableTextView extends TextView {

    private static final int FOLDED_LINES = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every instance starts folded.
        sethide();
    }

    public void setClickText(boolean clickable) {
        setOnClickListener(clickable ? v -> {
            if (expanded) sethide();
            else setshow();
        } : null);
        // setOnClickListener makes the view clickable, so clickability is set after it; this is
        // what turns it off when the argument is false.
        setClickable(clickable);
    }

    public void sethide() {
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setshow() {
        expanded = true;
        // Integer.MAX_VALUE lifts the line limit, and with no ellipsize the text shows in full.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }
}
