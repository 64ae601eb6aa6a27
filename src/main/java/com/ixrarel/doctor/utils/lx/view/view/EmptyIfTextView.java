/*
 * A plain TextView with one extra constructor that sets the shown text from a string at creation.
 * The other three constructors pass straight to TextView, so it can also be inflated from XML.
 */
package com.ixrarel.doctor.utils.lx.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmptyIfTextView extends TextView {
    public EmptyIfTextView(Context context) {
        super(context);
    }

    public EmptyIfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyIfTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyIfTextView(Context context, String values) {
        super(context);
        setText(values);

    }
}
