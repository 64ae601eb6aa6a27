/*
 * An edit field for digits only, entered on the number keyboard and shown masked.
 */
package com.norravex.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A six-digit numeric password field.
 */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces every filter set before it, including any maxLength from the layout.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
