package com.ixrarel.doctor.business.ecg.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The entry box of a device code (8 characters, upper case); once given its screen it takes the
 * focus and brings up the keyboard.
 */
public class EcgDeviceEditView extends LinearLayout {
    private final EditText code;

    public EcgDeviceEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        code = new EditText(context);
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new InputFilter.AllCaps()});
        addView(code, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContext(Context context) {
        code.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(code, InputMethodManager.SHOW_IMPLICIT);
    }
}
