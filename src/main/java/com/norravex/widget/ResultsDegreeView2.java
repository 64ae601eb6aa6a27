package com.norravex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The place of a measured result on its scale, on the device result screens.
 */
public class ResultsDegreeView2 extends View {

    public ResultsDegreeView2(Context context) {
        super(context);
    }

    public ResultsDegreeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
