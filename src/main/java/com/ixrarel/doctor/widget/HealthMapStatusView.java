package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The count of members in one state of the health map (abnormal, unmanaged, normal).
 */
public class HealthMapStatusView extends AppCompatTextView {

    public HealthMapStatusView(Context context) {
        this(context, null);
    }

    public HealthMapStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setNumber(0);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
    }
}
